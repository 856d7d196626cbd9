/*
 * Requests the car color and car maker lists through the CarHandler service. Each request carries
 * the ApiHeaders headers, and BaseCall enqueues it and delivers the parsed JSON or error to the
 * listener.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.CarHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * API Calls for obtaining car colors and car makers
 */

public class CarApiCall extends BaseCall {

    private CarHandler handler;

    /**
     * Returns a new instance on every call rather than a shared one, so forceStop on one instance
     * affects only requests started through it.
     */
    public static CarApiCall getInstance() {
        return new CarApiCall();
    }

    private CarApiCall() {
        handler = ApiConnector.getInstance().createService(CarHandler.class);
    }


    public void getCarColors(ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getCarColors(ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }

    public void getCarMakers(ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getCarMakers(ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }
}
