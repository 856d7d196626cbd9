/*
 * Builds Retrofit services for the events API from one shared instance. It is set up like
 * ApiConnector, but its base URL and timeouts come from EventsApi.getInstance(), which must be set
 * before init runs. Only the logging interceptor is attached; createService adds it once, rebuilds
 * the OkHttp client and Retrofit, then creates the requested service.
 */
package com.ixravel.solosdk.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EventsApiConnector {

    private static EventsApiConnector instance;
    private Retrofit.Builder builder;
    private Retrofit retrofit;
    private HttpLoggingInterceptor logging;
    private OkHttpClient.Builder httpClient;

    public static EventsApiConnector getInstance() {
        return instance;
    }

    public static void init() {
        instance = new EventsApiConnector();
    }

    public static void init(long connectionTimeout, long writeTimeout, long readTimeout) {
        instance = new EventsApiConnector(connectionTimeout, writeTimeout, readTimeout);
    }

    private EventsApiConnector() {
        String baseUrl = EventsApi.getInstance().getBaseUrl();
        // Timeouts are read once here; later changes on EventsApi apply only after init is called
        // again.
        long connectionTimeout = EventsApi.getInstance().getConnectionTimeout();
        long writeTimeout = EventsApi.getInstance().getWriteTimeout();
        long readTimeout = EventsApi.getInstance().getReadTimeout();

        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                // Register the BooleanTypeAdapter for boolean values
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .create();
        builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        retrofit = builder.build();

        logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);

        // Values are treated as minutes, so a timeout of 5 means five minutes.
        httpClient = new OkHttpClient
                .Builder()
                .connectTimeout(connectionTimeout, TimeUnit.MINUTES)
                .writeTimeout(writeTimeout, TimeUnit.MINUTES)
                .readTimeout(readTimeout, TimeUnit.MINUTES);
    }

    private EventsApiConnector(long connectionTimeout, long writeTimeout, long readTimeout) {
        String baseUrl = EventsApi.getInstance().getBaseUrl();
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                // Register the BooleanTypeAdapter for boolean values
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .create();
        builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        // Built without a custom client; createService replaces it with one that uses the timeouts
        // above.
        retrofit = builder.build();

        logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);

        httpClient = new OkHttpClient
                .Builder()
                .connectTimeout(connectionTimeout, TimeUnit.MINUTES)
                .writeTimeout(writeTimeout, TimeUnit.MINUTES)
                .readTimeout(readTimeout, TimeUnit.MINUTES);
    }

    @SuppressWarnings("unchecked")
    public <S> S createService(Class<S> serviceClass) {
        // Logging is set to level NONE, so the interceptor is attached but writes nothing unless
        // its level is changed.
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
        }

        // The client is rebuilt on every call, so each service gets its own client built from the
        // same settings.
        builder.client(httpClient.build());
        retrofit = builder.build();

        return retrofit.create(serviceClass);
    }

}
