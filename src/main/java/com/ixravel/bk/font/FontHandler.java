/*
 * Loads the app's typefaces once and hands them out by weight. When LocaleUtil reports Arabic,
 * every weight returns the single Arabic font instead. init must run before any getter, because
 * getInstance returns null until then and the getters would throw NullPointerException.
 */
package com.ixravel.bk.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.ixravel.bk.R;
import com.ixravel.bk.util.LocaleUtil;

public class FontHandler {

    private static FontHandler instance;
    private Typeface arabicFont, lightFont, regularFont, mediumFont, extraboldFont, semiboldFont;

    private FontHandler(Context context) {
        lightFont = ResourcesCompat.getFont(context, R.font.flame_sans);
        regularFont = ResourcesCompat.getFont(context, R.font.flame_regular);
        // Medium, semibold and extrabold all load the same flame_bold resource, so they render
        // alike.
        mediumFont = ResourcesCompat.getFont(context, R.font.flame_bold);
        semiboldFont = ResourcesCompat.getFont(context, R.font.flame_bold);
        extraboldFont = ResourcesCompat.getFont(context, R.font.flame_bold);
        arabicFont = ResourcesCompat.getFont(context, R.font.ge_flow_bold);
    }

    public static void init(Context context) {
        // Only the first context is used; later init calls keep the fonts already loaded.
        if (instance == null) {
            instance = new FontHandler(context);
        }
    }

    public static FontHandler getInstance() {
        return instance;
    }

    public static Typeface getLightTypeface() {
        // The locale is checked on every call, so a language change affects typefaces fetched
        // after it.
        if (LocaleUtil.getInstance().isArabic()) return getInstance().arabicFont;
            return getInstance().lightFont;
    }

    public static Typeface getRegularTypeface() {
        if (LocaleUtil.getInstance().isArabic()) return getInstance().arabicFont;
            return getInstance().regularFont;
    }

    public static Typeface getMediumTypeface() {
        if (LocaleUtil.getInstance().isArabic()) return getInstance().arabicFont;
            return getInstance().mediumFont;
    }

    public static Typeface getSemiboldTypeface() {
        if (LocaleUtil.getInstance().isArabic()) return getInstance().arabicFont;
            return getInstance().semiboldFont;
    }

    public static Typeface getExtraboldTypeface() {
        if (LocaleUtil.getInstance().isArabic()) return getInstance().arabicFont;
            return getInstance().extraboldFont;
    }

    public static Typeface getArabicTypeface() {
        return getInstance().arabicFont;
    }
}
