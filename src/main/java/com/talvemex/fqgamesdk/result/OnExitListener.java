/*
 * Exit listener with only a success call, so FqGameTest receives both 退出失败 and 退出成功 through
 * onSuccess.
 */
package com.talvemex.fqgamesdk.result;

public interface OnExitListener {
    void onSuccess(String msg);
}
