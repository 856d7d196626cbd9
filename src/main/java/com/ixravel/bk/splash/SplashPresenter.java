package com.ixravel.bk.splash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.ixravel.bk.base.StartupPresenter;
import com.ixravel.bk.country.SupportedCountryData;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.EnvUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.models.objects.AndroidForceUpdate;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.ForceUpdate;

import java.io.IOException;
import java.util.List;

/**
 * Presenter for the splash screen. It settles the country first (the cached one, or on first
 * launch the one the device is located in, or the user's pick when no location can be had,
 * falling back to the device locale's country), applies
 * its keys and language, then runs the shared startup chain (translations, application, menu)
 * and hands over to the main screen once the menu is parsed. A forced update stops the chain.
 * If the country or the chain takes too long, the splash moves on anyway.
 */
public class SplashPresenter extends StartupPresenter implements SplashContract.Presenter, FusedLocationProvider.LocationResultCallback {

    /** How long the first launch waits for a location before keeping the default country. */
    private static final long COUNTRY_TIMEOUT = 15 * 1000;
    /** How long the startup chain may take before the splash moves on without a fresh menu. */
    private static final long START_TIMEOUT = 20 * 1000;

    private final SplashContract.View splashView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countryTimeout = () -> settleCountry(null);
    private final Runnable startTimeout = () -> {
        // A forced update still stops the splash; getRemoteConfig then marks it as moved on.
        getRemoteConfig();
        moveOn(true);
    };

    private Geocoder geocoder;
    private FusedLocationProvider fusedLocationProvider;
    private FirebaseApp soloDriver;
    private boolean recreate = false;
    /** True on a first launch, when no country was cached and the device location decides it. */
    private boolean locateCountry = false;
    private boolean locationRequested = false;
    private boolean countryAsked = false;
    private boolean countrySettled = false;
    private boolean started = false;
    private boolean movedOn = false;

    public SplashPresenter(SplashContract.View splashView) {
        this.splashView = splashView;
        this.splashView.setPresenter(this);
    }

    /**
     * Runs on every resume; the country search and the startup chain each start only once.
     */
    @Override
    public void start() {
        splashView.setupViews();
        splashView.setupFonts();
        splashView.setupTranslations();
        splashView.getSoloDriver();

        if (countrySettled) {
            startChain();
        } else if (recreate || !locateCountry) {
            // A relaunched splash already has its country.
            settleCountry(null);
        } else if (!locationRequested) {
            locationRequested = true;
            handler.postDelayed(countryTimeout, COUNTRY_TIMEOUT);
            splashView.initializeLocation();
        }
    }

    @Override
    public void setRecreate(boolean isRecreate) {
        this.recreate = isRecreate;
    }

    @Override
    public void setGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    @Override
    public void setSoloDriver(FirebaseApp soloDriver) {
        this.soloDriver = soloDriver;
    }

    /**
     * Applies the cached country again (its keys and language), or on a first launch a
     * provisional one from the device locale, so that the API has keys before anything is sent.
     */
    @Override
    public void setDefaultCountryNew() {
        SupportedCountryData cached = CacheUtil.getInstance().getCountry();
        if (cached != null) {
            countrySettled = true;
            applyCountry(cached);
        } else {
            locateCountry = true;
            SupportedCountryData country = getDefaultCountry();
            if (country != null) {
                applyCountry(country);
            }
        }
    }

    /**
     * No location can be had: on a first launch the user picks the country (the picker's
     * choice settles it; closed without one, the provisional country stays).
     */
    @Override
    public void setDefaultCountry() {
        if (locateCountry && !countrySettled && !countryAsked) {
            countryAsked = true;
            handler.removeCallbacks(countryTimeout);
            splashView.showCountries(this::settleCountry);
        } else {
            settleCountry(null);
        }
    }

    @Override
    public void getLocation(FusedLocationProvider fusedLocationProvider) {
        if (this.fusedLocationProvider != null) {
            this.fusedLocationProvider.disconnect();
        }
        this.fusedLocationProvider = fusedLocationProvider;
        this.fusedLocationProvider.setLocationResultCallback(this);
        this.fusedLocationProvider.connect();
    }

    /**
     * One fix is enough. The country is looked up off the main thread, because the geocoder
     * blocks.
     */
    @Override
    public void getNewFusedLocation(Location location) {
        fusedLocationProvider.disconnect();
        if (countrySettled) {
            return;
        }
        new Thread(() -> {
            SupportedCountryData located = getCountryAt(location);
            handler.post(() -> settleCountry(located));
        }).start();
    }

    /**
     * Shows the update prompt when the application asks for a newer version than this one, and
     * stops the splash there: cancelling the prompt closes the app.
     */
    @Override
    public void getRemoteConfig() {
        if (!movedOn && isUpdateRequired()) {
            AndroidForceUpdate forceUpdate = getForceUpdate();
            String message = forceUpdate.getMessage();
            if (message == null || message.isEmpty()) {
                message = CacheUtil.getInstance().getTranslations("force_update", "A new version of the app is available. Please update to continue.");
            }
            String url = forceUpdate.getUrl() == null ? "" : forceUpdate.getUrl();
            movedOn = true;
            handler.removeCallbacks(startTimeout);
            splashView.showForceUpdate(message, url);
        }
    }

