/*
 * Declares Retrofit endpoints for delivery slots, premade meal plans and a customer's meal
 * subscriptions, covering listing, creating, updating and pausing subscriptions and reading their
 * set meals. Customer, meal and plan ids fill path segments. Creating a subscription therefore
 * needs the customer id, and updating, pausing and reading set meals also need a meal id. Every
 * method returns an unexecuted Call with the raw ResponseBody.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SubscriptionsHandler {

    /**
     * The trailing slash is part of the relative path and is sent as written.
     */
    @GET("delivery-slots/")
    Call<ResponseBody> getDeliverySlots(
            @HeaderMap Map<String, String> headers
    );

    @GET("customers/{customer_id}/meal-subscriptions")
    Call<ResponseBody> getCustomerMeals(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerId
    );

    @POST("customers/{customer_id}/meal-subscriptions")
    Call<ResponseBody> createCustomerMeal(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerId,
            @Body JsonObject jsonObject
    );

    @PATCH("customers/{customer_id}/meal-subscriptions/{meal_id}")
    Call<ResponseBody> updateCustomerMeal(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerId,
            @Path("meal_id") String mealId,
            @Body JsonObject jsonObject
    );

    /**
     * Pausing is a PATCH with no body; the pause path segment alone carries the action.
     */
    @PATCH("customers/{customer_id}/meal-subscriptions/{meal_id}/pause")
    Call<ResponseBody> pauseSubscription(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerId,
            @Path("meal_id") String mealId
    );

    @GET("meal-subscriptions/premade-plans")
    Call<ResponseBody> getMealPlans(
            @HeaderMap Map<String, String> headers
    );

    @GET("meal-subscriptions/premade-plans/{meal_plan_id}")
    Call<ResponseBody> getMealPlan(
            @HeaderMap Map<String, String> headers,
            @Path("meal_plan_id") String mealPlanId
    );

    @GET("customers/{customer_id}/meal-subscriptions/{meal_id}/setmeals")
    Call<ResponseBody> getCustomerSetMeals(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerId,
            @Path("meal_id") String mealId

    );
}
