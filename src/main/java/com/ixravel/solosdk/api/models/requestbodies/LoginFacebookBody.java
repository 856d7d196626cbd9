/*
 * Serialised by Gson as a "provider" number and a "token" string; the class stores whichever
 * provider value the caller passes and fixes none itself.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Social sign-in with a Facebook access token (provider 4).
 */
public class LoginFacebookBody {

    @SerializedName("provider")
    @Expose
    private int provider;
    @SerializedName("token")
    @Expose
    private String token;

    public LoginFacebookBody(int provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
