package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Posts app events to the events service (EventsApi's base URL), with only a content type header.
 */
public interface EventsHandler {
    @POST("events")
    Call<ResponseBody> sendEvent(@Header("Content-Type") String contentType, @Body JsonObject body);
}
