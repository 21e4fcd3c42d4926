/*
 * Receives the init result, records it in SdkManager.initialized, which login checks, and forwards
 * the message to the game's init callback if one is registered.
 */
package com.talvemex.fqgamesdk.common;

import com.talvemex.fqgamesdk.result.ICallBack;

final class InitCallback implements ICallBack<String> {
    @Override
    public void onFail(String msg) {
        SdkManager.initialized = false;
        if (FqGame.sIResultInit != null) {
            FqGame.sIResultInit.onFail(msg);
        }
    }

    @Override
    public void onSuccess(String msg) {
        handleInitSuccess(msg);
    }

    public void handleInitSuccess(String msg) {
        SdkManager.initialized = true;
        if (FqGame.sIResultInit != null) {
            FqGame.sIResultInit.onSuccess(msg);
        }
    }
}
