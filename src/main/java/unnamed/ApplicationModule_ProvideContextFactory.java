/*
 * Dagger factory that yields the application Context: each get() pulls the application from its
 * provider and hands it to the module's provideContext, rejecting a null result. The static
 * provideContext can also be called directly with a module and an application, taking the same
 * path without a provider.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context>{
    private final ApplicationModule module;

    private final Provider<BaseApplication> applicationProvider;

    @Override
    public Context get() {
        return provideContext(this.module, this.applicationProvider.get());
    }

    @NotNull
    public static ApplicationModule_ProvideContextFactory create(@NotNull ApplicationModule module, @NotNull Provider<BaseApplication> applicationProvider) {
        return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
    }

    @NotNull
    public static Context provideContext(@NotNull ApplicationModule instance, @NotNull BaseApplication application) {
        // A null context from the module stops here with NullPointerException and this message,
        // because the binding is not marked nullable.
        Context context = (Context)Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public ApplicationModule_ProvideContextFactory(@NotNull ApplicationModule module, @NotNull Provider<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
}
