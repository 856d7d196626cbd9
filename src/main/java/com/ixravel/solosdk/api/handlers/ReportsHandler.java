/*
 * Declares two Retrofit GET endpoints that return recently ordered items and recent ordered
 * products as raw bodies, each sending the caller's header map.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface ReportsHandler {

    @GET("orders/recent-ordered-items")
    Call<ResponseBody> previouslyOrderedItems(
            @HeaderMap Map<String, String> headers
    );

    @GET("reports/recent-ordered-products")
    Call<ResponseBody> previouslyOfferedItems(
            @HeaderMap Map<String, String> headers

    );
}
