/*
 * Keeps auth, preferences and view model in public fields for AccountViewMembersInjector to fill;
 * DaggerFragment injects in onAttach, so they stay null before attachment.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import dagger.android.support.DaggerFragment;

/**
 * Account fragment of the main screen's graph; it only holds what injection gives it.
 */
public final class AccountView extends DaggerFragment {
    public FirebaseAuth auth;
    public SharedPreferences preferences;
    public AccountViewModel viewModel;
}
