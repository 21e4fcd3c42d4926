/*
 * Listener the game passes in, which gets a value on success or a message on failure.
 */
package com.talvemex.fqgamesdk.result;

public interface IResult<T> {
    void onSuccess(T t);

    void onFail(String msg);
}
