package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks Hyperpay for the status of a checkout.
 */
public class HyperpayPaymentStatusBody {

    @SerializedName("checkout-id")
    @Expose
    private String checkoutId;

    public HyperpayPaymentStatusBody(String checkoutId) {
        this.checkoutId = checkoutId;
    }
}
