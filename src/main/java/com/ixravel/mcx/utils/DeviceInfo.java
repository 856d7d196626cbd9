package com.ixravel.mcx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static readers for device identifiers and stored tokens; most return an empty string for a null
 * context.
 */
public class DeviceInfo {

    /**
     * Get registered token stored in share preferences
     * or empty string if token not found
     *
     * @return Token
     */
    public static String getRegisteredToken(Context context) {
        if (context == null) {
            return "";
        }

        // Reads the default shared preferences, not a named file, so whatever stores the token
        // must write to the same store.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (sp.contains("Register.Token"))
            return sp.getString("Register.Token", "");
        else return "";
    }

    /**
     * Get Fcm token stored in share preferences or empty string if token not found
     *
     * @return Fcm Token
     */
    public static String getFcmRegistrationToken(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // This uses the same default preferences as the registered token, under the key
        // "FCMToken".
        return sp.getString("FCMToken", "");
    }

    /**
     * @param context context to get device token form android.os.settings.Secure;
     * @return Device id
     */
    public static String getDeviceToken(Context context) {
        if (context == null) {
            return "";
        }
        // ANDROID_ID is read through the content resolver and needs no runtime permission.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * @param context context to get device id from telephony service
     * @return device id, or empty string if context is null
     */
    public static String getDeviceId(Context context) {
        if (context != null) {
            // getDeviceId requires the phone-state permission at runtime; without it the call
            // throws SecurityException.
            TelephonyManager phone = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return phone.getDeviceId();
        } else return "";
    }

    /**
     * @param context context to get mobile number from device
     * @return mobile number, or empty string if context is null
     */
    public static String getDeviceMobileNumber(Context context) {
        if (context != null) {
            TelephonyManager phone = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // getLine1Number needs the phone-state permission and can return null or empty,
            // depending on the SIM.
            return phone.getLine1Number();
        } else return "";
    }

    /**
     * Generate current date and time
     *
     * @return timestamp formatted as yyyy-MM-dd'T'HH:mm:ss
     */
    public static String getTimeStamp() {
        // No zone offset is written, and the device default time zone and locale are used, so some
        // locales produce non-ASCII digits.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
