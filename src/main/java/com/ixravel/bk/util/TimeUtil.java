/*
 * Static date and time helpers. They convert timestamps between the device zone and UTC, reformat
 * fixed-pattern date strings into the app language from LocaleUtil, and turn a seconds count into
 * padded minute and second text. They also parse a birthday into a Birthday and add offsets to a
 * calendar moment. Parsing always uses Locale.ENGLISH patterns while display uses the app
 * language. Most string methods return their input unchanged when it does not parse.
 */
package com.ixravel.bk.util;

import com.ixravel.bk.countries.Birthday;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {


    /**
     * Parses the text in the device's default zone and prints the same instant in UTC; any failure
     * returns the input. Example: "…10:00:00" on a UTC+3 device becomes "…07:00:00".
     */
    public static String convertTimeUtc(String input) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(input);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH); // set new time zone
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return input;
        }
    }
    /**
     * Formats the time of day as "h:mm a" in the app language, falling back to Date.toString() if
     * formatting throws.
     */
    public static String dateToHourOnly(Date calendar) {
        String time;
        try {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("h:mm a", new Locale(LocaleUtil.getInstance().getLanguage()));
            dateFormatter.format(calendar);
            time = dateFormatter.format(calendar);
        } catch (Exception ex) {
            time = calendar.toString();
        }
        return time;
    }

    /**
     * Turns an English "yyyy-MM-dd h:mm a" string into "MMM d, h:mm a", with the month name and
     * AM/PM marker in the app language. Text that does not parse is returned as is.
     */
    public static String properSchedDate(String newdate) {
        try {

            String inPutedTrans = newdate;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH);
            Date date = dateFormat.parse(inPutedTrans);
            SimpleDateFormat timeFormat = new SimpleDateFormat("MMM d, h:mm a", new Locale(LocaleUtil.getInstance().getLanguage()));
            inPutedTrans = timeFormat.format(date);
            return inPutedTrans;

        } catch (final ParseException ex) {

        }
        return newdate;
    }

    /**
     * Keeps only the month and day, as "MMM d, ", including the trailing comma and space. Text
     * that does not parse is returned unchanged.
     */
    public static String dateToMonthAndDayOnly(String newdate) {
        try {

            String inPutedTrans = newdate;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = dateFormat.parse(inPutedTrans);

            SimpleDateFormat timeFormat = new SimpleDateFormat("MMM d, ", new Locale(LocaleUtil.getInstance().getLanguage()));
            inPutedTrans = timeFormat.format(date);
            return inPutedTrans;
        } catch (final ParseException ex) {

        }
        return newdate;
    }

    public static TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public static TimeZone getUTCTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * Reads a UTC timestamp and returns that moment plus 30 minutes. On a parse failure it returns
     * the current time plus 30 minutes instead.
     */
    public static Date getProperTime(String slotDate) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            dateFormat.setTimeZone(getUTCTimeZone());
            // Replacing 'T' lets ISO-style "yyyy-MM-ddTHH:mm:ss" strings match the pattern.
            // DateFormat.parse(String) stops after the pattern, so trailing text such as a
            // fraction or zone suffix is ignored.
            slotDate = slotDate.replace('T', ' ');
            Date date = dateFormat.parse(slotDate);

            dateFormat.setTimeZone(getTimeZone());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.MINUTE, 30);
            return cal.getTime();

        } catch (final ParseException ex) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, 30);
            return cal.getTime();
        }
    }

    /**
     * Seconds suffix: an Arabic letter when the app language is Arabic, otherwise "s".
     */
    public static String getS() {
        if (LocaleUtil.getInstance().isArabic())
            return "ث";
        else
            return "s";
    }

    /**
     * Minutes suffix: an Arabic letter when the app language is Arabic, otherwise "m".
     */
    public static String getM() {
        if (LocaleUtil.getInstance().isArabic())
            return "د";
        else
            return "m";
    }

    /**
     * Zero countdown text: "00m 00s" in other languages. In Arabic it is one Arabic-Indic zero
     * before the seconds letter and one before the minutes letter, with seconds first.
     */
    public static String arabicTime() {
        String result = "";
        if (LocaleUtil.getInstance().isArabic())
            result = "٠" + getS() + " " + "٠" + getM();
        else
            result = "00" + getM() + " 00" + getS();
        return result;
    }

    /**
     * Formats a seconds count as minutes and seconds, each zero-padded to two digits. The order is
     * minutes then seconds, except in Arabic, where seconds come first and the suffix letter
     * precedes each number. Digits stay Western. Example: 125 gives min 2 and sec 5, so "02m 05s".
     */
    public static String setupMinutes(int seconds) {
        String result = "";
        if (seconds <= 9) {
            // zero minutes zero seconds to nine seconds
            if (LocaleUtil.getInstance().isArabic())
                result = getS() + "0" + seconds + " " + getM() + "00";
            else
                result = "00" + getM() + " 0" + seconds + getS();
        } else if (seconds > 9 && seconds <= 59) {
            //ten seconds to fifty nine seconds
            if (LocaleUtil.getInstance().isArabic())
                result = getS() + seconds + " " + getM() + "00";
            else
                result = "00" + getM() + " " + seconds + getS();
        } else {
            //minutes and seconds
            int min = seconds / 60;
            // Remainder after whole minutes. Minutes are not capped, so 3725 gives 62 and 5, shown
            // as "62m 05s".
            int sec = seconds - min * 60;

            if (sec < 10) {
                if (min < 10) {
                    if (LocaleUtil.getInstance().isArabic())
                        result = getS() + "0" + sec + " " + getM() + "0" + min;
                    else
                        result = "0" + min + getM() + " 0" + sec + getS();
                } else {
                    if (LocaleUtil.getInstance().isArabic())
                        result = getS() + "0" + sec + " " + getM() + min;
                    else
                        result = min + getM() + " 0" + sec + getS();
                }
            } else {
                if (min < 10) {
                    if (LocaleUtil.getInstance().isArabic())
                        result = getS() + sec + " " + getM() + "0" + min;
                    else
                        result = "0" + min + getM() + " " + sec + getS();
                } else {
                    if (LocaleUtil.getInstance().isArabic())
                        result = getS() + sec + " " + getM() + min;
                    else
                        result = min + getM() + " " + sec + getS();
                }
            }

        }
        return result;
    }

    /**
     * Parses and reprints the same "yyyy-MM-dd" pattern using the app-language locale. Text that
     * does not parse is returned unchanged.
     */
    public static String dateSelectedToNoTimeDate(String date) {
        try {
            String inPutedTrans = date;

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date givenDate = dateFormat.parse(inPutedTrans);
            SimpleDateFormat readable = new SimpleDateFormat("yyyy-MM-dd", new Locale(LocaleUtil.getInstance().getLanguage()));

            inPutedTrans = readable.format(givenDate);
            return inPutedTrans;

        } catch (final ParseException ex) {

        }
        return date;
    }

    /**
     * Splits a "yyyy-MM-dd" string into year, 1-based month and day, the reverse of
     * StringUtil.printBirthday. On a parse failure the Birthday keeps the values its constructor
     * gives.
     */
    public static Birthday getCustomerBirthday(String date){
        Birthday result = new Birthday();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date givenDate = dateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(givenDate);
            result.year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so January (0) is stored as 1.
            result.month = calendar.get(Calendar.MONTH) + 1;
            result.day = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a moment from the given fields on a fresh Calendar, with seconds and milliseconds
     * zeroed, then adds whole 24-hour blocks as milliseconds. month is Calendar's 0-based value.
     * Calendar.HOUR is the 12-hour field (0–11) and AM_PM keeps its current value, so the hour
     * counts within the current half of the day.
     */
    public static long addDays(int year, int month, int day, int hour, int minute, int days){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long millis = calendar.getTimeInMillis();
        // The 24L literal makes the product a long, so large day counts do not overflow int
        // arithmetic. Example: 2 days adds 172,800,000 ms.
        millis += days * 24L * 60 * 60 * 1000;

        return millis;
    }

    /**
     * Same setup as addDays, but adds minutes times 60,000 ms; the 60L literal keeps the product a
     * long.
     */
    public static long addMinutes(int year, int month, int day, int hour, int minute, int minutes){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long millis = calendar.getTimeInMillis();
        millis += minutes * 60L * 1000;
        return millis;
    }
}
