// Stand-in for the Facebook Android SDK's LoginResult (com.facebook.login, facebook-login): the access
// token a successful login hands over. See com.facebook.FacebookSdk for why the SDK is stood in for.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
