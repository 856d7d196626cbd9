// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): a crash-reporting service that
// needs its Gradle plugin's build id and Google's servers, neither of which a build here has. The
// app only switches collection on; the stand-in keeps that switch.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
