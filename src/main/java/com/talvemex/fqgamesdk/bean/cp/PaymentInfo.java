/*
 * Immutable purchase request filled in by the game. Because it is Serializable, it can travel as
 * an Intent extra, and PayActivity reads its fields back to build the order request.
 */
package com.talvemex.fqgamesdk.bean.cp;

import java.io.Serializable;

/**
 * 游戏的支付信息，随Intent传给PayActivity
 */
public class PaymentInfo implements Serializable {
    private final String cpOrderId;
    private final String productCode;
    private final String productName;
    private final String productCount;
    /**
     * The fee is kept as text and is not checked here, so the server judges it: FqGameTest expects
     * "600" to pass and "6.5" to be refused with 金额错误.
     */
    private final String payFee;
    private final String cpUserInfo;
    private final String hideAliPay;

    /**
     * Arguments follow the field order; FqGameTest passes them positionally, with the fee fifth.
     */
    public PaymentInfo(String cpOrderId, String productCode, String productName, String productCount
            , String payFee, String cpUserInfo, String hideAliPay) {
        this.cpOrderId = cpOrderId;
        this.productCode = productCode;
        this.productName = productName;
        this.productCount = productCount;
        this.payFee = payFee;
        this.cpUserInfo = cpUserInfo;
        this.hideAliPay = hideAliPay;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getCpUserInfo() {
        return cpUserInfo;
    }

    public String getHideAliPay() {
        return hideAliPay;
    }
}
