// Stand-in for the Facebook Android SDK's CallbackManager (com.facebook, facebook-core): the activity
// hands it every onActivityResult, and it passes the result on to the callback registered for that
// request code (LoginManager registers the login's). See FacebookSdk for why the SDK is stood in for.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    /** True when a registered callback took the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
