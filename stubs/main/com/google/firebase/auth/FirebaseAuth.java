// Stand-in for Firebase Authentication: anonymous sign-in held in memory; each issued ID token maps back to its user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    // Tokens of signed-out users stay valid, as real ID tokens do until they expire.
    private final Map<String, FirebaseUser> usersByToken = new ConcurrentHashMap<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        // Makes a new user on every call, unlike Firebase, which returns the anonymous user
        // already signed in.
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        usersByToken.put(user.token, user);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        currentUser = null;
    }

    /** The server side's token check: the uid of the user holding idToken, or null. */
    public String verifyIdToken(String idToken) {
        if (idToken == null) {
            return null;
        }
        FirebaseUser user = usersByToken.get(idToken);
        return user == null ? null : user.getUid();
    }
}
