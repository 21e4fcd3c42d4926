/*
 * Relays the result of the Xiaomi login exchange to SdkManager.loginCallback after showing a
 * success or failure toast, so the game's own login callback is reached through LoginCallback.
 */
package com.talvemex.fqgamesdk.xiaomi;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.common.SdkManager;
import com.talvemex.fqgamesdk.result.IResult;
import com.talvemex.fqgamesdk.utils.ToastUtils;

class LoginResultCallback implements IResult<LoginInfo> {

    final XiaomiLoginListener xiaomiLoginListener;

    LoginResultCallback(XiaomiLoginListener xiaomiLoginListener) {
        this.xiaomiLoginListener = xiaomiLoginListener;
    }

    /**
     * The toast is shown before loginCallback runs, so it appears before the game's callback is
     * notified.
     */
    public void handleLoginSuccess(LoginInfo loginInfo) {
        ToastUtils.show("登录成功");
        SdkManager.loginCallback.onSuccess(loginInfo);
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.show("登录失败0");
        SdkManager.loginCallback.onFail(msg);
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        handleLoginSuccess(loginInfo);
    }
}
