/*
 * Carries one purchase from the game's PaymentInfo to a pay result, then closes. onCreate reads
 * the PaymentInfo extra and requests the server order through FqGame.xiaomiSdkPayInit, adding the
 * app id, the logged-in user id, XiaomiSdk.uid and GlobalState.payUrl. On success, startXiaomiPay
 * passes the order id and fee to e.a, and the code reported to f.a decides the outcome. A failed
 * order request and both pay outcomes each end in SdkManager.payCallback followed by finish.
 */
package com.talvemex.fqgamesdk.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvemex.fqgamesdk.app.FqApplication;
import com.talvemex.fqgamesdk.bean.cp.PayInfo;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.common.SdkManager;
import com.talvemex.fqgamesdk.global.GlobalState;
import com.talvemex.fqgamesdk.result.IResult;
import com.talvemex.fqgamesdk.xiaomi.XiaomiSdk;
import com.xiaomi.gamecenter.sdk.e;
import com.xiaomi.gamecenter.sdk.f;

/**
 * Started by FqGame.pay: the server creates the order, Xiaomi billing pays it; then it finishes.
 */
public class PayActivity extends Activity {
    /**
     * Key shared by newIntent and onCreate; the two must agree or the extra is not found.
     */
    private static final String EXTRA_PAYMENT_INFO = "payment_info";

    public static Intent newIntent(Context context, PaymentInfo paymentInfo) {
        return new Intent(context, PayActivity.class).putExtra(EXTRA_PAYMENT_INFO, paymentInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a start through newIntent; the cast relies on a PaymentInfo stored under that
        // key.
        PaymentInfo paymentInfo = (PaymentInfo) getIntent().getSerializableExtra(EXTRA_PAYMENT_INFO);
        // FqGameTest checks that the resulting server order holds the user id as cp_user_id, the
        // pay URL as notify_url and the configured app id as app_id.
        FqGame.xiaomiSdkPayInit(FqApplication.appInfo.getAppId(), GlobalState.userId
                , paymentInfo.getCpOrderId(), XiaomiSdk.uid
                , paymentInfo.getProductCode(), paymentInfo.getProductName()
                , paymentInfo.getProductCount(), paymentInfo.getPayFee()
                , paymentInfo.getCpUserInfo(), paymentInfo.getHideAliPay()
                , GlobalState.payUrl, new IResult<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo) {
                        startXiaomiPay(payInfo);
                    }

                    @Override
                    public void onFail(String msg) {
                        // A refused or failed order request goes straight back to the game;
                        // nothing further is started.
                        SdkManager.payCallback.onFail(msg);
                        finish();
                    }
                });
    }

    private void startXiaomiPay(final PayInfo payInfo) {
        e.a(this, payInfo.getOrderId(), payInfo.getPayFee(), new f() {
            @Override
            public void a(int code) {
                // Only code 0 counts as paid, and the game then receives the order id. Any other
                // code becomes 支付失败 followed by the code, for example -1 gives 支付失败-1.
                if (code == 0) {
                    SdkManager.payCallback.onSuccess(payInfo.getOrderId());
                } else {
                    SdkManager.payCallback.onFail("支付失败" + code);
                }
                // Runs on both branches after the game has been told, so the game's screen
                // returns.
                finish();
            }
        });
    }
}
