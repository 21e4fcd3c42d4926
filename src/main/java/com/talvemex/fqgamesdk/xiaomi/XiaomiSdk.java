/*
 * Keeps the Xiaomi uid and session id in static fields, which PayActivity reads the uid from, and
 * starts login by passing the activity and a new XiaomiLoginListener to e.a.
 */
package com.talvemex.fqgamesdk.xiaomi;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.e;

/**
 * 小米登录，结果交给XiaomiLoginListener
 */
public class XiaomiSdk {
    //小米uid
    public static String uid;
    //小米sessionId
    public static String sessionId;

    public static void login(Activity activity) {
        e.a(activity, new XiaomiLoginListener());
    }
}
