package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks Hyperpay for a checkout id for an order.
 */
public class HyperpayCheckoutBody {

    @SerializedName("order-id")
    @Expose
    private String orderId;

    public HyperpayCheckoutBody(String orderId) {
        this.orderId = orderId;
    }
}
