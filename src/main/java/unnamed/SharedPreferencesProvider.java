/*
 * Dagger factory for SharedPreferences. Each get() takes a Context from the provider and asks
 * AppModule.providePreferences for the default preferences of that context. A null result is
 * refused by Preconditions.checkNotNull with an exception. create() wraps the constructor, and the
 * static providePreferences can be called directly with a module and a Context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return getPreferences();
    }

    public SharedPreferencesProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SharedPreferences getPreferences() {
        return providePreferences(module, contextProvider.get());
    }

    public static SharedPreferencesProvider create(AppModule module, Provider<Context> contextProvider) {
        return new SharedPreferencesProvider(module, contextProvider);
    }

    public static SharedPreferences providePreferences(AppModule instance, Context contextProvider) {
        return Preconditions.checkNotNull(instance.providePreferences(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
