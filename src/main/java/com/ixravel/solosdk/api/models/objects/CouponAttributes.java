/*
 * Gson fills both fields from the keys of the same name. Each starts as an empty string, so a
 * missing key gives "" rather than null. Only the code has a setter.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a coupon: its code and a description.
 */
public class CouponAttributes implements Serializable {

    @SerializedName("code")
    private String code = "";

    @SerializedName("description")
    private String description = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }
}
