// Stand-in for the Facebook Android SDK's FacebookException (com.facebook, facebook-core): the error a
// login reports to FacebookCallback.onError (see FacebookSdk for why the SDK is stood in for).
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
