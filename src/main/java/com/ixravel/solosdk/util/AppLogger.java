package com.ixravel.solosdk.util;

import android.util.Log;

import com.ixravel.solosdk.api.SoloApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs API payloads while SoloApi's debug flag is on, in the way of the mcx AppLogger.
 */
public class AppLogger {
    private static final String TAG = "SoloSDK";
    private static final int CHUNK = 4000;

    private static boolean isDebug() {
        SoloApi api = SoloApi.getInstance();
        return api != null && api.isDebug();
    }

    /**
     * Logs text in chunks of 4000 characters, so each logcat entry stays within that length.
     */
    private static void longInfo(String text) {
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.d(TAG, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }

    public static void printJson(JSONObject json) {
        if (!isDebug() || json == null)
            return;
        try {
            longInfo(json.toString(2));
        } catch (JSONException e) {
            longInfo(json.toString());
        }
    }
}
