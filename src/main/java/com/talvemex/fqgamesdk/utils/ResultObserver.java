/*
 * Adapts an RxJava Observer to the SDK's two-outcome style. Each ResultContent is split on its
 * code, and any stream error becomes a failure with a fixed network-error text. Subclasses
 * implement only onSuccess and onFail, since subscription and completion are ignored.
 */
package com.talvemex.fqgamesdk.utils;

import com.talvemex.fqgamesdk.bean.result.ResultContent;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Code 0 goes to onSuccess with the data; a refusal or a network failure to onFail.
 */
public abstract class ResultObserver implements Observer<ResultContent<JSONObject>> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResultContent<JSONObject> resultContent) {
        // Only exactly 0 is success; any other code passes the server's msg, for example 游戏不存在 for
        // an unknown game id. With code 0 and no data object, onSuccess receives null.
        if (resultContent.getCode() == 0) {
            onSuccess(resultContent.getData());
        } else {
            onFail(resultContent.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is dropped, so a stopped server and an unreadable reply both give the same
        // 网络错误.
        onFail("网络错误");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(JSONObject data);

    protected abstract void onFail(String msg);
}
