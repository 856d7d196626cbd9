/*
 * Sets up process-wide services once, when the app process starts. It brings up Firebase and
 * Facebook app events, then the local database and the app's utility singletons, then the Solo API
 * client, and finally Adjust tracking. The order matters where a later step reads an earlier one:
 * the Solo language is chosen from LocaleUtil, so LocaleUtil.init has to run first. Adjust is
 * configured in initAdjust. A callback registered on the application then feeds it activity resume
 * and pause events, so its sessions follow whichever activity is in front. attachBaseContext
 * installs MultiDex before onCreate runs.
 */
package com.ixravel.bk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixravel.bk.database.AppDatabase;
import com.ixravel.bk.firebase.FirebaseApiConnector;
import com.ixravel.bk.font.FontHandler;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.EnvUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.SoloApi;
import com.ixravel.solosdk.api.SoloAuth;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before FirebaseCrashlytics.getInstance further down, which needs the default
        // Firebase app to exist.
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);

        FirebaseApiConnector.init();
        AppEventsLogger.activateApp(this);

        AppDatabase.init(this);
        AuthUtil.init(this);
        CacheUtil.init(this);
        LocaleUtil.init(this);
        FontHandler.init(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // The backend base URL comes from EnvUtil, so the environment is picked there and not in
        // this class.
        SoloApi.init(this, EnvUtil.getEnvironmentUrl(), "YOUR_SOLO_API_KEY");
        // Maps the app language to a Solo locale tag. English gives "en-us" and Arabic gives
        // "ar-sa"; any other language falls through to "fr".
        SoloAuth.getInstance().setLanguage(LocaleUtil.getInstance().isEnglish() ? "en-us" :
                LocaleUtil.getInstance().isArabic() ? "ar-sa" : "fr");
        SoloApi.getInstance().setDebug(false);

        // Adjust is started before the lifecycle callbacks are registered. Because this is
        // Application.onCreate, both happen before any activity is created, so the first
        // activity's resume is also reported.
        initAdjust();
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by the time the SDK setup in onCreate needs them.
        MultiDex.install(this);
    }

    /**
     * Builds the Adjust configuration for the "production" environment. Every listener attached
     * here only writes the callback data to AppLogger and changes no app state.
     */
    private void initAdjust() {
        AdjustConfig config = new AdjustConfig(this,
                "YOUR_ADJUST_APP_TOKEN",
                "production");
        // Lets Adjust keep sending tracking data while the app is in the background.
        config.setSendInBackground(true);

        config.setOnAttributionChangedListener(attribution -> {
            AppLogger.info("Adjust - Attribution callback called!");
            AppLogger.info("Adjust - Attribution: " + attribution.toString());
        });
        config.setOnEventTrackingSucceededListener((AdjustEventSuccess eventSuccessResponseData) -> {
            AppLogger.info("Adjust - Event success callback called!");
            AppLogger.info("Adjust - Event success data: " + eventSuccessResponseData.toString());
        });
        config.setOnEventTrackingFailedListener((AdjustEventFailure eventFailureResponseData) -> {
            AppLogger.info("Adjust - Event failure callback called!");
            AppLogger.info("Adjust - Event failure data: " + eventFailureResponseData.toString());
        });
        config.setOnSessionTrackingSucceededListener((AdjustSessionSuccess sessionSuccessResponseData) -> {
            AppLogger.info("Adjust - Session success callback called!");
            AppLogger.info("Adjust - Session success data: " + sessionSuccessResponseData.toString());
        });
        config.setOnSessionTrackingFailedListener((AdjustSessionFailure sessionFailureResponseData) -> {
            AppLogger.info("Adjust - Session failure callback called!");
            AppLogger.info("Adjust - Session failure data: " + sessionFailureResponseData.toString());
        });

        // All listeners are attached before this call, so the configuration passed in already
        // carries them.
        Adjust.onCreate(config);
    }

    /**
     * Forwards only resume and pause to Adjust, and the other callbacks do nothing. Because the
     * class is static and nested, it holds no reference to the application instance.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            // When the app moves from one activity to another, the pause of the old activity and
            // the resume of the new one keep the Adjust session marked active.
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
