/*
 * Internal success-or-failure callback; ForwardCallback implements it to relay each result to an
 * IResult.
 */
package com.talvemex.fqgamesdk.result;

public interface ICallBack<T> {
    void onSuccess(T t);

    void onFail(String msg);
}
