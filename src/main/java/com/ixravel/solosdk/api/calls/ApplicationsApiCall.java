/*
 * Fetches application info by building a request from the ApplicationsHandler service and handing
 * it to BaseCall, which enqueues it and reports the parsed JSON or error to the listener.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.ApplicationsHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * API call to get application info
 */

public class ApplicationsApiCall extends BaseCall {

    private ApplicationsHandler handler;

    public static ApplicationsApiCall getInstance() {
        return new ApplicationsApiCall();
    }

    private ApplicationsApiCall() {
        handler = ApiConnector.getInstance().createService(ApplicationsHandler.class);
    }

    /**
     * Sends the ApiHeaders headers with the request; the listener is called later, asynchronously,
     * after this method has returned.
     */
    public void getApplication(ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getApplication(ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }
}
