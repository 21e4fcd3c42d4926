/*
 * Sends the init request as soon as it is created and sets no layout of its own. On a code-0
 * answer it copies the server's URLs, phone and extra data into GlobalState, turns TalkingData on
 * only when an app id came back, reports success to SdkManager.initCallback and finishes. On a
 * refusal or network error it reports the message and finishes, so the game's screen returns
 * either way.
 */
package com.talvemex.fqgamesdk.init;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvemex.fqgamesdk.common.SdkManager;
import com.talvemex.fqgamesdk.global.GlobalState;
import com.talvemex.fqgamesdk.utils.ParamsUtils;
import com.talvemex.fqgamesdk.utils.ResultObserver;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.json.JSONObject;

/**
 * Started by FqGame.init: sends the init request, keeps the answer in GlobalState and finishes.
 */
public class InitActivity extends Activity {
    //服务器返回TalkingData的appId时开启
    public static boolean talkingDataEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RetrofitUtils.getInstance().sendServer(ParamsUtils.getInstance().getInitParams(), new ResultObserver() {
            @Override
            protected void onSuccess(JSONObject data) {
                // optString gives "" for a missing key, so absent fields leave empty strings
                // rather than null; BaseFragmentTest shows an empty phone leaving the label empty.
                GlobalState.customerServicePhone = data.optString("customer_service_phone");
                GlobalState.h5GameUrl = data.optString("h5_game_url");
                GlobalState.payUrl = data.optString("pay_url");
                GlobalState.serverUrl = data.optString("server_url");
                GlobalState.extraData = data.optString("extra_data");
                String talkingDataAppId = data.optString("talking_data_app_id");
                // Recomputed on every init, so a later answer with an empty app id switches it off
                // again, as FqGameTest checks.
                talkingDataEnabled = !TextUtils.isEmpty(talkingDataAppId);
                if (talkingDataEnabled) {
                    TalkingDataAppCpa.init(getApplicationContext(), talkingDataAppId, GlobalState.channelName);
                }
                // The callback comes before finish, so the game hears the result while this
                // activity is still closing.
                SdkManager.initCallback.onSuccess("初始化成功");
                finish();
            }

            @Override
            protected void onFail(String msg) {
                SdkManager.initCallback.onFail(msg);
                finish();
            }
        });
    }
}
