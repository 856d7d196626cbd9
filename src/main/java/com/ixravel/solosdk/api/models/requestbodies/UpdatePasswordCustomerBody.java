/*
 * Gson sends only the "password" key; unlike UpdatePasswordCustomerOTPBody, no one-time code goes
 * with it.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sets a new password for the customer.
 */
public class UpdatePasswordCustomerBody {

    @SerializedName("password")
    @Expose
    private String password;

    public UpdatePasswordCustomerBody(String password) {
        this.password = password;
    }
}