    /**
     * Reached once the application is fetched (or failed): a forced update stops here, otherwise
     * the session is reset and the menu loads.
     */
    @Override
    public void proceed() {
        getRemoteConfig();
        if (movedOn) {
            return;
        }
        super.proceed();
    }

    @Override
    protected String getDefaultTranslations() {
        return splashView.getDefaultTranslations();
    }

    @Override
    protected void onMenuParsed() {
        moveOn(false);
    }

    private void startChain() {
        if (started) {
            return;
        }
        started = true;
        handler.postDelayed(startTimeout, START_TIMEOUT);
        getTranslations();
    }

    /**
     * Ends the country search. A located country other than the current one is applied; when
     * that changes the language, the splash is relaunched so the new language takes effect, and
     * the relaunched splash runs the chain.
     */
    private void settleCountry(SupportedCountryData located) {
        if (countrySettled) {
            return;
        }
        countrySettled = true;
        handler.removeCallbacks(countryTimeout);
        if (fusedLocationProvider != null) {
            fusedLocationProvider.disconnect();
        }

        SupportedCountryData current = CacheUtil.getInstance().getCountry();
        if (located != null && (current == null || !located.getIsoCountryCode2().equalsIgnoreCase(current.getIsoCountryCode2()))) {
            String languageBefore = LocaleUtil.getInstance().getLanguageValue();
            applyCountry(located);
            if (!languageBefore.equalsIgnoreCase(LocaleUtil.getInstance().getLanguageValue())) {
                splashView.recreate();
                return;
            }
        }
        startChain();
    }

    /**
     * Caches the country with its application and concept keys, switches to one of its
     * languages, and sets the API up with those keys.
     */
    private void applyCountry(SupportedCountryData country) {
        CacheUtil.getInstance().setCountry(country);
        CacheUtil.getInstance().setApplicationKey(country.getSoloApp());
        CacheUtil.getInstance().setConceptKey(country.getConceptId());
        splashView.setLanguage(country);
        splashView.initializeSoloApi(EnvUtil.getEnvironmentUrl());
    }

    /**
     * The supported country of the device's own locale (the system's, which BaseActivity's
     * language-only default does not replace), else the first supported one; null when the list
     * is empty.
     */
    private SupportedCountryData getDefaultCountry() {
        List<SupportedCountryData> countries = splashView.getCountries();
        if (countries == null || countries.isEmpty()) {
            return null;
        }
        SupportedCountryData country = findCountry(countries, Resources.getSystem().getConfiguration().locale.getCountry());
        return country != null ? country : countries.get(0);
    }

    /**
     * The supported country the location is in, or null when it is in none of them or cannot be
     * looked up.
     */
    private SupportedCountryData getCountryAt(Location location) {
        if (geocoder == null || location == null) {
            return null;
        }
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return findCountry(splashView.getCountries(), addresses.get(0).getCountryCode());
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SupportedCountryData findCountry(List<SupportedCountryData> countries, String isoCountryCode2) {
        if (countries == null || isoCountryCode2 == null || isoCountryCode2.isEmpty()) {
            return null;
        }
        for (SupportedCountryData country : countries) {
            if (isoCountryCode2.equalsIgnoreCase(country.getIsoCountryCode2())) {
                return country;
            }
        }
        return null;
    }

    private void moveOn(boolean isTimeOut) {
        if (movedOn) {
            return;
        }
        movedOn = true;
        handler.removeCallbacks(startTimeout);
        splashView.proceed(false, isTimeOut);
    }

    private AndroidForceUpdate getForceUpdate() {
        Application application = CacheUtil.getInstance().getApplication();
        if (application == null) {
            return null;
        }
        ForceUpdate forceUpdate = application.getAttributes().getForceUpdate();
        return forceUpdate == null ? null : forceUpdate.getAndroid();
    }

    /**
     * True when the cached application names a minimum Android version newer than the installed
     * one (dotted version names compared number by number).
     */
    private boolean isUpdateRequired() {
        AndroidForceUpdate forceUpdate = getForceUpdate();
        if (forceUpdate == null || forceUpdate.getVersion() == null || forceUpdate.getVersion().isEmpty()) {
            return false;
        }
        String installed = getInstalledVersion();
        return installed != null && compareVersions(installed, forceUpdate.getVersion()) < 0;
    }

    private String getInstalledVersion() {
        try {
            Context context = soloDriver != null ? soloDriver.getApplicationContext() : FirebaseApp.getInstance().getApplicationContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares "1.10.2"-style versions part by part; a missing or non-numeric part counts as 0.
     */
    static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parsePart(a[i]) : 0;
            int y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
