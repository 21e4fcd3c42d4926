/*
 * Holds the SDK's init, login and account-switch flags and the shared result handlers, and checks
 * those flags before each operation FqGame exposes. Init runs through InitActivity, login through
 * XiaomiSdk, payment through PayActivity, and role data through RetrofitUtils. InitCallback and
 * LoginCallback set initialized and loggedIn from the results. All of this state is static and
 * shared by every caller in the process, with no synchronization.
 */
package com.talvemex.fqgamesdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.cp.PayInfo;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.global.GlobalState;
import com.talvemex.fqgamesdk.init.InitActivity;
import com.talvemex.fqgamesdk.login.XiaomiLoginRequest;
import com.talvemex.fqgamesdk.pay.PayActivity;
import com.talvemex.fqgamesdk.pay.xiaomi.XiaomiPayInitRequest;
import com.talvemex.fqgamesdk.result.ICallBack;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.ParamsUtils;
import com.talvemex.fqgamesdk.utils.ResourceUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.xiaomi.XiaomiSdk;

public final class SdkManager {
    /**
     * Set by FqGame.switchAccount and not reset in this class; while it is true, login skips its
     * loggedIn check.
     */
    public static boolean switchingAccount = false;//是否正在切换账号中
    public static boolean loggedIn = false; //是否已登录
    public static boolean initialized = false; //是否已初始化

    /**
     * Single shared instances; InitCallback and LoginCallback read whichever game callback FqGame
     * stored last, so they keep no per-call state.
     */
    public static ICallBack<String> initCallback = new InitCallback();
    public static ICallBack<LoginInfo> loginCallback = new LoginCallback();
    public static ICallBack<LoginInfo> xiaomiLoginCallback = new XiaomiLoginCallback();
    public static ICallBack<String> payCallback = new PayCallback();
    public static ICallBack<PayInfo> payInfoCallback = new PayInfoCallback();

    protected static void startInitActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InitActivity.class));
        LogUtils.d("FQSDK_LOG", "init: startActivity");
    }

    /**
     * 清除Session
     */
    private static void clearSession() {
        GlobalState.sessionId = "";
        GlobalState.accessToken = "";
        GlobalState.userId = "";
    }

    /**
     * Does nothing when not logged in, so calling it twice clears the session only once.
     */
    protected static void clearLoginState() {
        if (loggedIn) {
            loggedIn = false;
            clearSession();
        }
    }

    /**
     * The title and button labels are string resources looked up by name; the negative button has
     * no listener, so cancel only dismisses the dialog.
     */
    protected static void showQuitDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(ResourceUtils.getResourceId("are_you_sure_quit_game", "string"))
                .setPositiveButton(ResourceUtils.getResourceId("confirm_exit", "string"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (FqGame.sOnExitListener != null) {
                            // Both branches call onSuccess; only the message text changes with
                            // initialized.
                            if (initialized) {
                                FqGame.sOnExitListener.onSuccess("退出成功");
                            } else {
                                FqGame.sOnExitListener.onSuccess("退出失败");
                            }
                        }
                    }
                }).setNegativeButton(ResourceUtils.getResourceId("cancel_exit", "string"), null)
                .create().show();
    }

    /**
     * Role info is sent only while logged in; otherwise the call is dropped without notice.
     * CreateRoleCallback handles the server reply.
     */
    protected static void commitRoleInfo(RoleInfo roleInfo) {
        if (loggedIn) {
            RetrofitUtils.getInstance().sendServer(
                    ParamsUtils.getInstance().getRoleInfoParams(roleInfo), new CreateRoleCallback(roleInfo));
        }
    }

    /**
     * Cases: not initialized shows a toast; initialized and switching calls XiaomiSdk.login;
     * initialized, not switching and not logged in also calls it; initialized, not switching and
     * logged in does nothing.
     */
    protected static void login(Activity activity) {
        if (initialized) {
            if (switchingAccount) {
                Log.d("FQSDK_LOG", "login3: ");
                XiaomiSdk.login(activity);
            } else {
                if (initialized && !loggedIn) {
                    Log.d("FQSDK_LOG", "login4: ");
                    XiaomiSdk.login(activity);
                }
            }
        } else {
            Toast.makeText(activity, "初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens PayActivity only when logged in; otherwise it shows the please_login_first string, and
     * the game's pay callback is not called.
     */
    protected static void pay(Activity activity, PaymentInfo paymentInfo) {
        if (loggedIn) {
            activity.startActivity(PayActivity.newIntent(activity, paymentInfo));
        } else {
            ToastUtils.show(ResourceUtils.getString(ResourceUtils.getResourceId("please_login_first", "string")));
        }
    }

    /**
     * FqGame.logout runs only when a listener is set; by then loggedIn is already false, so its
     * clearLoginState does nothing and only its toast appears.
     */
    protected static void switchAccount() {
        if (loggedIn) {
            loggedIn = false;
            clearSession();
            if (FqGame.sSwitchAccountListener != null) {
                FqGame.sSwitchAccountListener.onLogout();
                FqGame.logout();
            }
        }
    }

    protected static void startXiaomiLogin(String uid, String sessionId) {
        XiaomiLoginRequest.send(uid, sessionId);
    }

    protected static void startXiaomiPay(String appId, String cpUserId
            , String cpOrderId, String uid
            , String productCode, String productName
            , String productCount, String payFee
            , String cpUserInfo, String hideAliPay
            , String notifyUrl) {
        XiaomiPayInitRequest.send(appId, cpUserId, cpOrderId
                , uid, productCode, productName, productCount
                , payFee, cpUserInfo, hideAliPay, notifyUrl);
    }
}
