/*
 * Supplies shared Volley request settings: a retry policy, and JSON request headers that carry the
 * stored registration token and the app id.
 */
package com.ixravel.mcx.utils;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.ixravel.mcx.MCXSDK;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class DevUtils {
    /**
     * Gets DefaultRetryPolicy
     *
     * @return DefaultRetryPolicy
     */
    public static DefaultRetryPolicy getPolicy() {
        // Ten minutes converts to 600000 ms, which fits in an int; retries and backoff keep
        // Volley's defaults.
        int mTimeoutMs = (int) TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);
        return new DefaultRetryPolicy(mTimeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }


    /**
     * @param context used to get headers
     * @return headers for request
     */
    public static HashMap<String, String> getHeaders(Context context) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept-Charset", "utf-8");
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        // getRegisteredToken returns an empty string when no token is stored, which leaves the
        // value as just "Bearer ".
        headers.put("Authorization", "Bearer " + DeviceInfo.getRegisteredToken(context));
        headers.put("X-Authorization", MCXSDK.getAppId());

        return headers;
    }
}
