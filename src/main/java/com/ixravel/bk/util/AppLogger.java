package com.ixravel.bk.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App-wide logcat output under one tag. Long messages are split into 4000-character entries so
 * logcat does not cut them off.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";
    private static final int MAX_ENTRY_LENGTH = 4000;

    public static void info(String message) {
        log(Log.INFO, message);
    }

    public static void error(String message) {
        log(Log.ERROR, message);
    }

    /**
     * Logs what an ApiRequestListener.onError received: the parsed error body (JSONObject), a
     * failure (Throwable, with its stack trace) or a plain message.
     */
    public static void printRetrofitError(Object error) {
        if (error instanceof Throwable) {
            Log.e(TAG, "Request failed", (Throwable) error);
        } else if (error instanceof JSONObject) {
            try {
                log(Log.ERROR, ((JSONObject) error).toString(2));
            } catch (JSONException e) {
                log(Log.ERROR, error.toString());
            }
        } else if (error instanceof JSONArray) {
            try {
                log(Log.ERROR, ((JSONArray) error).toString(2));
            } catch (JSONException e) {
                log(Log.ERROR, error.toString());
            }
        } else {
            log(Log.ERROR, String.valueOf(error));
        }
    }

    private static void log(int priority, String message) {
        if (message == null || message.isEmpty()) {
            Log.println(priority, TAG, "(empty)");
            return;
        }
        for (int start = 0; start < message.length(); start += MAX_ENTRY_LENGTH) {
            int end = Math.min(message.length(), start + MAX_ENTRY_LENGTH);
            Log.println(priority, TAG, message.substring(start, end));
        }
    }
}
