/*
 * A one-key body: Gson writes only "email", so the names and mobile of the profile are not sent
 * with it.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Updates only the email address.
 */
public class UpdateCustomerEmailBody {

    @SerializedName("email")
    @Expose
    private String email;

    public UpdateCustomerEmailBody(String email) {
        this.email = email;
    }
}
