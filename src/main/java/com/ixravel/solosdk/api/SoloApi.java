/*
 * Holds the Solo API configuration (base URL, app key, debug flag and timeouts) in one shared
 * instance and starts the rest of the API layer. init stores the instance first, then initializes
 * SoloAuth, ApiConnector and ApiHeaders. The order matters because ApiConnector and ApiHeaders
 * read from SoloApi.getInstance() while being built. Calling init again replaces the configuration
 * and rebuilds the connector and headers.
 */
package com.ixravel.solosdk.api;

import android.content.Context;

import okhttp3.Interceptor;

public class SoloApi {

    private static SoloApi instance;

    private String baseUrl;
    @Deprecated
    private String conceptKey;
    private String appKey;
    private boolean debug = false;
    /**
     * Timeouts default to 5, and ApiConnector reads them as minutes.
     */
    private long connectionTimeout = 5;
    private long writeTimeout = 5;
    private long readTimeout = 5;


    @Deprecated
    private SoloApi(Context context, String baseUrl, String conceptKey) {
        this.baseUrl = baseUrl;
        this.conceptKey = conceptKey;
    }

    @Deprecated
    private SoloApi(Context context, String baseUrl, String appKey, String conceptKey) {
        this.baseUrl = baseUrl;
        this.appKey = appKey;
        this.conceptKey = conceptKey;
    }

    private SoloApi(String baseUrl, String appKey) {
        this.baseUrl = baseUrl;
        this.appKey = appKey;
    }

    /**
     * @param context  context
     * @param baseUrl The base Url to be used for API calls
     * @param appKey The new Solo properties AppKey
     */
    public static void init(Context context, String baseUrl, String appKey) {
        instance = new SoloApi(baseUrl, appKey);
        // SoloAuth.init keeps any existing instance, so a repeated init does not reopen its
        // preferences.
        SoloAuth.init(context);
        ApiConnector.init();
        ApiHeaders.init(context);
    }

    /**
     * @param context    context
     * @param baseUrl   The base Url to be used for API calls
     * @param appKey    The Solo properties AppKey
     * @param conceptKey The concept key
     * @deprecated Use {@code SoloApi.init(context, baseUrl, appKey)} instead
     */
    @Deprecated
    @SuppressWarnings("unused")
    public static void init(Context context, String baseUrl, String appKey, String conceptKey) {
        instance = new SoloApi(context, baseUrl, appKey, conceptKey);
        SoloAuth.init(context);
        ApiConnector.init();
        ApiHeaders.init(context);
    }

    public static SoloApi getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getConceptKey() {
        return conceptKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Timeout setters take effect only for connectors built afterwards, since ApiConnector copies
     * the values when its init runs.
     */
    public void setConnectionTimeout(long connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Needs ApiConnector to be initialized, so it must be called after init; it returns the shared
     * instance for chaining.
     */
    public SoloApi addInterceptor(Interceptor interceptor) {
        ApiConnector.getInstance().addInterceptor(interceptor);
        return instance;
    }

}
