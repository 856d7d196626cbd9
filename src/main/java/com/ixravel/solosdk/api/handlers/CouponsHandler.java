/*
 * Declares Retrofit endpoints for digital coupons, guest coupons, coupon lookup and promotion
 * validation. Several POSTs carry their input in a Gson JsonObject body while fixed query flags
 * sit in the path string. Retrofit appends any @Query values after those flags.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponsHandler {

    /**
     * Same path and body as getCampaigns plus the fixed is-eligible=false query flag.
     */
    @POST("digital-coupons?include=promotion&is-eligible=false")
    Call<ResponseBody> getCampaignsAll(
            @HeaderMap Map<String,String> headers,
            @Body JsonObject jsonObject
    );

    @POST("digital-coupons?include=promotion")
    Call<ResponseBody> getCampaigns(
            @HeaderMap Map<String,String> headers,
            @Body JsonObject jsonObject
    );

    @GET("guest-digital-coupons?include=promotion")
    Call<ResponseBody> getGuestCampaigns(
            @HeaderMap Map<String,String> headers
    );

    /**
     * Looks the code up as a coupon-code query with a caller-chosen include, unlike
     * validateCoupon, which puts the code in the path.
     */
    @GET("coupons")
    Call<ResponseBody> getCoupon(
            @HeaderMap Map<String,String> headers,
            @Query("coupon-code") String code,
            @Query("include") String include
    );

    @GET("coupons/{couponCode}")
    Call<ResponseBody> validateCoupon(
            @HeaderMap Map<String,String> headers,
            @Path("couponCode") String code
    );

    /**
     * Posts the JsonObject body as is and returns the raw body for the caller to parse.
     */
    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(
            @HeaderMap Map<String,String> headers,
            @Body JsonObject body
    );

    /**
     * Adds the fixed type=in-store query to the digital-coupons POST used by getCampaigns.
     */
    @POST("digital-coupons?type=in-store&include=promotion")
    Call<ResponseBody> getPromotions(
            @HeaderMap Map<String,String> stringMap,
            @Body JsonObject body
    );

}
