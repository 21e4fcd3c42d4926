/*
 * Reads SDK settings by resource name through ResourceUtils, so a game supplies them as string
 * resources without this code knowing their ids. It also reports the package name and a device
 * description. Every getter except getDeviceInfo goes through ResourceUtils' context, so
 * ResourceUtils.init must run first.
 */
package com.talvemex.fqgamesdk.utils;

import android.os.Build;

/**
 * SDK settings, read from the app's string resources (res/values/config.xml).
 */
public class ConfigUtils {
    private static final ConfigUtils instance = new ConfigUtils();

    public static ConfigUtils getInstance() {
        return instance;
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws, so each name
     * asked for here must exist as a string resource.
     */
    private String get(String name) {
        return ResourceUtils.getString(ResourceUtils.getResourceId(name, "string"));
    }

    public String getGameId() {
        return get("fq_game_id");
    }

    public String getGameKey() {
        return get("fq_game_key");
    }

    public String getChannelId() {
        return get("fq_channel_id");
    }

    public String getChannelName() {
        return get("fq_channel_name");
    }

    public String getKeyPrefix() {
        return get("fq_key_prefix");
    }

    public String getKeySuffix() {
        return get("fq_key_suffix");
    }

    //SDK服务器地址
    public String getServerUrl() {
        return get("fq_server_url");
    }

    public String getPackageName() {
        return ResourceUtils.context.getPackageName();
    }

    public String getDeviceInfo() {
        // For example, maker X and model Y on release 9 give "X Y Android 9".
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
