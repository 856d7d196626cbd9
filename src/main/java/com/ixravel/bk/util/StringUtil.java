/*
 * Static helpers that validate user input (names, phone numbers, emails and passwords), turn
 * numbers, distances, prices, store hours and countdowns into display text, and build resized
 * image URLs. Most display paths end in localize, which swaps Western digits for Arabic-Indic ones
 * and '.' for ',' when the app language is Arabic. toEnglish reverses that swap before phone
 * matching. Phone rules, decimal places, the currency code and the translated labels all come from
 * the shared CacheUtil singleton, so its concept and translations must be loaded before these
 * methods run. Store hour text is chosen by today's weekday.
 */
package com.ixravel.bk.util;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.Patterns;

import com.ixravel.bk.constants.Values;
import com.ixravel.bk.countries.Birthday;
import com.ixravel.solosdk.api.models.objects.OpeningHours;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Accepts only non-empty text made of Latin letters, characters in the U+0600–U+06FF Arabic
     * block and spaces. The null and empty checks are needed because the pattern's * would
     * otherwise accept "".
     */
    public static boolean isValidName(String name) {
        Pattern pattern = Pattern.compile("^[a-zA-Z\\u0600-\\u06FF \\\\s]*$");
        return name != null && !name.isEmpty() && pattern.matcher(name).matches();
    }

    /**
     * Uses the concept's mobileFormat regex when one is set. Otherwise it uses a built-in pattern
     * for country "sa", or Android's generic Patterns.PHONE for any other country. Arabic-Indic
     * digits are converted by toEnglish before matching, except in the Patterns.PHONE branch,
     * which matches the raw text.
     */
    public static boolean isValidPhoneNumber(String mobile) {
        boolean phoneMatchCountry = false;

        if(CacheUtil.getInstance().getConcept().getMobileFormat() != null && !CacheUtil.getInstance().getConcept().getMobileFormat().isEmpty()){
            Pattern pattern = Pattern.compile( CacheUtil.getInstance().getConcept().getMobileFormat());
            Matcher mat = pattern.matcher(toEnglish(mobile));
            return  mobile != null && !mobile.isEmpty() && mat.matches();
        }else {
            // Built-in rule for "sa": one of the listed prefixes, then one allowed digit, then
            // exactly seven digits. For example, "0501234567" splits as "05", "0" and "1234567".
            if (CacheUtil.getInstance().getConcept().getCountry().equalsIgnoreCase("sa")) {

                Pattern pattern = Pattern.compile("^(009665|9665|\\+9665|05|5)(5|0|3|6|4|9|1|8|7)([0-9]{7})$");
                Matcher mat = pattern.matcher(toEnglish(mobile));

                if (mat.matches()) {
                    phoneMatchCountry = true;
                }
            } else {
                Pattern pattern = Patterns.PHONE;
                Matcher mat = pattern.matcher(mobile);

                if (mat.matches()) {
                    phoneMatchCountry = true;
                }
            }
            return mobile != null && !mobile.isEmpty() && phoneMatchCountry;
        }

    }

    /**
     * Relies on Android's EMAIL_ADDRESS pattern; null and empty text are rejected before matching.
     */
    public static boolean isValidEmail(String email) {
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Requires at least one ASCII letter, one digit and one symbol from the listed set anywhere in
     * the text. find() only looks for a single occurrence of each, so length and order are not
     * checked. Example: "ab1!" passes, while "abc123" fails because it has no symbol.
     */
    public static boolean isValidPassword(String password) {
        Pattern patternAlphabet = Pattern.compile("[a-zA-Z]");
        Pattern patternNumber = Pattern.compile("[0-9]");
        Pattern patternSymbol = Pattern.compile("[!@#$%&*()_+=|<>?{}\\[\\]~-]");

        Matcher hasAlphabet = patternAlphabet.matcher(password);
        Matcher hasNumber = patternNumber.matcher(password);
        Matcher hasSymbol = patternSymbol.matcher(password);

        return hasAlphabet.find() && hasNumber.find() && hasSymbol.find();
    }

    /**
     * Converts Western digits to Arabic-Indic ones and '.' to ',' only when the app language is
     * Arabic; otherwise the input is returned unchanged. Example: "12.5" becomes "١٢,٥".
     */
    public static String localize(String input) {
        if (!LocaleUtil.getInstance().isArabic())
            return input;
        String result = input;
        result = result.replace("1", "١");
        result = result.replace("2", "٢");
        result = result.replace("3", "٣");
        result = result.replace("4", "٤");
        result = result.replace("5", "٥");
        result = result.replace("6", "٦");
        result = result.replace("7", "٧");
        result = result.replace("8", "٨");
        result = result.replace("9", "٩");
        result = result.replace("0", "٠");
        result = result.replace(".",",");
        return result;
    }
    /**
     * Inverse of localize for Arabic: maps Arabic-Indic digits back to Western ones and ',' to
     * '.', so typed numbers can be matched against ASCII patterns. Input in any other language is
     * returned untouched.
     */
    public static String toEnglish(String input){
        if (!LocaleUtil.getInstance().isArabic())
            return input;
        String result = input;
        result = result.replace("١", "1");
        result = result.replace("٢", "2");
        result = result.replace("٣", "3");
        result = result.replace("٤", "4");
        result = result.replace("٥", "5");
        result = result.replace("٦", "6");
        result = result.replace("٧", "7");
        result = result.replace("٨", "8");
        result = result.replace("٩", "9");
        result = result.replace("٠", "0");
        result = result.replace(",",".");
        return result;
    }

    /**
     * The thresholds treat the value as meters, and negative values give "". Examples: 12345 gives
     * "12" kilometers (truncated and grouped), 1500 gives "1.5" kilometers, 250 gives "250 "
     * meters, and 42.3 gives "42.3 " meters.
     */
    public static String getDistance(double distance) {
        if (distance < 0)
            return "";
        if (distance >= 10000) {
            DecimalFormat df = new DecimalFormat("#,###");
            return localize(df.format((int) (distance / 1000))) + " " + CacheUtil.getInstance().getTranslations("kilometers");
        } else if (distance >= 1000) {
            DecimalFormat df = new DecimalFormat("#,###.0");
            return localize(df.format(distance / 1000)) + " " + CacheUtil.getInstance().getTranslations("kilometers");
        } else if (distance >= 100)
            return localize(String.format(LocaleUtil.getLocale(), "%d ", (int) distance)) + CacheUtil.getInstance().getTranslations("meters");
        else
            return localize(String.format(LocaleUtil.getLocale(), "%.1f ", distance)) + CacheUtil.getInstance().getTranslations("meters");
    }

    /**
     * Shows today's open–close range as "h:mm a - h:mm a" from the store's per-day opening hours
     * list. Returns "" when the list is null or has no entry for today.
     */
    public static String getOpeningHours(Store store){
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index runs from 0 for Sunday to 6 for
        // Saturday, and the list must be ordered from Sunday to match. Example: Wednesday is 4, so
        // the index is 4 - 1 = 3.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        if (store.getAttributes().getOpeningHours() != null && day < store.getAttributes().getOpeningHours().size()) {
            try {
                // Stored times are 24-hour strings such as "18:30", which timeFormat turns into
                // "6:30 PM" before the AM/PM markers are swapped for translated labels. The swap
                // only takes effect when the default locale writes "AM" and "PM".
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date open = sdf.parse(store.getAttributes().getOpeningHours().get(day).getOpen());
                Date closed = sdf.parse(store.getAttributes().getOpeningHours().get(day).getClosed());
                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

                return localize(timeFormat.format(open).replace("AM", CacheUtil.getInstance().getTranslations("am")).replace("PM", CacheUtil.getInstance().getTranslations("pm")) + " - " +
                        timeFormat.format(closed).replace("AM", CacheUtil.getInstance().getTranslations("am")).replace("PM", CacheUtil.getInstance().getTranslations("pm")));

            } catch (ParseException e) {
                // If either time fails to parse, the raw strings are shown joined by " - ", still
                // passed through localize.
                e.printStackTrace();
                return localize(store.getAttributes().getOpeningHours().get(day).getOpen() + " - " +
                        store.getAttributes().getOpeningHours().get(day).getClosed());
            }
        }else{
            return "";
        }

    }

    /**
     * Builds a "yyyy-MM-dd" string, zero-padding month and day below 10; the year is written as
     * is. Example: year 1990, month 3, day 7 gives "1990-03-07", the format
     * TimeUtil.getCustomerBirthday parses.
     */
    public static String printBirthday(Birthday selectedBirthday) {
        String month = selectedBirthday.month + "";
        String day = selectedBirthday.day + "";
        String year = selectedBirthday.year + "";

        if (selectedBirthday.month < 10)
            month = "0" + selectedBirthday.month;
        if (selectedBirthday.day < 10)
            day = "0" + selectedBirthday.day;
        return year + "-" + month + "-" + day;
    }


    public static boolean isNullOrEmpty(String entity){
        return entity == null ? true : entity.isEmpty();
    }

    /**
     * Returns a status line for today's closing time. It gives the "closing_soon" text when
     * closing is two hours or less away, otherwise "open_until", each with (x) replaced by the
     * localized closing time. Returns "" when there are no hours for today or a time fails to
     * parse.
     */
    public static String getClosingHours(Store store) {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        if (store.getAttributes().getOpeningHours() != null && day < store.getAttributes().getOpeningHours().size()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date open = sdf.parse(store.getAttributes().getOpeningHours().get(day).getOpen());
                Date closed = sdf.parse(store.getAttributes().getOpeningHours().get(day).getClosed());
                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

                if (closed != null) {
                    // The close time is moved onto today's date (tomorrow's for an overnight close
                    // already past) so it can be compared with the current time in milliseconds.
                    Calendar calendarNow = Calendar.getInstance();
                    calendarNow.set(Calendar.SECOND, 0);
                    Calendar calendarClosed = Calendar.getInstance();
                    calendarClosed.setTime(closed);
                    calendarClosed.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR));
                    calendarClosed.set(Calendar.MONTH, calendarNow.get(Calendar.MONTH));
                    calendarClosed.set(Calendar.DATE, calendarNow.get(Calendar.DATE));
                    // Overnight case: a close time that is earlier than the open time and already
                    // past today belongs to tomorrow. Example: open 18:00, close 02:00, now 23:00;
                    // 02:00 today has passed, so it moves to 02:00 tomorrow, three hours away.
                    if (open != null && closed.before(open) && calendarClosed.before(calendarNow)) {
                        calendarClosed.add(Calendar.DATE, 1);
                    }
                    long diff = calendarClosed.getTime().getTime() - calendarNow.getTime().getTime();
                    // Two hours in milliseconds is 7,200,000. A negative diff, meaning the close
                    // time has passed, also lands in the closing-soon branch. Example: now 20:30
                    // and close 22:00 give 90 minutes, so the text is closing soon.
                    if (diff <= 2 * 60 * 60 * 1000) {
                        return CacheUtil.getInstance().getTranslations("closing_soon","Closing soon - order before (x)").replace("(x)", localize(timeFormat.format(closed).replace("AM", CacheUtil.getInstance().getTranslations("am")).replace("PM", CacheUtil.getInstance().getTranslations("pm"))));
                    } else {
                        return CacheUtil.getInstance().getTranslations("open_until","Open until (x)").replace("(x)", localize(timeFormat.format(closed).replace("AM", CacheUtil.getInstance().getTranslations("am")).replace("PM", CacheUtil.getInstance().getTranslations("pm"))));
                    }

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Whole prices use the concept's decimal place count, while fractional prices always use two
     * places. Locale.ENGLISH keeps the digits Western before localize runs. The currency label is
     * the translation keyed by the lowercased currency code, with the code itself passed as the
     * second argument. Example: 12.5 gives "12.50", and 12.0 with three decimal places gives
     * "12.000".
     */
    public static String getFormattedPriceNoSpace(double price){
        String decimals = "%.2f";
        if (price == (int)price)
            decimals = "%." + CacheUtil.getInstance().getConcept().getDecimalPlaces() +  "f";
        return localize(String.format(Locale.ENGLISH, decimals, price)) + " " + CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencyCode().toLowerCase(), CacheUtil.getInstance().getConcept().getCurrencyCode());
    }


    /**
     * Applies the same decimal rule as the other price helpers, but returns only the English-digit
     * number, with no localization and no currency.
     */
    public static String getFormattedDoublePrice(double price){
        String decimals = "%.2f";
        if (price == (int)price)
            decimals = "%." + CacheUtil.getInstance().getConcept().getDecimalPlaces() +  "f";
        return "" +String.format(Locale.ENGLISH, decimals, price);
    }

    /**
     * Produces the same text as getFormattedPriceNoSpace: the number, one space, then the
     * translated currency label.
     */
    public static String getFormattedPrice(double price){
        String decimals = "%.2f";
        if (price == (int)price)
            decimals = "%." + CacheUtil.getInstance().getConcept().getDecimalPlaces() +  "f";
        Log.e("==ADaDADADACONCEpt", "ADADAD:"+ CacheUtil.getInstance().getConcept().getCurrencyCode());

        return localize(String.format(Locale.ENGLISH, decimals, price)) + " " + CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencyCode().toLowerCase(), CacheUtil.getInstance().getConcept().getCurrencyCode());
    }

    /**
     * Whole amounts are shown with no decimals at all, and fractional ones with the concept's
     * decimal places. Example: 5.0 gives "5", and 5.25 with two places gives "5.25".
     */
    public static String getFormattedAmountAbsolute(double amount){
        if (amount != (int)amount) {
            String decimals = "%." + CacheUtil.getInstance().getConcept().getDecimalPlaces() +  "f";
            return localize(String.format(Locale.ENGLISH, decimals, amount));
        }else{
            return localize(((int)amount) + "");
        }
    }

    /**
     * Amount without currency: whole values use the concept's decimal places and fractional values
     * use two places, then the result is localized.
     */
    public static String getFormattedAmount(double amount){
        String decimals = "%.2f";
        if (amount == (int)amount)
            decimals = "%." + CacheUtil.getInstance().getConcept().getDecimalPlaces() +  "f";
        return localize(String.format(Locale.ENGLISH, decimals, amount));
    }

    /**
     * Drops the alpha byte and prints the remaining RGB as six uppercase hex digits. Example:
     * 0xFF3366CC gives "#3366CC".
     */
    public static String colorIntToString(int colorInt){
        return String.format("#%06X", (0xFFFFFF & colorInt));
    }

    /**
     * Formats a coupon amount with the currency label attached directly to the number, or
     * separated by a space when withSpace is true. Fractional amounts use the concept's decimal
     * places, with the label built into the format string. Whole amounts print as an integer
     * followed by the label. Example: 10.0 with withSpace gives "10 " followed by the label.
     */
    public static String getDigitalCouponPrice(double amount, boolean withSpace){
        int decimal = CacheUtil.getInstance().getConcept().getDecimalPlaces();
        String symbol = CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencyCode().toLowerCase(), CacheUtil.getInstance().getConcept().getCurrencyCode());
        String decimals = "%." + decimal + "f" +CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencyCode().toLowerCase(), CacheUtil.getInstance().getConcept().getCurrencyCode());
        if (withSpace) {
            decimals = "%." + decimal + "f " +CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencyCode().toLowerCase(), CacheUtil.getInstance().getConcept().getCurrencyCode());
        }
        if (amount != (int) amount){
            // Locale.getDefault() here, unlike the Locale.ENGLISH used elsewhere, lets the device
            // locale choose the digits and decimal separator before localize runs.
            return localize(String.format(Locale.getDefault(), decimals, amount));
        }else{
            return localize((int)amount +"") + (withSpace ? " " : "") + symbol;
        }

    }

    /**
     * Returns the price text with the currency label shrunk to 60% size by a RelativeSizeSpan that
     * runs from the label to the end of the string. Unlike the other price helpers, the concept's
     * decimal places are applied to whole amounts too.
     */
    public static SpannableString getNewFormattedPrice(double amount, boolean withSpace) {
        int decimal = CacheUtil.getInstance().getConcept().getDecimalPlaces();
        String symbol = CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencyCode().toLowerCase(), CacheUtil.getInstance().getConcept().getCurrencyCode());
        String decimals = "%." + decimal + "f" +CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencyCode().toLowerCase(), CacheUtil.getInstance().getConcept().getCurrencyCode());
        if (withSpace) {
            decimals = "%." + decimal + "f " +CacheUtil.getInstance().getTranslations(CacheUtil.getInstance().getConcept().getCurrencyCode().toLowerCase(), CacheUtil.getInstance().getConcept().getCurrencyCode());
        }
        String result = localize(String.format(Locale.getDefault(), decimals, amount));
        SpannableString span = new SpannableString(result);
        // In English the span start is found by searching the formatted text for the label string.
        int indexStart = result.indexOf(symbol);
        int indexEnd = result.length();
        if (!LocaleUtil.getInstance().isEnglish()) {
            // the currency starts right after the formatted number
            String arDecimals = "%." + decimal + "f";
            if (withSpace)
                arDecimals = "%." + decimal + "f ";
            // Outside English the span start is the length of the localized number alone,
            // including its trailing space when withSpace is set. Example: two decimals, 3.5 and
            // withSpace give "3.50 " of length 5, so the span starts at index 5.
            indexStart = localize(String.format(Locale.getDefault(), arDecimals, amount)).length();
        }
        span.setSpan(new RelativeSizeSpan(0.6f), indexStart, indexEnd, 0);
        return span;
    }

    /**
     * Overload that puts no space between the number and the label.
     */
    public static SpannableString getNewFormattedPrice(double amount){
        return getNewFormattedPrice(amount, false);
    }

    /**
     * Builds an image-fetch URL that fills the given size: (w) and (h) in the template are
     * replaced by the numbers, and the source URL is appended. Example: 200 by 100 gives the
     * segment "c_fill,h_100,w_200/" followed by url.
     */
    public static String getCloudinaryUrl(int width, int height, String url) {
        String result = "https://res.cloudinary.com/your-cloud-name/image/fetch/c_fill,h_(h),w_(w)/";
        result = result.replace("(w)", String.valueOf(width)).replace("(h)", String.valueOf(height));
        result += url;
        return result;
    }

    /**
     * For URLs on the image host, inserts the Values.CLOUDFLARE_IMAGE_URL segment, with (w) and
     * (h) filled in, between the directory and the file name. Any other URL is returned unchanged.
     * Example: ".../a/b.jpg" becomes ".../a" + segment + "/b.jpg", because lastUrl keeps its
     * leading slash.
     */
    public static String getCloudflareUrl(int width, int height, String url) {
        if (url.contains("https://cdn.imagehost.example")) {
            int index = url.lastIndexOf("/");
            String lastUrl = url.substring(index);
            url = url.substring(0, index);
            String result = Values.CLOUDFLARE_IMAGE_URL;
            result = result.replace("(w)", String.valueOf(width)).replace("(h)", String.valueOf(height));
            url += result;
            url += lastUrl;
        }
        return url;
    }

    /**
     * Same rewrite as getCloudflareUrl, but it uses the slider segment from
     * Values.CLOUDFLARE_SLIDER_URL.
     */
    public static String getCloudflareSliderUrl(int width, int height, String url) {
        if (url.contains("https://cdn.imagehost.example")) {
            int index = url.lastIndexOf("/");
            String lastUrl = url.substring(index);
            url = url.substring(0, index);
            String result = Values.CLOUDFLARE_SLIDER_URL;
            result = result.replace("(w)", String.valueOf(width)).replace("(h)", String.valueOf(height));
            url += result;
            url += lastUrl;
        }
        return url;
    }

    /**
     * Maps a language code to a display label. "en" and "en-us" share one label, as do "ar" and
     * "ar-sa". Any other code is returned unchanged, and matching is case-sensitive.
     */
    public static String getLanguage(String name) {
        switch (name) {
            case "en":
            case "en-us":
                return "ENG";
            case "fr":
                return "FR";
            case "ar":
            case "ar-sa":
                return "عربي";
            default:
                return name;
        }
    }

    /**
     * Renders a countdown as total minutes and remaining seconds through the "minutes_seconds"
     * template; minutes do not wrap at an hour. Example: 125000 ms gives 2 minutes and 125 - 120 =
     * 5 seconds. Zero or negative input shows 0 and 0.
     */
    public static String getTimeLeft(long milliseconds){
        if (milliseconds > 0) {
            String minutes = String.format(Locale.getDefault(), "%d",
                    TimeUnit.MILLISECONDS.toMinutes(milliseconds));
            String seconds = String.format(Locale.getDefault(), "%d",
                    TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
            return CacheUtil.getInstance().getTranslations("minutes_seconds", "(x) m (y) s")
                    .replace("(x)", localize(minutes))
                    .replace("(y)", localize(seconds));
        } else {
            return CacheUtil.getInstance().getTranslations("minutes_seconds", "(x) m (y) s")
                    .replace("(x)", localize("0"))
                    .replace("(y)", localize("0"));
        }
    }
}
