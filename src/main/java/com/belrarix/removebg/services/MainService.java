/*
 * Runs one sync per started intent on the service's worker thread. When online, it fetches the
 * background list and then the balance page from the server API. Each fetch has its own try block,
 * so a failure in the first still lets the second run. Stored values change only when a body
 * arrives, so offline the previous copies stay.
 */
package com.belrarix.removebg.services;

import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.ResponseBody;
import unnamed.Logger;
import unnamed.SharedPreferencesExtKt;
import unnamed.Storage;
import unnamed.SystemUtilsKt;

/**
 * Refreshes the server data the screens read offline: the background names (into preferences)
 * and the balance page (into the app's files). Each request that fails is only logged.
 */
public final class MainService extends BaseService {
    public Storage storage;

    public MainService() {
        super("MainService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!hasInternet()) {
            return;
        }
        try {
            List<String> names = getServerApi().getBackgrounds().execute().body();
            if (names != null) {
                // Example: the list sky.png, grass.png, sand.png is stored as
                // "sky.png;grass.png;sand.png".
                SharedPreferencesExtKt.put(getPreferences(), "app_backgrounds", String.join(";", names));
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        try {
            ResponseBody body = getServerApi().getBalance().execute().body();
            if (body != null) {
                byte[] bytes = body.string().getBytes(StandardCharsets.UTF_8);
                storage.write(storage.basePath() + SystemUtilsKt.fileSeparator() + "balance.html", bytes);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
