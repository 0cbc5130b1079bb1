/*
 * Writes the Firebase auth and shared preferences into BaseActivity's public fields, which its
 * getters and checkRequirements read.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

public final class BaseActivityMembersInjector {
    public static void setAuth(final BaseActivity instance, final FirebaseAuth auth) {
        instance.auth = (auth);
    }

    public static void setPreferences(final BaseActivity instance, final SharedPreferences preferences) {
        instance.preferences = (preferences);
    }
}
