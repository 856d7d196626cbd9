/*
 * Stores the app's language choice in a private SharedPreferences file and applies it to the
 * default Locale, to both Resources configurations, to SoloAuth and to the window's layout
 * direction. init must run once with a Context before getInstance returns anything other than
 * null. setLanguage records the user's choice under one key; setLocale reads that choice,
 * normalizes it and writes the applied code under a second key. The getters read the applied code
 * first, then the choice, then the device language. Every read narrows the code to en, ar or fr
 * and forces fr when the cached country's ISO code is "ma".
 */
package com.ixravel.bk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.ixravel.solosdk.api.SoloAuth;

import java.util.Locale;

public class LocaleUtil {

    private static final String LANG_FILE = "LanguageStorage";
    /**
     * Language tags handed to SoloAuth and returned by getLanguage; FR is also the short code
     * "fr".
     */
    public static final String EN_US = "en-us";
    public static final String AR_SA = "ar-sa";
    public static final String FR = "fr";
    /**
     * LANG holds the code applied by setLocale, and LANG_SETTING holds the raw choice saved by
     * setLanguage.
     */
    private static final String LANG = "language";
    private static final String LANG_SETTING = "languageSetting";
    private SharedPreferences mPreferences;
    private Resources resources;
    private Resources resourcesApp;
    private static LocaleUtil instance = null;

    /**
     * Only the first call builds the instance, so later calls with other contexts are ignored and
     * the first context's Resources are kept.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new LocaleUtil(context);
        }
    }

    public static synchronized LocaleUtil getInstance() {
        return instance;
    }

    /**
     * Keeps the Resources of both the given context and its application context, because setLocale
     * updates both.
     */
    private LocaleUtil(Context context) {
        mPreferences = context.getSharedPreferences(LANG_FILE, Context.MODE_PRIVATE);
        resources = context.getResources();
        resourcesApp = context.getApplicationContext().getResources();
    }

    public void setLocale(Context context) {

        if(context!=null) {
            // Reads the raw choice rather than the applied code, so a new setLanguage value takes
            // effect here.
            String str = mPreferences.getString(LANG_SETTING, Locale.getDefault().getLanguage());

            // Any code outside en, ar and fr falls back to en; for example, a German device with
            // no saved choice gets "en".
            if (!str.equals("en") && !str.equals("ar") && !str.equals(FR))
                str = "en";

            // The country override runs after the fallback, so a saved "ar" still becomes "fr"
            // when the cached country is MA.
            if (CacheUtil.getInstance().getCountry()!=null && CacheUtil.getInstance().getCountry().getIsoCountryCode2().equalsIgnoreCase("ma")) {
                str = "fr";
            }

            // An Adjust event is logged only for ar and en; fr logs nothing.
            if ("ar".equalsIgnoreCase(str)) {
                AdjustEventUtil.languageArabic();
            }else  if ("en".equalsIgnoreCase(str)) {
                AdjustEventUtil.languageEnglish();
            }

            SoloAuth.getInstance().setLanguage(str.equals("en") ? EN_US : str.equals("ar") ? AR_SA : FR);

            SharedPreferences.Editor editor = mPreferences.edit();
            // Persisted so the getters and the isArabic call below see the applied code.
            editor.putString(LANG, str);
            editor.apply();

            Locale locale = new Locale(str);
            Locale.setDefault(locale);
            Configuration config = new Configuration();

            config.locale = locale;

            if (resources != null) {
                if (resourcesApp != null) {
                    // Both Resources objects get the new locale, and each uses the display metrics
                    // of the first.
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                    resourcesApp.updateConfiguration(config, resources.getDisplayMetrics());

                    config = resources.getConfiguration();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        config.setLocale(locale);
                        context.getApplicationContext().createConfigurationContext(config);
                        context.createConfigurationContext(config);
                    }

                    try {
                        // The cast fails for a context that is not an Activity; the exception is
                        // printed and the locale set above stays applied. isArabic reads the code
                        // that was just stored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            ((Activity) context).getWindow().getDecorView().setLayoutDirection(isArabic() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                        }

                    } catch (NullPointerException | ClassCastException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    public String getLanguage() {

        // Nested default: the applied code, else the saved choice, else the device language.
        String str = mPreferences.getString(LANG, mPreferences.getString(LANG_SETTING, Locale.getDefault().getLanguage()));

        if (!str.equals("en") && !str.equals("ar") && !str.equals(FR))
            str = "en";

        if (CacheUtil.getInstance().getCountry()!=null && CacheUtil.getInstance().getCountry().getIsoCountryCode2().equalsIgnoreCase("ma")) {
            str = "fr";
        }

        // Maps the short code to the SDK tag, for example "ar" to "ar-sa".
        return str.equalsIgnoreCase("en") ? EN_US : str.equalsIgnoreCase("ar") ? AR_SA : FR;
    }

    /**
     * Applies the same normalization as getLanguage but returns the short code, for example "fr".
     */
    public String getLanguageValue() {
        String str = mPreferences.getString(LANG, mPreferences.getString(LANG_SETTING, Locale.getDefault().getLanguage()));

        if (!str.equals("en") && !str.equals("ar") && !str.equals(FR))
            str = "en";

        if (CacheUtil.getInstance().getCountry()!=null && CacheUtil.getInstance().getCountry().getIsoCountryCode2().equalsIgnoreCase("ma")) {
            str = "fr";
        }

        return str;
    }

    /**
     * Only records the choice; nothing changes until setLocale runs.
     */
    public void setLanguage(String language) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(LANG_SETTING, language);
        editor.apply();
    }

    public boolean isEnglish() {
        String str = mPreferences.getString(LANG, mPreferences.getString(LANG_SETTING, Locale.getDefault().getLanguage()));

        if (!str.equals("en") && !str.equals("ar") && !str.equals(FR)) {
            str = "en";
        }

        // Only this getter catches failures in the country lookup; on failure it keeps the code
        // read before.
        try {
            if (CacheUtil.getInstance().getCountry()!=null && CacheUtil.getInstance().getCountry().getIsoCountryCode2().equalsIgnoreCase("ma")) {
                str = "fr";
            }
        }catch (Exception e){e.printStackTrace();}

        return str.equalsIgnoreCase("en");
    }

    public boolean isArabic() {
        String str = mPreferences.getString(LANG, mPreferences.getString(LANG_SETTING, Locale.getDefault().getLanguage()));

        if (!str.equals("en") && !str.equals("ar") && !str.equals(FR))
            str = "en";

        if (CacheUtil.getInstance().getCountry()!=null && CacheUtil.getInstance().getCountry().getIsoCountryCode2().equalsIgnoreCase("ma")) {
            str = "fr";
        }

        return str.equalsIgnoreCase("ar");
    }

    /**
     * On Android N and later, returns the display-category default, which can differ from the
     * general default.
     */
    public static Locale getLocale() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
    }

}
