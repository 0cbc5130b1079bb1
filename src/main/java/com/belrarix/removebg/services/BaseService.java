/*
 * Base for the app's background intent services: it holds the injected dependencies and offers the
 * helpers that both subclasses call around their work. In each subclass, onHandleIntent checks
 * hasInternet, gets a token from fetchAuthToken, calls ServerApi, and reports back through
 * sendResult. The integer code passed to sendResult is the only thing the caller receives.
 */
package com.belrarix.removebg.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.android.gms.tasks.Task;

import dagger.android.DaggerIntentService;

import unnamed.ConnectivityExtKt;
import unnamed.ContextExtKt;
import unnamed.Logger;
import unnamed.ServerApi;

public abstract class BaseService extends DaggerIntentService
{
    /**
     * These fields are public so that BaseServiceInjector can assign them, and they stay null
     * until dagger.android's DaggerIntentService runs injection in onCreate.
     */
    public FirebaseAuth auth;
    public ServerApi serverApi;
    public SharedPreferences preferences;

    public BaseService(final String name) {
        super(name);
    }

    public final FirebaseAuth getAuth() {
        return this.auth;
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    public final ServerApi getServerApi() {
        return this.serverApi;
    }

    protected final boolean hasInternet() {
        // A missing active network gives null here and counts as offline, the same as a network
        // that exists but is not connected.
        final NetworkInfo activeNetworkInfo = ConnectivityExtKt.connectivityManager(this).getActiveNetworkInfo();
        final boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (!connected) {
            Logger.warn("No internet connection");
        }
        return connected;
    }

    protected final boolean hasStoragePermission() {
        if (!ContextExtKt.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Logger.warn("Missing write permission");
            return false;
        }
        return true;
    }

    // Up to 10 attempts, one second apart, while the token request throws
    protected final String fetchAuthToken() {
        // On failure this returns the literal string "null", not a null reference, and callers
        // compare against that string. getResult throws if the token task has not finished yet,
        // and that throw is what leads to another try.
        int i = 1;
        String str;
        while (true) {
            if (i > 10) {
                str = "null";
                break;
            }

            try {
                final FirebaseAuth auth = this.auth;
                final FirebaseUser user = auth.getCurrentUser();
                if (user != null) {
                    final Task<GetTokenResult> tokenTask = user.getIdToken(false);
                    if (tokenTask != null) {
                        final GetTokenResult tokenResult = tokenTask.getResult();
                        if (tokenResult != null) {
                            final String token = tokenResult.getToken();
                            if (token != null) {
                                return token;
                            }
                        }
                    }
                }
                // A null anywhere in the chain, such as no signed-in user, ends the loop at once
                // with no retry; only an exception leads to another attempt.
                return "null";
            }
            catch (Exception ex) {
                Logger.logError(ex);
                try {
                    Logger.log("Waiting 1 sec for next " + (i + 1) + " attempt");
                    // The wait also follows the tenth failure, so a run in which every try throws
                    // spends about ten seconds sleeping before it returns "null".
                    Thread.sleep(1000L);
                }
                catch (InterruptedException ex2) {
                    Logger.logError(ex2);
                }
                ++i;
                continue;
            }
        }
        return str;
    }

    protected final void sendResult(final Intent intent, final int resultCode) {
        // Without a "callback" extra the result is dropped; otherwise the receiver gets the code
        // with an empty Bundle, so the code alone carries the outcome.
        if (intent.hasExtra("callback")) {
            final ResultReceiver resultReceiver = (ResultReceiver) intent.getParcelableExtra("callback");
            resultReceiver.send(resultCode, new Bundle());
        }
    }
}
