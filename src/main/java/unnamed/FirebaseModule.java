/*
 * Hands out the process-wide FirebaseAuth and FirebaseFirestore instances from the Firebase SDK,
 * throwing if either getter returns null. The module is a single eager instance behind a private
 * constructor.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FirebaseModule {
    public static final FirebaseModule INSTANCE;

    @NotNull
    public static final FirebaseAuth provideFirebaseAuth() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(auth, "FirebaseAuth.getInstance()");
        return auth;
    }

    @NotNull
    public static final FirebaseFirestore provideFirestore() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(firestore, "FirebaseFirestore.getInstance()");
        return firestore;
    }

    private FirebaseModule() {
    }

    static {
        // The module is created once when the class loads; its providers are static and do not use
        // it.
        FirebaseModule module = new FirebaseModule();
        INSTANCE = module;
    }
}
