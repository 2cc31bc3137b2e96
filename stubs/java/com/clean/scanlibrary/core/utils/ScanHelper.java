/*
 * Only the application context is kept.
 */
package com.clean.scanlibrary.core.utils;

import android.content.Context;

/**
 * Stand-in for the camera-magnifier library's ScanHelper (com.clean.scanlibrary, not served by any
 * registry): init remembers the application context.
 */
public final class ScanHelper {
    private static Context appContext;

    private ScanHelper() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
