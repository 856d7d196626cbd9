/*
 * Gson fills id and type from the top level of the resource and the coupon's fields from
 * "attributes". That field starts as an empty CouponAttributes, so a response without the key
 * still gives an object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A coupon resource, looked up by its code.
 */
public class Coupon implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private CouponAttributes attributes = new CouponAttributes();

    public String getId() {
        return id;
    }

    public CouponAttributes getAttributes() {
        return attributes;
    }
}
