/*
 * Shows a short toast on ResourceUtils' application context, so ResourceUtils.init must come
 * first.
 */
package com.talvemex.fqgamesdk.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(ResourceUtils.context, msg, Toast.LENGTH_SHORT).show();
    }
}
