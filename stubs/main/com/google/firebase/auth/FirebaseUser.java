// Stand-in for Firebase Authentication's FirebaseUser: a signed-in user with its uid and ID token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    final String token;

    FirebaseUser(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Ignores forceRefresh, which in Firebase fetches a new token.
        return Tasks.forResult(new GetTokenResult(token));
    }
}
