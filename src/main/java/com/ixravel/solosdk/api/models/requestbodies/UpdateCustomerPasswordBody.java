/*
 * Carries the same profile keys as UpdateCustomerBody plus "password", which is the fifth
 * constructor argument after mobile. The four public profile fields are assigned after
 * construction, as in the other profile bodies.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile update together with a new password. The profile fields after the constructor are optional and left out of the JSON while null.
 */
public class UpdateCustomerPasswordBody {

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
     * Written exactly as the caller passed it; nothing here trims it or checks its length.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("nationality")
    @Expose
    public String nationality;
    @SerializedName("favorite-meal")
    @Expose
    public String favoriteMeal;
    /**
     * Like gender, nationality and favoriteMeal, set by assignment after construction; the class
     * imposes no date format on it.
     */
    @SerializedName("birth-date")
    @Expose
    public String birthDate;

    public UpdateCustomerPasswordBody(String firstName, String lastName, String email, String mobile, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
        this.password = password;
    }
}
