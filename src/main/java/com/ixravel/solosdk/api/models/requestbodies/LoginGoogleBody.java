/*
 * Gson writes the provider number and the token under "provider" and "token"; the provider is
 * taken from the caller as is, with no value fixed here.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Social sign-in with a Google token (provider 1).
 */
public class LoginGoogleBody {

    @SerializedName("provider")
    @Expose
    private int provider;
    @SerializedName("token")
    @Expose
    private String token;

    public LoginGoogleBody(int provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
