/*
 * Gson writes only the email and mobile keys; the constructor takes them in that order, and as
 * both are Strings a swapped call still compiles.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Updates only the email address and the mobile number.
 */
public class UpdateCustomerEmailMobileBody {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public UpdateCustomerEmailMobileBody(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }
}
