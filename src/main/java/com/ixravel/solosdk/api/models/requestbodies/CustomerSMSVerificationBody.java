/*
 * Gson sends the code under "code" exactly as passed; no trimming or digit check happens here, so
 * callers validate it first.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The SMS code that verifies a customer.
 */
public class CustomerSMSVerificationBody {

    @SerializedName("code")
    @Expose
    private String code;

    public CustomerSMSVerificationBody(String code) {
        this.code = code;
    }
}
