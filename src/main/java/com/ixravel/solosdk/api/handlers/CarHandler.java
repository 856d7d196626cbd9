package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * Lists the values a customer car is described with: its colours and its makers.
 */
public interface CarHandler {
    @GET("car-colors")
    Call<ResponseBody> getCarColors(@HeaderMap Map<String, String> headers);

    @GET("car-makers")
    Call<ResponseBody> getCarMakers(@HeaderMap Map<String, String> headers);
}
