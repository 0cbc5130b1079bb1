/*
 * Dagger factory for the Room AppDatabase. Each get() takes a Context from the provider and calls
 * AppModule.provideAppDatabase, which builds a new database object every time. A null result is
 * rejected by Preconditions.checkNotNull with an exception.
 */
package unnamed;

import android.content.Context;

import com.belrarix.removebg.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseProvider implements Factory {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return getAppDatabase();
    }

    public AppDatabaseProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public AppDatabase getAppDatabase() {
        return provideAppDatabase(module, contextProvider.get());
    }

    public static AppDatabase provideAppDatabase(AppModule instance, Context contextProvider) {
        return Preconditions.checkNotNull(instance.provideAppDatabase(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
