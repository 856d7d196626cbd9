// Stand-in for the Facebook Android SDK's AccessToken (com.facebook, facebook-core): the token a login
// hands over; the current one is kept until logout.
// See FacebookSdk for why the SDK is stood in for.
package com.facebook;

public final class AccessToken {

    private static volatile AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
