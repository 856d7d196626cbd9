/*
 * Declares Retrofit endpoints for promotions, campaigns, promotion validation, digital coupons,
 * and promotion sequences and subscriptions. Each path resolves against the base URL of the
 * Retrofit instance that creates the handler. Every method takes a header map, which Retrofit adds
 * to the request, and returns an unexecuted Call whose raw ResponseBody the caller parses.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.ValidatePromoBody;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PromotionsHandler {

    @GET("promotions")
    Call<ResponseBody> getPromotions(
            @HeaderMap Map<String, String> headers
    );

    @GET("campaigns")
    Call<ResponseBody> getCampaigns(
            @HeaderMap Map<String, String> headers
            );

    /**
     * The typed body goes through the Retrofit converter; the overload below posts to the same
     * path with a prebuilt JsonObject instead.
     */
    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(
            @HeaderMap Map<String, String> headers,
            @Body ValidatePromoBody obj
    );

    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * The query string is fixed in the annotation, so every request asks for the related promotion
     * to be included.
     */
    @GET("guest-digital-coupons?include=promotion")
    Call<ResponseBody> getGuestDigitalCoupons(
            @HeaderMap Map<String, String> headers
    );

    @POST("digital-coupons?include=promotion")
    Call<ResponseBody> getDigitalCoupons(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * Same path as the overload above but with no body parameter, so this POST carries only the
     * headers.
     */
    @POST("digital-coupons?include=promotion")
    Call<ResponseBody> getDigitalCoupons(
            @HeaderMap Map<String, String> headers
    );

    @POST("digital-coupons?type=in-store&include=promotion")
    Call<ResponseBody> getInStoreDigitalCoupons(
            @HeaderMap Map<String, String> headers,
            @Body JsonObject jsonObject
    );

    /**
     * The coupon id fills the path segment, which Retrofit URL-encodes by default, and the fixed
     * query asks for the in-store type with campaign.promotion included.
     */
    @POST("digital-coupons/{coupon_id}/activations?type=in-store&include=campaign.promotion")
    Call<ResponseBody> activateInStoreCoupon(
            @HeaderMap Map<String, String> headers,
            @Path("coupon_id") String couponId,
            @Body JsonObject jsonObject
    );

    @GET("kudu-promotion-sequences")
    Call<ResponseBody> getPromotionSequences(
            @HeaderMap Map<String, String> headers
    );

    @GET("kudu-promotion-subscriptions")
    Call<ResponseBody> getPromotionSubscriptions(
            @HeaderMap Map<String, String> headers
    );

    @GET("kudu-promotion-sequence-settings")
    Call<ResponseBody> getPromotionSequenceSettings(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Posts with headers only; there is no body parameter.
     */
    @POST("kudu-promotion-subscriptions")
    Call<ResponseBody> optInUserToSubscription(
            @HeaderMap Map<String, String> headers
    );

}
