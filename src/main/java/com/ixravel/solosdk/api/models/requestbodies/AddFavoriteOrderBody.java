package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds a past order to the customer's favourite orders.
 */
public class AddFavoriteOrderBody {

    @SerializedName("order-id")
    @Expose
    private String orderId;

    public AddFavoriteOrderBody(String orderId) {
        this.orderId = orderId;
    }
}
