/*
 * Supplies the application-wide Context to dependency injection by reading it from the given
 * application, throwing if either the argument or the returned context is null.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ApplicationModule {
    @NotNull
    public final Context provideContext(@NotNull BaseApplication application) {
        Intrinsics.checkParameterIsNotNull(application, "application");

        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "application.applicationContext");
        return applicationContext;
    }
}
