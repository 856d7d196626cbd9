/*
 * Builds Retrofit services for the SoloApi base URL from one shared instance. init must run after
 * SoloApi.getInstance() is set, because the constructors read the base URL from it, and the
 * no-argument one also reads the timeouts; SoloApi.init does this. Interceptors registered through
 * addInterceptor are kept in a list and attached only when createService next runs. createService
 * rebuilds the OkHttp client and Retrofit before creating the service.
 */
package com.ixravel.solosdk.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConnector {

    private static ApiConnector instance;
    private Retrofit.Builder builder;
    private Retrofit retrofit;
    private HttpLoggingInterceptor logging;
    private OkHttpClient.Builder httpClient;

    /**
     * Interceptors added here reach only services created by later createService calls; calling
     * init again starts with an empty list.
     */
    private List<Interceptor> interceptors;

    public static ApiConnector getInstance() {
        return instance;
    }

    public static void init() {
        instance = new ApiConnector();
    }

    public static void init(long connectionTimeout, long writeTimeout, long readTimeout) {
        instance = new ApiConnector(connectionTimeout, writeTimeout, readTimeout);
    }

    private ApiConnector() {
        String baseUrl = SoloApi.getInstance().getBaseUrl();
        // Timeouts are copied once, so SoloApi timeout setters called after this point change
        // nothing until init runs again.
        long connectionTimeout = SoloApi.getInstance().getConnectionTimeout();
        long writeTimeout = SoloApi.getInstance().getWriteTimeout();
        long readTimeout = SoloApi.getInstance().getReadTimeout();

        // Booleans in responses go through BooleanTypeAdapter; the same Gson setup is repeated in
        // the other constructor.
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                // Register the BooleanTypeAdapter for boolean values
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .create();
        builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));
        // This Retrofit uses no custom client and is replaced each time createService runs.
        retrofit = builder.build();

        logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);

        // Timeout values are in minutes, so the SoloApi default of 5 gives five-minute connect,
        // write and read limits.
        httpClient = new OkHttpClient
                .Builder()
                .connectTimeout(connectionTimeout, TimeUnit.MINUTES)
                .writeTimeout(writeTimeout, TimeUnit.MINUTES)
                .readTimeout(readTimeout, TimeUnit.MINUTES);

        interceptors = new ArrayList<>();
    }

    private ApiConnector(long connectionTimeout, long writeTimeout, long readTimeout) {
        String baseUrl = SoloApi.getInstance().getBaseUrl();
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

        httpClient = new OkHttpClient
                .Builder()
                .connectTimeout(connectionTimeout, TimeUnit.MINUTES)
                .writeTimeout(writeTimeout, TimeUnit.MINUTES)
                .readTimeout(readTimeout, TimeUnit.MINUTES);

        interceptors = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public <S> S createService(Class<S> serviceClass) {
        // These checks stop repeated createService calls from attaching the same interceptor twice
        // to the shared builder.
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
        }

        for (Interceptor interceptor : interceptors) {
            if (!httpClient.interceptors().contains(interceptor))
                httpClient.addInterceptor(interceptor);
        }

        // A fresh client is built from the builder so that interceptors added since the last call
        // take effect.
        builder.client(httpClient.build());
        retrofit = builder.build();

        return retrofit.create(serviceClass);
    }

    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }
}
