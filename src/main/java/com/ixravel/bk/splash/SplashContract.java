/*
 * Declares the two sides of the splash screen's model-view-presenter pair: SplashActivity
 * implements View, and SplashPresenter implements Presenter. The presenter drives the flow and
 * calls View methods for work that needs an Activity, such as location, dialogs, Firebase and
 * language changes. The view reports outcomes back through Presenter methods such as
 * setDefaultCountry and getLocation.
 */
package com.ixravel.bk.splash;

import android.content.Intent;
import android.location.Geocoder;

import com.google.firebase.FirebaseApp;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.country.CountriesDialogFragment;
import com.ixravel.bk.country.SupportedCountryData;
import com.ixravel.bk.location.FusedLocationProvider;

import java.util.List;

import org.json.JSONObject;

/**
 * This specifies the contract between the view and the presenter
 */

public interface SplashContract {

    /**
     * Callbacks the presenter uses for work that needs an Activity.
     */
    interface View extends BaseView<Presenter> {

        List<SupportedCountryData> getCountries();
        void initializeLocation();
        void getLocation();
        void animateLogo(final boolean isComingFromBackground, Intent intent);
        void recreate();
        void showError(String message);
        void proceed(final boolean isComingFromBackground, final boolean isTimeOut);
        String getDefaultTranslations();
        void showForceUpdate(String message, String url);
        void getSoloDriver();
        void initializeSoloApi(String base);
        void setLanguage(SupportedCountryData country);
        /**
         * Lets the user pick the country; the choice goes to onAction.
         */
        void showCountries(CountriesDialogFragment.OnAction onAction);
    }

    /**
     * setGeocoder and setRecreate are given before start. getLocation receives a provider only
     * once fine location is granted or not required.
     */
    interface Presenter extends BasePresenter {
        void proceed();
        void sendLanguage();
        void getMenuCdn();
        void setRecreate(boolean isRecreate);
        void parseMenu(JSONObject data);
        void setGeocoder(Geocoder geocoder);
        void setDefaultCountry();
        void setDefaultCountryNew();
        void getLocation(FusedLocationProvider fusedLocationProvider);
        void getTranslations();
        void getRemoteConfig();
        void getApplication();
        void setSoloDriver(FirebaseApp soloDriver);
    }

}
