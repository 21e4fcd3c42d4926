package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

/**
 * Stand-in for the Xiaomi game-center SDK, served nowhere. Sign-in answers with the code and account
 * set here, signed in by default; billing answers unpaid unless a test sets paid.
 */
public class e {
    public static MiAppInfo appInfo;
    public static int loginCode = 0;
    public static MiAccountInfo account = new MiAccountInfo(20001L, "mi-session-20001");
    public static boolean paid = false;

    public static void a(Context context, MiAppInfo miAppInfo) {
        appInfo = miAppInfo;
    }

    public static void a(Activity activity, g listener) {
        listener.a(loginCode, loginCode == 0 ? account : null);
    }

    public static void a(Activity activity, String orderId, int payFee, f listener) {
        listener.a(paid ? 0 : -1);
    }
}
