/*
 * Static helpers that send debug, warning and error lines to Logcat; the private constructor
 * blocks instances.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, all under one tag.
 */
public final class Logger {
    private static final String TAG = "RemoveBg";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logError(Throwable throwable) {
        // The throwable's toString becomes the message, and Log.e appends its stack trace.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
