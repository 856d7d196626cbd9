/*
 * Splash screen that settles the country and language before the main screen opens. onCreate
 * builds a SplashPresenter, asks it for a default country and gives it a Geocoder in the current
 * app language; onResume then passes the recreate flag and starts the presenter. The presenter
 * calls back through the View methods here. Location settings and permission checks lead either to
 * a FusedLocationProvider fix or to setDefaultCountry. proceed waits for the splash GIF to finish
 * a loop before opening MainActivity.
 */
package com.ixravel.bk.splash;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.country.CountriesDialogFragment;
import com.ixravel.bk.country.SupportedCountryData;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.router.RouterActivity;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.JsonAssetUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.SoloApi;
import com.ixravel.solosdk.api.SoloAuth;

import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.splash)
    ImageView splash;

    /**
     * Built in onCreate with this view, and setPresenter can replace it; the callbacks below all
     * use it, so it must be set before any of them run.
     */
    private SplashContract.Presenter splashPresenter;
    /**
     * Kept across resumes: it changes only when the current intent carries a "recreate" extra, so
     * once true it stays true until an intent sets it false.
     */
    private boolean recreate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A non-empty "deep-link" extra is forwarded as data to RouterActivity and this activity
        // is finished instead of showing the splash.
        String deepLink = getIntent().getStringExtra("deep-link");

        if (deepLink != null && !deepLink.isEmpty()) {
            Intent open = new Intent(SplashActivity.this, RouterActivity.class);
            open.setData(Uri.parse(deepLink));
            startActivity(open);
            finish();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);
        // The presenter must exist before setDefaultCountryNew and setGeocoder below, and before
        // onResume calls start.
        splashPresenter = new SplashPresenter(this);
        splashPresenter.setDefaultCountryNew();

        // Geocoder results follow the app language: "ar-sa" gives Locale ar_SA, "fr" gives plain
        // fr, and any other value keeps en_US.
        Locale geoCoderLanguage;
        geoCoderLanguage = new Locale("en", "us");
        if (LocaleUtil.getInstance().getLanguage().equals("ar-sa")) {
            geoCoderLanguage = new Locale("ar", "sa");
        } else if (LocaleUtil.getInstance().getLanguage().equals("fr")) {
            geoCoderLanguage = new Locale("fr", "");
        }
        splashPresenter.setGeocoder(new Geocoder(this, geoCoderLanguage));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached after the location-settings resolution dialog started in initializeLocation. The
        // result code is not checked; only whether fine location is now granted decides between a
        // location fix and the default country.
        if (requestCode == Values.PERMISSION_LOCATION) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                splashPresenter.setDefaultCountry();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request arrives with empty results. In that case the default country is
        // used.
        if (grantResults.length > 0) {
            // Only Values.PERMISSION_LOCATION is handled here; non-empty results for other codes
            // are ignored.
            switch (requestCode) {
                case Values.PERMISSION_LOCATION:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                    } else {
                        splashPresenter.setDefaultCountry();
                    }
                    break;
            }
        } else if (requestCode == 1) {
            splashPresenter.setDefaultCountry();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getIntent returns the latest intent because onNewIntent stores it, so an intent
        // delivered to a running instance is the one read here.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("recreate"))
                recreate = b.getBoolean("recreate");
        }
        splashPresenter.setRecreate(recreate);
        // start is called on every resume, including returns from the permission prompt or the
        // location-settings dialog.
        splashPresenter.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    /**
     * Sends the user to the home screen without calling super, so the splash is not finished and
     * its task simply goes to the background.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        this.splashPresenter = presenter;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void initializeLocation() {

        // Describes only the accuracy needed for the settings check below, and no updates are
        // requested with it. The interval is 1000 * 60 = 60000 ms.
        LocationRequest mLocationRequest = LocationRequest.create(); //for requesting user to turn on location if location is off
        long UPDATE_INTERVAL = 1000 * 60;
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(UPDATE_INTERVAL);
        mLocationRequest.setSmallestDisplacement(0);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // setAlwaysShow makes the resolution dialog offer to turn location on without a "never"
        // choice.
        builder.setAlwaysShow(true);

        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            // getResult throws ApiException when the device settings do not meet
                            // the request; success goes straight on to the permission check in
                            // getLocation.
                            task.getResult(ApiException.class);
                            getLocation();
                        } catch (ApiException exception) {
                            exception.printStackTrace();
                            switch (exception.getStatusCode()) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // The system dialog's outcome comes back through
                                        // onActivityResult under Values.PERMISSION_LOCATION.
                                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                                        resolvable.startResolutionForResult(SplashActivity.this, Values.PERMISSION_LOCATION);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                // Any other status code, including this one, falls back to the
                                // default country.
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    AppLogger.error("Settings change unavailable");
                                    splashPresenter.setDefaultCountry();
                                    break;
                                default:
                                    splashPresenter.setDefaultCountry();
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void getLocation() {
        // Runtime permission applies from Android M on. Below that, or once permission is granted,
        // a fused provider is handed to the presenter straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // no request while the system wants a rationale shown; the default country is used
                splashPresenter.setDefaultCountry();
            } else {
                // The answer arrives in onRequestPermissionsResult under
                // Values.PERMISSION_LOCATION.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Values.PERMISSION_LOCATION);
            }
        } else {
            splashPresenter.getLocation(new FusedLocationProvider(SplashActivity.this));
        }
    }

    @Override
    public List<SupportedCountryData> getCountries() {
        return CacheUtil.getSupportedCountries(this);
    }

    @Override
    public void animateLogo(boolean isComingFromBackground, Intent intent) {
    }

    @Override
    public void recreate() {
        // Restarts the splash with a "recreate" extra and finishes this instance; onResume of the
        // new one then passes true to the presenter.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("recreate", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void proceed(final boolean isComingFromBackground, final boolean isTimeOut) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The splash ImageView must hold a GifDrawable, because a different drawable
                    // makes this cast throw.
                    GifDrawable gifDrawable = (GifDrawable) splash.getDrawable();
                    // MainActivity opens when a loop of the GIF completes, so the wait depends on
                    // the GIF's own length. The callback posts back to the UI thread before
                    // starting the activity.
                    gifDrawable.addAnimationListener(new AnimationListener() {
                        @Override
                        public void onAnimationCompleted(int loopNumber) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent home = new Intent(SplashActivity.this, MainActivity.class);
                                    // The "home" and "fromSplash" extras and the transition match
                                    // the fallback in the catch below.
                                    home.putExtra("home", true);
                                    home.putExtra("fromSplash", true);
                                    startActivity(home);
                                    finish();
                                    overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
                                }
                            });
                        }
                    });
                }
            });
        }catch (Exception e){
            // Fallback when setting up the listener throws: MainActivity opens at once.
            // runOnUiThread runs the block at once only when already on the UI thread, so only
            // then does a failure inside it reach this catch.
            Intent home = new Intent(SplashActivity.this, MainActivity.class);
            home.putExtra("home", true);
            home.putExtra("fromSplash", true);
            startActivity(home);
            finish();
            overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            e.printStackTrace();
        }
    }

    @Override
    public String getDefaultTranslations() {
        // The active country must already be cached. Its two-letter code is compared ignoring
        // case, so "ae" and "AE" both pick bkuaetranslations.json, and any code other than EG, MA
        // or AE falls back to bksauditranslation.json.
        SupportedCountryData activeCountry = CacheUtil.getInstance().getCountry();
        if (activeCountry.getIsoCountryCode2().equalsIgnoreCase("EG")) {
            return JsonAssetUtil.getJsonObjectAsset(this, "bkegypttranslations.json").toString();
        } else if (activeCountry.getIsoCountryCode2().equalsIgnoreCase("MA")) {
            return JsonAssetUtil.getJsonObjectAsset(this, "bkmoroccotranslation.json").toString();
        } else if (activeCountry.getIsoCountryCode2().equalsIgnoreCase("AE")) {
            return JsonAssetUtil.getJsonObjectAsset(this, "bkuaetranslations.json").toString();
        } else {
            return JsonAssetUtil.getJsonObjectAsset(this, "bksauditranslation.json").toString();
        }
    }

    @Override
    public void showForceUpdate(String message, String url) {
        // The dialog has an empty title, and its button labels come from the cached translations
        // for "update" and "cancel".
        showAlertDialog(
                "",
                message,
                CacheUtil.getInstance().getTranslations("update"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!url.isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else {
                            String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                anfe.printStackTrace();
                            }
                        }
                    }
                },
                CacheUtil.getInstance().getTranslations("cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel dismisses the dialog and finishes the splash.
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    @Override
    public void showError(final String message) {
        // Posted to the UI thread so the presenter may call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlertDialog("", message);
            }
        });
    }

    @Override
    public void getSoloDriver() {
        FirebaseOptions opt;
        opt = new FirebaseOptions.Builder()
                .setProjectId("YOUR_FIREBASE_PROJECT_ID")
                .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
                .setApiKey("YOUR_FIREBASE_API_KEY")
                .build();
        boolean containsApp = false;
        FirebaseApp soloDriver = null;
        // An app with this name may already exist from an earlier splash in the same process.
        // FirebaseApp.initializeApp throws for a duplicate name, so an existing one is reused.
        for (FirebaseApp app :
                FirebaseApp.getApps(this)) {
            if (app.getName().equals("com.solo.driver_android")) {
                containsApp = true;
                soloDriver = app;
                break;
            }
        }

        if (!containsApp)
            soloDriver = FirebaseApp.initializeApp(this, opt, "com.solo.driver_android");

        splashPresenter.setSoloDriver(soloDriver);
    }

    @Override
    public void initializeSoloApi(String base) {
        // The application and concept keys are read from the cache, so they must be stored before
        // the presenter calls this.
        SoloApi.init(SplashActivity.this,base, CacheUtil.getInstance().getApplicationKey(), CacheUtil.getInstance().getConceptKey());
        // English maps to "en-us", Arabic to "ar-sa", and any other language to "fr".
        SoloAuth.getInstance().setLanguage(LocaleUtil.getInstance().isEnglish()? "en-us" : LocaleUtil.getInstance().isArabic()? "ar-sa" : "fr");
        SoloApi.getInstance().setDebug(false);
    }

    @Override
    public void setLanguage(SupportedCountryData country) {
        // The language changes only when the current value matches neither of the country's
        // languages. For example, a current "fr" with primary "ar" and secondary "en" switches to
        // "ar", while a current "en" is kept.
        if (!LocaleUtil.getInstance().getLanguageValue().equalsIgnoreCase(country.getLangPrimary()) &&
                !LocaleUtil.getInstance().getLanguageValue().equalsIgnoreCase(country.getLangSecondary())) {
            String language = country.getLangPrimary();
            LocaleUtil.getInstance().setLanguage(language);
            LocaleUtil.getInstance().setLocale(this);
            // A fresh Configuration that carries only the new locale is applied to this activity's
            // resources, so later resource lookups use that language.
            Configuration config = new Configuration();
            config.locale = new Locale(language);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    @Override
    public void showCountries(CountriesDialogFragment.OnAction onAction) {
        CountriesDialogFragment countries = CountriesDialogFragment.newInstance(onAction);
        // showNow commits the fragment at once, so getDialog below already returns the shown
        // dialog.
        countries.showNow(getSupportFragmentManager(), "countries");
        // Closed without a choice: the presenter keeps the provisional country.
        countries.getDialog().setOnDismissListener(dialog -> splashPresenter.setDefaultCountry());
    }

}
