package com.talvemex.fqgamesdk.utils;

import android.content.Context;

/**
 * Looks up the app's resources by name, so the SDK needs no R class of its own.
 */
public class ResourceUtils {
    static Context context;

    public static void init(Context context) {
        ResourceUtils.context = context.getApplicationContext();
    }

    public static int getResourceId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        return context.getString(id, args);
    }
}
