package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a new password to be sent to this mobile number.
 */
public class ForgotPasswordBody {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public ForgotPasswordBody(String mobile) {
        this.mobile = mobile;
    }
}
