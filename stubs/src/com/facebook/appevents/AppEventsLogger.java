// Stand-in for the Facebook Android SDK's AppEventsLogger (com.facebook.appevents, facebook-core). The
// SDK would send the app-activation event to Facebook; this one writes it to the log, with the
// application id. See com.facebook.FacebookSdk for why the SDK is stood in for.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

import com.facebook.FacebookSdk;

public class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    public static void activateApp(Application application) {
        Log.i(TAG, "activate app " + application.getPackageName() + " (Facebook application " + FacebookSdk.getApplicationId() + ")");
    }
}
