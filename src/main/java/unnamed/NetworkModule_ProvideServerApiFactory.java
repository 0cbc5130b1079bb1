/*
 * Dagger factory for ServerApi. get obtains an OkHttpClient from its provider and passes it to
 * NetworkModule, which builds a new Retrofit service on each call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class NetworkModule_ProvideServerApiFactory implements Factory<ServerApi>{
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    @Override
    @NotNull
    public ServerApi get() {
        // The client has to come from the provider first, because the module needs it to build the
        // service.
        return provideServerApi(this.module, this.okHttpClientProvider.get());
    }

    @NotNull
    public static NetworkModule_ProvideServerApiFactory create(@NotNull NetworkModule module, @NotNull Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideServerApiFactory(module, okHttpClientProvider);
    }

    @NotNull
    public static ServerApi provideServerApi(@NotNull NetworkModule instance, @NotNull OkHttpClient okHttpClient) {
        // A null service from the module stops here with NullPointerException and this message.
        ServerApi api = (ServerApi)Preconditions.checkNotNull(instance.provideServerApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public NetworkModule_ProvideServerApiFactory(@NotNull NetworkModule module, @NotNull Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }
}
