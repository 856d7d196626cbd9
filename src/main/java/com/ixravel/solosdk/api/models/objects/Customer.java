package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer resource, as the login and customer endpoints return it under "data".
 */
public class Customer implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("attributes")
    private CustomerAttributes attributes = new CustomerAttributes();

    public String getId() {
        return id;
    }

    public CustomerAttributes getAttributes() {
        return attributes;
    }
}
