/*
 * Builds the HTTP header maps sent with Solo API calls. init computes a User-Agent value once from
 * device and app details. Each header method then reads the app key from SoloApi and the language
 * and token from SoloAuth at call time, so those singletons must be set up first, as SoloApi.init
 * does. The three methods differ only in whether Content-Type and Authorization are included.
 */
package com.ixravel.solosdk.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHeaders {

    public static final String AR_SA = "ar-sa";
    public static final String EN_US = "en-us";

    private static ApiHeaders instance;
    private String userAgent;

    public static void init(Context context) {
        instance = new ApiHeaders(context);
    }

    public static ApiHeaders getInstance() {
        return instance;
    }

    private ApiHeaders(Context context) {
        this.userAgent = getUserAgent(context);
    }

    public Map<String, String> getHeaders() {
        // The language falls back to AR_SA inside SoloAuth when none has been set.
        SoloAuth soloAuth = SoloAuth.getInstance();

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Solo-App", SoloApi.getInstance().getAppKey());
        headers.put("Accept-Language", soloAuth.getLanguage());
        headers.put("User-Agent", userAgent);

        String token = soloAuth.getToken();
        // getToken returns an empty string when no token is stored or the stored value has the
        // wrong type, so logged-out calls carry no Authorization header.
        if (!token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }

        return headers;
    }

    /**
     * Same as getHeaders but without a Content-Type entry.
     */
    public Map<String, String> getFeedbackHeaders() {
        SoloAuth soloAuth = SoloAuth.getInstance();

        Map<String, String> headers = new HashMap<>();
        headers.put("Solo-App", SoloApi.getInstance().getAppKey());
        headers.put("Accept-Language", soloAuth.getLanguage());
        headers.put("User-Agent", userAgent);

        String token = soloAuth.getToken();
        if (!token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }

        return headers;
    }

    /**
     * This doesn't add the Bearer Token to the headers
     * @return headers without authentication
     */
    public Map<String, String> getUnauthenticatedHeaders() {
        SoloAuth soloAuth = SoloAuth.getInstance();

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Solo-App", SoloApi.getInstance().getAppKey());
        headers.put("Accept-Language", soloAuth.getLanguage());
        headers.put("User-Agent", userAgent);

        return headers;
    }


    private String getUserAgent(Context context) {
        String phoneBrad = Build.BRAND;
        String phoneModel = Build.MODEL;
        String phoneProduct = Build.PRODUCT;
        String androidIncremental = Build.VERSION.INCREMENTAL;

        String appVersion = null;
        try {
            appVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package entry leaves the version empty rather than null in the JSON.
            appVersion = "";
        }

        String osVersion = System.getProperty("os.version");

        // Combines brand, model, product, the os.version property and the incremental build id
        // into one readable string stored under "Device".
        String deviceProperties = "Phone Brand: " + phoneBrad + ", Model (and Product): " + phoneModel + " (" + phoneProduct + "), OS Version: " + osVersion + " (" + androidIncremental + ")";
        String androidOSVersion = String.valueOf(Build.VERSION.SDK_INT);

        JSONObject obj = new JSONObject();

        try {
            obj.put("Device", deviceProperties);
            obj.put("OS", androidOSVersion);
            obj.put("App-version", appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is reduced to printable ASCII so it can be sent as a header value.
        return toHumanReadableAscii(obj.toString());
    }

    /**
     * Returns s unchanged when every code point lies in 32..126. At the first one outside that
     * range, it copies the prefix into an okio Buffer and keeps writing, replacing each
     * non-printable code point with '?'. For example "Café" becomes "Caf?", and an emoji, being
     * one code point, becomes a single '?'.
     */
    private String toHumanReadableAscii(String s) {
        for (int i = 0, length = s.length(), c; i < length; i += Character.charCount(c)) {
            c = s.codePointAt(i);
            if (!(c > 31 && c < 127)) {
                Buffer buffer = new Buffer();
                buffer.writeUtf8(s, 0, i);
                // Steps by Character.charCount so that a surrogate pair is read as one code point,
                // not two halves.
                for (int j = i; j < length; j += Character.charCount(c)) {
                    c = s.codePointAt(j);
                    buffer.writeUtf8CodePoint((c > 31 && c < 127) ? c : '?');
                }
                return buffer.readUtf8();
            }
        }
        return s;
    }
}
