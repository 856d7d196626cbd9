package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in with a mobile number and a password; guest sign-in sends the SMS code as the password.
 */
public class LoginBody {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("password")
    @Expose
    private String password;

    public LoginBody(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
