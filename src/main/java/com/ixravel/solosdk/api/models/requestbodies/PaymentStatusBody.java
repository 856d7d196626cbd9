/*
 * Gson sends the status string under "status" unchanged; the class accepts any text as its only
 * value.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports the status of an order's payment.
 */
public class PaymentStatusBody {

    @SerializedName("status")
    @Expose
    private String status;

    public PaymentStatusBody(String status) {
        this.status = status;
    }
}
