/*
 * Request body that sends a customer id with one contact identifier: mobile-cic, cic or mobile.
 * Each setter writes its own field and nulls the other two, so at most one identifier is set at a
 * time. Under Gson's default settings, the null ones are dropped from the JSON.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizeProviderBody {

    @SerializedName("customer-id")
    @Expose
    private int customerId;
    @SerializedName("mobile-cic")
    @Expose
    private String mobileCic;
    @SerializedName("cic")
    @Expose
    private String cic;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public AuthorizeProviderBody(int customerId, String mobileCic) {
        this.customerId = customerId;
        this.mobileCic = mobileCic;
        this.cic = null;
        this.mobile = null;
    }

    /**
     * Leaves all three identifiers null, so only customer-id is written until one of the setters
     * is called.
     */
    public AuthorizeProviderBody(int customerId) {
        this.customerId = customerId;
        this.mobileCic = null;
        this.cic = null;
        this.mobile = null;
    }

    public void setMobileCic(String mobileCic) {
        this.mobileCic = mobileCic;
        this.cic = null;
        this.mobile = null;
    }

    public void setMobile(String mobile) {
        this.mobileCic = null;
        this.cic = null;
        this.mobile = mobile;
    }

    public void setCic(String cic) {
        this.mobileCic = null;
        this.cic = cic;
        this.mobile = null;
    }
}
