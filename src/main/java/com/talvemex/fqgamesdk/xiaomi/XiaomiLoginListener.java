/*
 * Handles a login result code and MiAccountInfo in a. On code 0 it copies the account's uid and
 * session id into XiaomiSdk and passes them to FqGame.xiaomiSdkLogin with a LoginResultCallback.
 * Each other code only shows a toast or does nothing.
 */
package com.talvemex.fqgamesdk.xiaomi;

import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.g;

final class XiaomiLoginListener implements g {

    @Override
    public void a(int code, MiAccountInfo miAccountInfo) {
        switch (code) {
            // This code returns without any message.
            case -18006:
                break;
            case -102:
                ToastUtils.show("登录失败1");
                break;
            case -12:
                ToastUtils.show("取消登录");
                break;
            case 0:
                XiaomiSdk.uid = String.valueOf(miAccountInfo.getUid());
                XiaomiSdk.sessionId = miAccountInfo.getSessionId();
                FqGame.xiaomiSdkLogin(XiaomiSdk.uid,XiaomiSdk.sessionId,new LoginResultCallback(this));
                break;
            default:
                ToastUtils.show("登录失败2");
                break;
        }
    }
}
