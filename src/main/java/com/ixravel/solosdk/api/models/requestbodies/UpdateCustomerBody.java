/*
 * Gson writes the four private fields given to the constructor plus the four public profile fields
 * that callers assign afterwards. Unlike UpdateCustomerPasswordBody it carries no password, while
 * the names, email and mobile all go out together on every update built this way.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile update. The profile fields after the constructor are optional and left out of the JSON while null.
 */
public class UpdateCustomerBody {

    @SerializedName("first-name")
    @Expose
    private String firstName;
    @SerializedName("last-name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Public and not set by the constructor: assign it before the body is handed to Gson, because
     * only the values present at serialisation are sent.
     */
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("nationality")
    @Expose
    public String nationality;
    @SerializedName("favorite-meal")
    @Expose
    public String favoriteMeal;
    @SerializedName("birth-date")
    @Expose
    public String birthDate;

    public UpdateCustomerBody(String firstName, String lastName, String email, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
    }
}
