/*
 * Stateless Dagger factory for FirebaseFirestore. create hands out one shared instance, and every
 * get asks FirebaseModule's static provider, throwing if it yields null.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

public final class FirebaseModule_ProvideFirestoreFactory implements Factory<FirebaseFirestore> {

    @Override
    @NotNull
    public FirebaseFirestore get() {
        return provideFirestore();
    }

    @NotNull
    public static FirebaseModule_ProvideFirestoreFactory create() {
        return INSTANCE;
    }

    @NotNull
    public static FirebaseFirestore provideFirestore() {
        FirebaseFirestore firestore = (FirebaseFirestore) Preconditions.checkNotNull(FirebaseModule.provideFirestore(), "Cannot return null from a non-@Nullable @Provides method");
        return firestore;
    }

    static {
        // The only instance is built when the class loads. It is assigned before the field's
        // declaration line, which static initializer order permits.
        FirebaseModule_ProvideFirestoreFactory factory = new FirebaseModule_ProvideFirestoreFactory();
        INSTANCE = factory;
    }
    private static final FirebaseModule_ProvideFirestoreFactory INSTANCE;
}
