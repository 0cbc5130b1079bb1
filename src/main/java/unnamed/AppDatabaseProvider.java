package unnamed;

import android.content.Context;

import com.belrarix.removebg.data.local.AppDatabase;

/**
 * Factory for the database. Every get() call builds a new one from the module and the current
 * context.
 */
public final class AppDatabaseProvider implements InstanceFactory {
    private AppModule module;

    private ValueProvider<Context> contextProvider;

    @Override
    public Object get() {
        return getAppDatabase();
    }

    public AppDatabase getAppDatabase() {
        return provideAppDatabase(module, contextProvider.get());
    }

    /**
     * The module's result passes a not-null check before it is returned.
     */
    public static AppDatabase provideAppDatabase(AppModule instance, Context contextProvider) {
        return ProvisionChecks.checkNotNull(instance.provideAppDatabase(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
