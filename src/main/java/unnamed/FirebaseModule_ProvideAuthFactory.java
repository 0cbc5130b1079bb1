/*
 * Stateless Dagger factory for FirebaseAuth. create always returns one shared instance, and each
 * get delegates to FirebaseModule's static provider and adds a null check.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

public final class FirebaseModule_ProvideAuthFactory implements Factory<FirebaseAuth> {

    @Override
    @NotNull
    public FirebaseAuth get() {
        return provideAuth();
    }

    @NotNull
    public static FirebaseModule_ProvideAuthFactory create() {
        return INSTANCE;
    }

    @NotNull
    public static FirebaseAuth provideAuth() {
        FirebaseAuth auth = (FirebaseAuth) Preconditions.checkNotNull(FirebaseModule.provideFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
        return auth;
    }

    static {
        // Static initializers run in text order, so INSTANCE is assigned here even though its
        // declaration comes below.
        FirebaseModule_ProvideAuthFactory factory = new FirebaseModule_ProvideAuthFactory();
        INSTANCE = factory;
    }
    private static final FirebaseModule_ProvideAuthFactory INSTANCE;
}
