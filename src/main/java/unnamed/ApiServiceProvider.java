package unnamed;

import android.content.Context;

/**
 * Each get() asks the module again, so every call produces a new ApiService.
 */
public final class ApiServiceProvider implements InstanceFactory {
    private final AppModule module;

    private final ValueProvider<Context> contextProvider;

    @Override
    public Object get() {
        return getApiService();
    }

    public ApiServiceProvider(AppModule module, ValueProvider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public ApiService getApiService() {
        return provideApiService(module, contextProvider.get());
    }

    /**
     * Stores the arguments as given. Nothing is built until get().
     */
    public static ApiServiceProvider create(AppModule module, ValueProvider<Context> contextProvider) {
        return new ApiServiceProvider(module, contextProvider);
    }

    /**
     * The module's result passes the not-null check with the provision message before it is
     * returned.
     */
    public static ApiService provideApiService(AppModule instance, Context contextProvider) {
        return ProvisionChecks.checkNotNull(instance.provideApiService(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
