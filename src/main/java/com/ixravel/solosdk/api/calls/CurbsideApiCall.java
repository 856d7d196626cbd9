/*
 * Lists, adds, updates and deletes a customer's cars by customer id, and fetches car makers and
 * colors, all through the CurbsideHandler service. Each method adds ApiHeaders headers, builds the
 * Retrofit call and passes it to BaseCall.call. BaseCall then delivers the parsed JSON or error to
 * the listener asynchronously.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.CurbsideHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * API Calls for obtaining, adding,updating and removing cars
 */

public class CurbsideApiCall extends BaseCall {

    private CurbsideHandler handler;

    public static CurbsideApiCall getInstance() {
        return new CurbsideApiCall();
    }

    private CurbsideApiCall() {
        handler = ApiConnector.getInstance().createService(CurbsideHandler.class);
    }

    public void getCustomerCars(String customerID, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getCustomerCars(ApiHeaders.getInstance().getHeaders(), customerID);
        call(call, listener);
    }

    /**
     * The JsonObject body is forwarded to the handler exactly as the caller built it; nothing here
     * validates it.
     */
    public void postCustomerCar(String customerID, JsonObject body, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.postCustomerCar(ApiHeaders.getInstance().getHeaders(), customerID, body);
        call(call, listener);
    }

    /**
     * Both ids go to the handler in the order customer, then car, followed by the body.
     */
    public void updateCustomerCar(String customerID, String carId, JsonObject body, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.updateCustomerCar(ApiHeaders.getInstance().getHeaders(), customerID, carId, body);
        call(call, listener);
    }

    public void deleteCustomerCar(String customerID, String carID, JsonObject body, ApiRequestListener listener) {
        Call<ResponseBody> call = handler.deleteCustomerCar(ApiHeaders.getInstance().getHeaders(), customerID, carID);
        call(call, listener);
    }

    /**
     * These two mirror CarApiCall's methods but go through CurbsideHandler instead of CarHandler.
     */
    public void getCarMakers(ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getCarMakers(ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }

    public void getCarColors(ApiRequestListener listener) {
        Call<ResponseBody> call = handler.getCarColors(ApiHeaders.getInstance().getHeaders());
        call(call, listener);
    }
}
