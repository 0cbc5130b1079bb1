/*
 * Dagger factory for OkHttpClient. Each get resolves a Context from its provider and asks
 * NetworkModule to build a client, so every call to get yields a new client.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient>{
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    @Override
    public OkHttpClient get() {
        // The context is fetched from the provider on each call, before the module is asked for a
        // client.
        return provideOkHttpClient(this.module, this.contextProvider.get());
    }

    @NotNull
    public static NetworkModule_ProvideOkHttpClientFactory create(@NotNull NetworkModule module, @NotNull Provider<Context> contextProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider);
    }

    @NotNull
    public static OkHttpClient provideOkHttpClient(@NotNull NetworkModule instance, @NotNull Context context) {
        // A null client from the module stops here with NullPointerException and this message,
        // rather than reaching callers.
        OkHttpClient client = (OkHttpClient)Preconditions.checkNotNull(instance.provideOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    public NetworkModule_ProvideOkHttpClientFactory(@NotNull NetworkModule module, @NotNull Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
