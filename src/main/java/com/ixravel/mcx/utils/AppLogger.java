/*
 * Writes SDK diagnostics to the Android log under one tag, but only while MCXSDK.isDebug() is
 * true; the null case of printJSON is the one exception. Long text goes through longInfo, which
 * cuts it into 4000-character pieces. printHeaders, printJSON and printVolleyError turn their
 * input into strings and pass them to longInfo or Log.e.
 */
package com.ixravel.mcx.utils;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ixravel.mcx.MCXSDK;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLogger {
    private static final String TAG = "MCXLibrary";

    /**
     * Every chunk is written at warning level, and the debug check repeats the one in longInfo.
     */
    private static void logger(String report) {
        if (MCXSDK.isDebug())
            Log.w(TAG, report);
    }

    public static void longInfo(String str) {
        if (MCXSDK.isDebug()) {
            if ("".equals(str)) {
                Log.e(TAG, "Unable to log");
                return;
            }


            // The remainder is handled by recursion, so a 9000-character string is logged as
            // pieces of 4000, 4000 and 1000 characters, in order.
            if (str.length() > 4000) {
                logger(str.substring(0, 4000));
                longInfo(str.substring(4000));
            } else {
                logger(str);
            }
        }
    }

    public static void printHeaders(Map<String, String> map) {
        longInfo("Headers");
        for (String key : map.keySet()) {
            longInfo(key + ":" + map.get(key));
        }
    }

    public static void printJSON(Object o) {
        if (o instanceof JSONObject) {
            JSONObject json = (JSONObject) o;

            try {
                // Nested values are indented by two spaces before chunking; on a JSONException the
                // stack trace is printed and the JSON itself is not logged.
                longInfo(json.toString(2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (o instanceof JSONArray) {
            JSONArray json = (JSONArray) o;
            try {
                longInfo(json.toString(2));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (o != null) {
            longInfo(o.toString());
        } else {
            // Logged at error level without the debug check, unlike the other branches.
            Log.e(TAG, "Nothing to log");
        }
    }

    public static void printVolleyError(VolleyError error) {
        if (MCXSDK.isDebug()) {
            if (error instanceof ServerError) {
                try {
                    // For a server error the raw response body is decoded as UTF-8 and logged, so
                    // the server's own message appears; other error types get a fixed label.
                    longInfo(new String(error.networkResponse.data, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else {
                String errMsg = null;
                if (error instanceof NetworkError) {
                    errMsg = "NetWork error";
                } else if (error instanceof AuthFailureError) {
                    errMsg = "AuthFailureError";
                } else if (error instanceof ParseError) {
                    errMsg = "ParseError";
                } else if (error instanceof TimeoutError) {
                    errMsg = "TimeoutError";
                } else {
                    errMsg = "Unknown volley error";
                }
                Log.e(TAG, errMsg);
            }
        }
    }

}
