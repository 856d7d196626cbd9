/*
 * Declares one Retrofit GET that fetches a payment gateway's public key, with the gateway name
 * filling the path segment.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface IntegrationsHandler {
    @GET("integration-options/{payment_gateway}/public_key")
    Call<ResponseBody> getKeys(@Path("payment_gateway") String payment_gateway,@HeaderMap Map<String,String> headers);
}
