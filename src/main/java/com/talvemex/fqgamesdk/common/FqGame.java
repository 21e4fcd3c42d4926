/*
 * Static facade that the game calls into. Each entry point stores the game's callback in a public
 * static field, then delegates to SdkManager. Result handlers such as InitCallback and
 * LoginCallback read these fields later to report back, so a new call replaces the earlier
 * callback and only the latest one is notified. SdkManager checks its initialized flag before
 * login and its loggedIn flag before pay and commitRoleInfo, so calls must follow init, then
 * login, then the rest. The lifecycle methods only log, and onActivityResult does nothing.
 */
package com.talvemex.fqgamesdk.common;

import android.app.Activity;
import android.content.Intent;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.cp.PayInfo;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.global.GlobalState;
import com.talvemex.fqgamesdk.result.IResult;
import com.talvemex.fqgamesdk.result.OnExitListener;
import com.talvemex.fqgamesdk.result.SwitchAccountListener;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;

public class FqGame {
    private static final String TAG = "FQSDK_LOG";
    /**
     * Counts calls to login.
     */
    private static int sInvokeLoginTimes = 0;
    /**
     * LoginCallback increments this after each successful login and writes it to the log.
     */
    public static int sLoginSuccessTimes = 0;
    public static IResult<String> sIResultInit;
    public static IResult<LoginInfo> sIResultLoginInfo;
    public static IResult<String> sIResultPay;
    public static IResult<LoginInfo> sIResultXiaoMiSdkLogin;
    public static IResult<PayInfo> sIResultXiaoMiSdkPayInit;

    public static SwitchAccountListener sSwitchAccountListener;
    public static OnExitListener sOnExitListener;
    /**
     * The callback is stored before InitActivity starts, so it is already in place when
     * InitCallback reports the result.
     */
    public static void init(Activity activity, IResult<String> iResultInit) {
        sIResultInit = iResultInit;
        SdkManager.startInitActivity(activity);
    }

    public static void commitRoleInfo(RoleInfo roleInfo) {
        SdkManager.commitRoleInfo(roleInfo);
    }

    /**
     * The listener is reached only if the user confirms the quit dialog; cancelling calls nothing.
     */
    public static void exit(Activity activity, OnExitListener onExitListener) {
        sOnExitListener = onExitListener;
        SdkManager.showQuitDialog(activity);
    }

    public static String getH5GameUrl() {
        return GlobalState.h5GameUrl;
    }

    /**
     * If SdkManager is not initialized, only a toast is shown and this callback is never called;
     * if the user is already logged in and no switch is in progress, nothing happens.
     */
    public static void login(Activity activity, IResult<LoginInfo> iResultLoginInfo) {
        sInvokeLoginTimes++;
        sIResultLoginInfo = iResultLoginInfo;
        SdkManager.login(activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onCreate(Activity activity) {
        LogUtils.d(TAG, "onCreate: ");
    }

    public static void onDestroy(Activity activity) {
        LogUtils.d(TAG, "onDestroy: ");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        LogUtils.d(TAG, "onNewIntent: ");
    }

    public static void onPause(Activity activity) {
        LogUtils.d(TAG, "onPause: ");
    }

    public static void onRestart(Activity activity) {
        LogUtils.d(TAG, "onRestart: ");
    }

    public static void onResume(Activity activity) {
        LogUtils.d(TAG, "onResume: ");
    }

    public static void onStart(Activity activity) {
        LogUtils.d(TAG, "onStart: ");
    }

    public static void onStop(Activity activity) {
        LogUtils.d(TAG, "onStop: ");
    }

    public static void pay(Activity activity, PaymentInfo paymentInfo
            , IResult<String> iResultPay) {
        sIResultPay = iResultPay;
        SdkManager.pay(activity, paymentInfo);
    }

    /**
     * The session is cleared only if the user is logged in, but the logged-out toast is shown
     * every time.
     */
    public static void logout() {
        SdkManager.clearLoginState();
        ToastUtils.show("用户已退出，请重新登录");
    }

    /**
     * switchingAccount is set first; while it is true, SdkManager.login calls XiaomiSdk.login
     * without checking loggedIn.
     */
    public static void switchAccount() {
        SdkManager.switchingAccount = true;
        SdkManager.switchAccount();
    }

    public static void setSwitchAccountListener(SwitchAccountListener switchAccountListener) {
        sSwitchAccountListener = switchAccountListener;
    }

    /**
     * Called from XiaomiLoginListener with the Xiaomi uid and session id, which are sent on
     * through XiaomiLoginRequest.send.
     */
    public static void xiaomiSdkLogin(String uid, String sessionId
            , IResult<LoginInfo> iResultXiaoMiSdkLogin) {
        sIResultXiaoMiSdkLogin = iResultXiaoMiSdkLogin;
        SdkManager.startXiaomiLogin(uid, sessionId);
    }

    /**
     * Stores the callback, then passes all eleven order fields unchanged through SdkManager to
     * XiaomiPayInitRequest.send.
     */
    public static void xiaomiSdkPayInit(String appId, String cpUserId
            , String cpOrderId, String uid
            , String productCode, String productName
            , String productCount, String payFee
            , String cpUserInfo, String hideAliPay
            , String notifyUrl, IResult<PayInfo> iResultXiaoMiSdkPayInit) {
        sIResultXiaoMiSdkPayInit = iResultXiaoMiSdkPayInit;
        SdkManager.startXiaomiPay(appId, cpUserId, cpOrderId
                , uid, productCode, productName, productCount
                , payFee, cpUserInfo, hideAliPay, notifyUrl);
    }
}
