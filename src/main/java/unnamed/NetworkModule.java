/*
 * Builds the HTTP stack for the server API. An OkHttp client is made first, and Retrofit then
 * wraps it with a Gson converter to produce the ServerApi implementation.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NetworkModule {
    @NotNull
    public final OkHttpClient provideOkHttpClient(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // A connection attempt gives up after 10 seconds. A value of 0 disables the write and read
        // timeouts, so uploads and responses can take any length of time.
        OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(10L, TimeUnit.SECONDS).writeTimeout(0L, TimeUnit.SECONDS).readTimeout(0L, TimeUnit.SECONDS).build();
        Intrinsics.checkExpressionValueIsNotNull(client, "OkHttpClient.Builder().a…SECONDS)\n        .build()");
        return client;
    }

    @NotNull
    public final ServerApi provideServerApi(@NotNull OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        // The base URL comes from a system property and falls back to the built-in default;
        // relative endpoint paths resolve against it, so it needs a trailing slash.
        Object api = (new Retrofit.Builder()).client(okHttpClient).baseUrl(System.getProperty("removebg.api.url", "https://api.example/rapid/")).addConverterFactory((Converter.Factory)GsonConverterFactory.create((new GsonBuilder()).create())).build().create(ServerApi.class);
        Intrinsics.checkExpressionValueIsNotNull(api, "Retrofit.Builder()\n     …te(ServerApi::class.java)");
        return (ServerApi)api;
    }
}
