/*
 * Relays a pay result to FqGame.sIResultPay as it stands when the result arrives.
 */
package com.talvemex.fqgamesdk.common;

import com.talvemex.fqgamesdk.result.IResult;

final class PayCallback extends ForwardCallback<String> {
    @Override
    IResult<String> listener() {
        return FqGame.sIResultPay;
    }
}
