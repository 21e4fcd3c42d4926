/*
 * Writes a debug line only when the app's BuildConfig.DEBUG is true, so release builds print
 * nothing through it.
 */
package com.talvemex.fqgamesdk.utils;

import android.util.Log;

import com.raltenex.gcsg.sglsbw.BuildConfig;

/**
 * Logs only in debug builds.
 */
public class LogUtils {
    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
