/*
 * Gson writes the provider number, the token and the secret under their own keys; unlike the
 * Google and Facebook bodies this one carries the extra "secret" string, and the provider comes
 * from the caller.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Social sign-in with a Twitter token and secret (provider 2).
 */
public class LoginTwitterBody {

    @SerializedName("provider")
    @Expose
    private int provider;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("secret")
    @Expose
    private String secret;

    public LoginTwitterBody(int provider, String token, String secret) {
        this.provider = provider;
        this.token = token;
        this.secret = secret;
    }
}
