/*
 * Gson writes the order id and an int point count; nothing here marks whether the points are
 * collected or redeemed, nor checks that the count is positive.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Collects or redeems loyalty points for an order.
 */
public class LoyaltyPointsBody {

    @SerializedName("order-id")
    @Expose
    private String orderId;
    @SerializedName("points")
    @Expose
    private int points;

    public LoyaltyPointsBody(String orderId, int points) {
        this.orderId = orderId;
        this.points = points;
    }
}
