/*
 * Sends a caller-built JSON log entry through LogsHandler with the current ApiHeaders headers, and
 * passes the result to the listener via the inherited call method. getInstance creates a fresh
 * instance and service each time.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.LogsHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LogsApiCall extends BaseCall {

    private LogsHandler handler;

    public static LogsApiCall getInstance() {
        return new LogsApiCall();
    }

    private LogsApiCall() {

        handler = ApiConnector.getInstance().createService(LogsHandler.class);
    }

    public void sendLog(JsonObject body, ApiRequestListener callback) {

        Call<ResponseBody> call = handler.sendLog(ApiHeaders.getInstance().getHeaders(), body);
        call(call, callback);
    }
}
