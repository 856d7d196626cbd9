/*
 * Gson sends the customer under "customer" and the code under "coupon-code"; both are Strings, so
 * callers must keep the constructor order with the customer first.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Validates a coupon code for a customer.
 */
public class ValidatePromoBody {

    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("coupon-code")
    @Expose
    private String couponCode;

    public ValidatePromoBody(String customer, String couponCode) {
        this.customer = customer;
        this.couponCode = couponCode;
    }
}
