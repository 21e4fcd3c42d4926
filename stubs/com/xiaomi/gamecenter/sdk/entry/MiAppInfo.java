package com.xiaomi.gamecenter.sdk.entry;

/**
 * Stand-in: the app's Xiaomi id and key.
 */
public class MiAppInfo {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
