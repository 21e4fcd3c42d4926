/*
 * Sends the Xiaomi uid and session id under action xiaomi_login and turns a code-0 answer into a
 * LoginInfo built from its uid and token keys. Both outcomes go to SdkManager.xiaomiLoginCallback.
 */
package com.talvemex.fqgamesdk.login;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.common.SdkManager;
import com.talvemex.fqgamesdk.utils.ParamsUtils;
import com.talvemex.fqgamesdk.utils.ResultObserver;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import org.json.JSONObject;

/**
 * Has the server check the Xiaomi login; it answers the player uid and token.
 */
public class XiaomiLoginRequest {
    public static void send(String uid, String sessionId) {
        RetrofitUtils.getInstance().sendServer(ParamsUtils.getInstance().getXiaomiLoginParams(uid, sessionId), new ResultObserver() {
            @Override
            protected void onSuccess(JSONObject data) {
                // Missing keys become empty strings, not null.
                SdkManager.xiaomiLoginCallback.onSuccess(new LoginInfo(data.optString("uid"), data.optString("token")));
            }

            @Override
            protected void onFail(String msg) {
                // The message is the server's own; for an empty session id, FqGameTest expects
                // 缺少参数session_id.
                SdkManager.xiaomiLoginCallback.onFail(msg);
            }
        });
    }
}
