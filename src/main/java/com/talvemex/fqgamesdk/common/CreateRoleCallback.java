/*
 * RxJava observer for the server reply to a role submission. It keeps the submitted RoleInfo and,
 * for each emitted result, reports role creation and account details to TalkingData when that
 * tracking is enabled. Subscription, error and completion events are ignored.
 */
package com.talvemex.fqgamesdk.common;

import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.init.InitActivity;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TDGAAccount;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 提交角色信息结果回调
 */

final class CreateRoleCallback implements Observer<ResultContent<JSONObject>> {
    final RoleInfo roleInfo;

    CreateRoleCallback(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResultContent<JSONObject> resultContent) {
        handleCreateRoleSuccess(resultContent);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * resultContent is not inspected, so any emitted result counts as success.
     */
    public void handleCreateRoleSuccess(ResultContent<JSONObject> resultContent) {
        if (InitActivity.talkingDataEnabled) {
            TalkingDataAppCpa.onCreateRole(roleInfo.getRoleName());

            TDGAAccount account = TDGAAccount.setAccount(roleInfo.getUid());
            account.setAccountType(TDGAAccount.AccountType.REGISTERED);
            // Integer.parseInt throws NumberFormatException unless the role level is a decimal
            // integer; "12" works, but "" or "12a" throws.
            account.setLevel(Integer.parseInt(roleInfo.getRoleLev()));
            account.setGameServer(roleInfo.getGameServerId());
            account.setAccountName(roleInfo.getRoleName());
        }
    }
}
