/*
 * Relays the checked login to FqGame.sIResultXiaoMiSdkLogin, read anew on each call and skipped
 * while it is null.
 */
package com.talvemex.fqgamesdk.common;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.result.IResult;

final class XiaomiLoginCallback extends ForwardCallback<LoginInfo> {
    @Override
    IResult<LoginInfo> listener() {
        return FqGame.sIResultXiaoMiSdkLogin;
    }
}
