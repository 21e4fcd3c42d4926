/*
 * Immutable order answer: the server's order id and the fee as an int, which PayActivity hands on
 * to start payment.
 */
package com.talvemex.fqgamesdk.bean.cp;

public class PayInfo {
    private final String orderId;
    private final int payFee;

    public PayInfo(String orderId, int payFee) {
        this.orderId = orderId;
        this.payFee = payFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayFee() {
        return payFee;
    }
}
