// Stand-in for the Facebook Android SDK's FacebookCallback (com.facebook, facebook-core): how a login
// ends, as LoginManager reports it (see FacebookSdk for why the SDK is stood in for).
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
