// Stand-in for AppMetrica (YandexMetrica) analytics: events and sessions are only logged.
package com.yandex.metrica;

import android.app.Activity;
import android.util.Log;

public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    /**
     * Only logged here; AppMetrica itself records the event and sends it.
     */
    public static void reportEvent(String eventName) {
        Log.i(TAG, "event: " + eventName);
    }

    public static void resumeSession(Activity activity) {
        Log.d(TAG, "resume session: " + name(activity));
    }

    public static void pauseSession(Activity activity) {
        Log.d(TAG, "pause session: " + name(activity));
    }

    private static String name(Activity activity) {
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }
}
