/*
 * Runs once when the process starts: it initializes ResourceUtils with the application context,
 * then builds the shared MiAppInfo with an app id and key and passes both to e.a.
 */
package com.talvemex.fqgamesdk.app;

import android.support.multidex.MultiDexApplication;

import com.talvemex.fqgamesdk.utils.ResourceUtils;
import com.xiaomi.gamecenter.sdk.e;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class FqApplication extends MultiDexApplication {
    public static MiAppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        ResourceUtils.init(this);
        appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        e.a(this, appInfo);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
