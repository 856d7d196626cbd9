package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Rating topics: list them, fetch a filtered list by full URL, or create one.
 */
public interface RatingsHandler {
    @GET("topics")
    Call<ResponseBody> getTopics(@HeaderMap Map<String, String> headers);

    @GET
    Call<ResponseBody> get(@HeaderMap Map<String, String> headers, @Url String url);

    @POST("topics")
    Call<ResponseBody> createTopic(@Body JsonObject body, @HeaderMap Map<String, String> headers);
}
