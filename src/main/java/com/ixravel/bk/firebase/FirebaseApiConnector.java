package com.ixravel.bk.firebase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same setup as the SDK's ApiConnector and EventsApiConnector, for Firebase Cloud Messaging's
 * HTTP endpoint (FirebaseHandler posts "fcm/send" relative to BASE_URL). init runs once from
 * BaseApplication; getInstance returns null before that.
 */
public class FirebaseApiConnector {

    private static final String BASE_URL = "https://fcm.googleapis.com/";
    /** Timeouts in minutes, as in the other connectors. */
    private static final long CONNECTION_TIMEOUT = 1;
    private static final long WRITE_TIMEOUT = 1;
    private static final long READ_TIMEOUT = 1;

    private static FirebaseApiConnector instance;
    private Retrofit.Builder builder;
    private Retrofit retrofit;
    private HttpLoggingInterceptor logging;
    private OkHttpClient.Builder httpClient;

    public static FirebaseApiConnector getInstance() {
        return instance;
    }

    public static void init() {
        instance = new FirebaseApiConnector();
    }

    private FirebaseApiConnector() {
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .create();
        builder = new Retrofit.Builder()
                // The bk.api.url setting, when a run sets it, sends the push to that host (the stand-in backend).
                .baseUrl(System.getProperty("bk.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson));
        // This Retrofit lacks the configured client; createService replaces it.
        retrofit = builder.build();

        logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        // The server key travels in this header; it is kept out of the log.
        logging.redactHeader("Authorization");

        httpClient = new OkHttpClient
                .Builder()
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MINUTES)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.MINUTES)
                .readTimeout(READ_TIMEOUT, TimeUnit.MINUTES);
    }

    /**
     * Builds a new client and Retrofit per call from the shared builders; the logging interceptor
     * stays in the builder.
     */
    @SuppressWarnings("unchecked")
    public <S> S createService(Class<S> serviceClass) {
        // The identity check keeps the logging interceptor from being added twice across calls.
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
        }

        builder.client(httpClient.build());
        retrofit = builder.build();

        return retrofit.create(serviceClass);
    }

}
