/*
 * Receives the login result and sets SdkManager.loggedIn. On success it also sets
 * GlobalState.userId, reports the login to TalkingData when enabled, forwards the result to the
 * game's login callback and counts successes.
 */
package com.talvemex.fqgamesdk.common;

import android.util.Log;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.global.GlobalState;
import com.talvemex.fqgamesdk.init.InitActivity;
import com.talvemex.fqgamesdk.result.ICallBack;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TDGAAccount;

final class LoginCallback implements ICallBack<LoginInfo> {
    @Override
    public void onSuccess(LoginInfo loginInfo) {
        handleLoginSuccess(loginInfo);
    }

    @Override
    public void onFail(String msg) {
        SdkManager.loggedIn = false;
        if (FqGame.sIResultLoginInfo != null) {
            FqGame.sIResultLoginInfo.onFail(msg);
        }
    }

    public void handleLoginSuccess(LoginInfo loginInfo) {
        // The flag and user id are set before the game's callback runs, so pay or commitRoleInfo
        // called from inside that callback already sees a logged-in state.
        SdkManager.loggedIn = true;
        GlobalState.userId = loginInfo.getUid();
        if (InitActivity.talkingDataEnabled) {
            TalkingDataAppCpa.onLogin(loginInfo.getUid());
            TDGAAccount.setAccount(loginInfo.getUid());
        }

        if (FqGame.sIResultLoginInfo != null) {
            FqGame.sIResultLoginInfo.onSuccess(loginInfo);
        }
        FqGame.sLoginSuccessTimes++;

        Log.i("FqGameTimes", "登录成功次数: " + FqGame.sLoginSuccessTimes + "uid:" + loginInfo.getUid());
    }
}
