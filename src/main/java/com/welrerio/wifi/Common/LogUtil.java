/*
 * Thin wrapper that writes debug-level messages to Logcat.
 */
package com.welrerio.wifi.Common;

import android.util.Log;

public class LogUtil {
    public static void print(String tag, String message) {
        Log.d(tag, message);
    }
}
