/*
 * Gson writes these three strings under first-name, last-name and mobile; the constructor is the
 * only way to set them, and with Gson's default settings a null argument is left out of the body.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Creates a guest customer from a name and a mobile number.
 */
public class GuestBody {

    @SerializedName("first-name")
    @Expose
    private String firstName;
    @SerializedName("last-name")
    @Expose
    private String lastName;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public GuestBody(String firstName, String lastName, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
    }
}
