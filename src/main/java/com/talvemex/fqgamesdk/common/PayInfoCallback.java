/*
 * Relays the server's order answer to FqGame.sIResultXiaoMiSdkPayInit, read anew on each call and
 * skipped while it is null.
 */
package com.talvemex.fqgamesdk.common;

import com.talvemex.fqgamesdk.bean.cp.PayInfo;
import com.talvemex.fqgamesdk.result.IResult;

final class PayInfoCallback extends ForwardCallback<PayInfo> {
    @Override
    IResult<PayInfo> listener() {
        return FqGame.sIResultXiaoMiSdkPayInit;
    }
}
