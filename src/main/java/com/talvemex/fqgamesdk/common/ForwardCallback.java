package com.talvemex.fqgamesdk.common;

import com.talvemex.fqgamesdk.result.ICallBack;
import com.talvemex.fqgamesdk.result.IResult;

/**
 * Forwards a result to whichever listener FqGame holds when it arrives.
 */
abstract class ForwardCallback<T> implements ICallBack<T> {
    abstract IResult<T> listener();

    @Override
    public void onFail(String msg) {
        if (listener() != null) {
            listener().onFail(msg);
        }
    }

    @Override
    public void onSuccess(T t) {
        if (listener() != null) {
            listener().onSuccess(t);
        }
    }
}
