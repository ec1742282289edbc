// Stand-in for the Naver ads SDK logger (NAS AdLogger): writes to logcat under the given tag.
package com.naver.ads.util;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    /** level 1 is debug; the message is a format when args are given. */
    public static void d(int level, String tag, String message, Object[] args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
