/*
 * Gson reads the customer fields from the resource's hyphenated keys. The name, contact, account
 * and token fields are private with getters and start empty. Gender, nationality, favourite meal
 * and birth date are public and start null, so a caller has to check those for null. Only the two
 * names, the email and the mobile have setters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The attributes of a customer resource.
 */
public class CustomerAttributes implements Serializable {

    @SerializedName("first-name")
    private String firstName = "";

    @SerializedName("last-name")
    private String lastName = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("mobile")
    private String mobile = "";

    @SerializedName("account-type")
    private String accountType = "";

    /**
     * provider is numeric and defaults to 0 when the key is missing.
     */
    @SerializedName("provider")
    private int provider = 0;

    @SerializedName("status")
    private String status = "";

    /**
     * The token comes inside the customer attributes and has no setter, so its value is only ever
     * the one from the response.
     */
    @SerializedName("token")
    private String token = "";

    @SerializedName("gender")
    public String gender;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("favorite-meal")
    public String favoriteMeal;

    @SerializedName("birth-date")
    public String birthDate;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccountType() {
        return accountType;
    }

    public int getProvider() {
        return provider;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
