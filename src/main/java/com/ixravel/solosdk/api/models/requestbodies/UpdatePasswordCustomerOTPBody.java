package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sets a new password, confirmed with the one-time code the customer received.
 */
public class UpdatePasswordCustomerOTPBody {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("password")
    @Expose
    private String password;

    public UpdatePasswordCustomerOTPBody(String code, String password) {
        this.code = code;
        this.password = password;
    }
}
