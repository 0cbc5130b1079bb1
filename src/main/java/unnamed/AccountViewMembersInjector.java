/*
 * Each setter writes one public AccountView field with no checks. The three are independent, so
 * their order does not matter, and a null value is stored as is.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Field setters for AccountView; each assigns the value to the instance directly.
 */
public final class AccountViewMembersInjector {
    public static void setAuth(final AccountView instance, final FirebaseAuth auth) {
        instance.auth = auth;
    }

    public static void setPreferences(final AccountView instance, final SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setViewModel(final AccountView instance, final AccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
