/*
 * Gson sends the customer id and the mobile under customer-id and mobile; the constructor sets
 * both together, and nothing here requires either to be present.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the verification SMS to be sent again.
 */
public class ResendSMSBody {

    @SerializedName("customer-id")
    @Expose
    private String customerId;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public ResendSMSBody(String customerId, String mobile) {
        this.customerId = customerId;
        this.mobile = mobile;
    }
}
