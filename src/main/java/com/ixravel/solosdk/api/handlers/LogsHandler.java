/*
 * Declares one POST that sends a caller-built JSON log entry with caller-supplied headers and
 * returns the raw response body.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LogsHandler{

    @POST("logs")
    Call<ResponseBody> sendLog(@HeaderMap Map<String, String> header, @Body JsonObject body);

}
