/*
 * Declares one Retrofit GET that fetches the application with its concept and popup included,
 * returning the raw body.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface ApplicationsHandler {
    @GET("applications?include=concept,popup")
    Call<ResponseBody> getApplication(@HeaderMap Map<String, String> headers);
}
