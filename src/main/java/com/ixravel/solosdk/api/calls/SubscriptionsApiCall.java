/*
 * Sends meal-plan subscription requests. Each method reads headers from ApiHeaders, builds the
 * Call on the SubscriptionsHandler made in the constructor, and passes it straight to the
 * inherited call helper with the listener, all in one expression. Identifiers and bodies go to the
 * handler unchanged.
 */
package com.ixravel.solosdk.api.calls;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiConnector;
import com.ixravel.solosdk.api.ApiHeaders;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.handlers.SubscriptionsHandler;

@SuppressWarnings("ALL")
public class SubscriptionsApiCall extends BaseCall {

    private SubscriptionsHandler handler;
    /**
     * Each call creates a new instance and a new handler.
     */
    public static SubscriptionsApiCall getInstance() {return new SubscriptionsApiCall();}

    private SubscriptionsApiCall() {
        handler = ApiConnector.getInstance().createService(SubscriptionsHandler.class);
    }

    public void getMealPlans(ApiRequestListener callback) {
        call(handler.getMealPlans(ApiHeaders.getInstance().getHeaders()), callback);
    }

    public void getMealPlan(String planId, ApiRequestListener callback) {
        call(handler.getMealPlan(ApiHeaders.getInstance().getHeaders(), planId), callback);
    }

    public void getDeliverySlots(ApiRequestListener callback) {
        call(handler.getDeliverySlots(ApiHeaders.getInstance().getHeaders()), callback);
    }

    public void getCustomerMeals(String customerId, ApiRequestListener callback) {
        call(handler.getCustomerMeals(ApiHeaders.getInstance().getHeaders(), customerId), callback);
    }

    public void getCustomerSetMeals(String planId, String customerId, ApiRequestListener callback) {
        // planId comes before customerId here, so callers must keep this order.
        call(handler.getCustomerSetMeals(ApiHeaders.getInstance().getHeaders(), planId, customerId), callback);
    }

    public void createCustomerMeal(String customerId, JsonObject body, ApiRequestListener callback) {
        call(handler.createCustomerMeal(ApiHeaders.getInstance().getHeaders(), customerId, body), callback);
    }

    public void updateCustomerMeal(String customerId, String mealId, JsonObject body, ApiRequestListener callback) {
        // Identifiers go first in the order customerId, then mealId, and the JsonObject body goes
        // last.
        call(handler.updateCustomerMeal(ApiHeaders.getInstance().getHeaders(), customerId, mealId, body), callback);
    }

    public void pauseSubscription(String customerId, String subId, ApiRequestListener callback) {
        // Only the two identifiers are sent, with no body, in the order customerId then subId.
        call(handler.pauseSubscription(ApiHeaders.getInstance().getHeaders(), customerId, subId), callback);
    }
}
