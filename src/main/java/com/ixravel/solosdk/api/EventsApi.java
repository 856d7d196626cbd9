package com.ixravel.solosdk.api;

/**
 * Holds the configuration that EventsApiConnector reads when it is created: the events service
 * has its own base URL, and timeouts in minutes like SoloApi's.
 */
public class EventsApi {

    private static EventsApi instance;

    private String baseUrl;
    private long connectionTimeout = 5;
    private long writeTimeout = 5;
    private long readTimeout = 5;

    private EventsApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The instance must exist before EventsApiConnector.init(), whose constructor reads it.
     */
    public static void init(String baseUrl) {
        instance = new EventsApi(baseUrl);
        EventsApiConnector.init();
    }

    public static EventsApi getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }
}
