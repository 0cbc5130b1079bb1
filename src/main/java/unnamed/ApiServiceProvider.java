/*
 * Dagger factory that supplies Storage objects. Each get() reads a Context from the provider and
 * passes it to AppModule.provideApiService, which builds a new Storage on every call, so no
 * instance is shared between calls. A null from the module is rejected by
 * Preconditions.checkNotNull with an exception. create() is a static shorthand for the
 * constructor.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceProvider implements Factory {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return getApiService();
    }

    public ApiServiceProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public Storage getApiService() {
        return provideApiService(module, contextProvider.get());
    }

    public static ApiServiceProvider create(AppModule module, Provider<Context> contextProvider) {
        return new ApiServiceProvider(module, contextProvider);
    }

    public static Storage provideApiService(AppModule instance, Context contextProvider) {
        return Preconditions.checkNotNull(instance.provideApiService(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
