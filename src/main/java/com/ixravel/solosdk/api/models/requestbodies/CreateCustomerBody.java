/*
 * Gson writes this object as the sign-up request body. The nine private fields come from the
 * constructor, while the four public profile fields are set by plain assignment after construction
 * and stay null until then. Keys use hyphens, such as first-name, account-type, social-id and
 * birth-date.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up of a customer. The profile fields after the constructor are optional and left out of the JSON while null.
 */
public class CreateCustomerBody {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("first-name")
    @Expose
    private String firstName;
    @SerializedName("last-name")
    @Expose
    private String lastName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * status and accountType are free strings; nothing here checks them against a set of allowed
     * values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("account-type")
    @Expose
    private String accountType;
    /**
     * Passed through as given; the class does not tie it to the account type.
     */
    @SerializedName("social-id")
    @Expose
    private String socialId;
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
     * A plain string; no date format is applied here, so the caller decides the exact text sent,
     * for example "1992-07-15".
     */
    @SerializedName("birth-date")
    @Expose
    public String birthDate;

    public CreateCustomerBody(String username, String password, String firstName, String lastName, String mobile, String email, String status, String accountType, String socialId) {
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.email = email;
        this.status = status;
        this.accountType = accountType;
        this.socialId = socialId;
    }
}
