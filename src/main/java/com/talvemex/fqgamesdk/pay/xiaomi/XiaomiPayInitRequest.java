/*
 * Sends the pay values as a xiaomi_pay request and, on a code-0 answer, builds a PayInfo from
 * order_id and pay_fee. Refusals and network errors pass their message to
 * SdkManager.payInfoCallback. ParamsUtils.getXiaomiPayParams maps the values to field names by
 * position.
 */
package com.talvemex.fqgamesdk.pay.xiaomi;

import com.talvemex.fqgamesdk.bean.cp.PayInfo;
import com.talvemex.fqgamesdk.common.SdkManager;
import com.talvemex.fqgamesdk.utils.ParamsUtils;
import com.talvemex.fqgamesdk.utils.ResultObserver;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import org.json.JSONObject;

/**
 * Has the server create the order; its answer goes to SdkManager.payInfoCallback.
 */
public class XiaomiPayInitRequest {
    /**
     * values: as SdkManager.startXiaomiPay passes them
     */
    public static void send(String... values) {
        RetrofitUtils.getInstance().sendServer(ParamsUtils.getInstance().getXiaomiPayParams(values), new ResultObserver() {
            @Override
            protected void onSuccess(JSONObject data) {
                // optInt gives 0 when pay_fee is missing or not a number, and optString gives ""
                // for a missing order_id.
                SdkManager.payInfoCallback.onSuccess(new PayInfo(data.optString("order_id"), data.optInt("pay_fee")));
            }

            @Override
            protected void onFail(String msg) {
                SdkManager.payInfoCallback.onFail(msg);
            }
        });
    }
}
