/*
 * Keeps the context it was built with and hands it back unchanged; it does no other work.
 */
package unnamed;

import android.content.Context;

/**
 * Model of AccountView, built over the application context.
 */
public final class AccountViewModel {
    private final Context context;

    public AccountViewModel(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}
