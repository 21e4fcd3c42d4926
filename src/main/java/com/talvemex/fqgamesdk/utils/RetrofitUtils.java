/*
 * Holds one lazily built Retrofit client and posts each parameter map as a form to its api path.
 * The reply body is parsed into a ResultContent on an IO thread, and the observer is called on the
 * main thread, so callbacks may touch views and finish activities. The server URL is read only
 * when the single instance is built, so later changes to it are not picked up.
 */
package com.talvemex.fqgamesdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.talvemex.fqgamesdk.bean.result.ResultContent;

import org.json.JSONObject;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends a request to the SDK server; the observer gets the answer on the main thread.
 */
public class RetrofitUtils {
    private static RetrofitUtils instance;
    private final ServerApi serverApi;
    /**
     * Runs each task by posting it to the main Looper's Handler, which is what moves observer
     * calls onto the UI thread.
     */
    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    interface ServerApi {
        @FormUrlEncoded
        @POST("api")
        Observable<ResponseBody> send(@FieldMap Map<String, String> params);
    }

    private RetrofitUtils() {
        // Retrofit requires a base URL ending in "/", so fq_server_url must end that way or
        // build() throws.
        serverApi = new Retrofit.Builder()
                .baseUrl(ConfigUtils.getInstance().getServerUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ServerApi.class);
    }

    /**
     * Synchronized so that concurrent first calls still build only one client.
     */
    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public void sendServer(Map<String, String> params, Observer<ResultContent<JSONObject>> observer) {
        serverApi.send(params)
                .map(body -> {
                    // body.string() reads the whole body. The code is required: getInt throws
                    // JSONException when it is missing, and as does unparsable text, that reaches
                    // onError as 网络错误. msg and data are optional.
                    JSONObject json = new JSONObject(body.string());
                    return new ResultContent<>(json.getInt("code"), json.optString("msg"), json.optJSONObject("data"));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread)
                .subscribe(observer);
    }
}
