/*
 * Registers the device with the identify endpoint through two POSTs that send the same body: the
 * device id plus a profile holding the language code, device type and FCM token. The constructor
 * reads the tokens from DeviceInfo, builds mParams and sends the first request with a bare Bearer
 * header. The token in that response is stored under "Register.Token" and passed to
 * registerWithToken, which sends the second request with it. The second response triggers
 * RegisterChecker.checkTokensAreReady, and a failure of either request calls checkFailure, so the
 * checker's listener must be set before starting.
 */
package com.ixravel.mcx.identify;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;
import com.ixravel.mcx.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterHandler {
    private static final String DEVICE_TYPE = "android";
    private Context mContext;
    private String mDeviceToken = "";
    /**
     * Email, names, user name and mobile number keep these empty defaults, since nothing here
     * assigns them, so setLoginParams sends them as empty strings.
     */
    private String mEmail = "";
    private String mFirstName = "";
    /**
     * Device identifier from DeviceInfo.getDeviceToken, sent as the top-level "id".
     */
    private String mId = "";
    private String mLanguageCode = "";
    private String mLastName = "";
    private String mMobileNumber = "";
    /**
     * Built once by setLoginParams and reused as the body of both requests.
     */
    private JSONObject mParams;
    private String mUrl;
    private String mUserName = "";

    /**
     * Deprecated path: mLanguageCode stays "". A null context is only printed, so no request is
     * sent and no checker callback follows.
     */
    private RegisterHandler(Context context) {
        try {
            if (context == null) {
                throw new Exception("Cannot access api if context is null");
            }
            this.mContext = context;
            this.mUrl = "https://api.loyalty-platform.example/identify";
            this.mId = DeviceInfo.getDeviceToken(context);
            this.mDeviceToken = DeviceInfo.getFcmRegistrationToken(context);
            setLoginParams();
            accessApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RegisterHandler(Context context, String language) {
        try {
            if (context == null) {
                throw new Exception("Cannot access api if context is null");
            }
            AppLogger.longInfo("Context Class name: " + context.getClass().getName());
            this.mContext = context;
            this.mLanguageCode = language;
            this.mUrl = "https://api.loyalty-platform.example/identify";
            this.mId = DeviceInfo.getDeviceToken(context);
            this.mDeviceToken = DeviceInfo.getFcmRegistrationToken(context);
            setLoginParams();
            accessApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void accessApi() {
        AppLogger.longInfo("First Url: " + this.mUrl);
        AppLogger.longInfo("First Identify Params");
        AppLogger.printJSON(this.mParams);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, this.mUrl, this.mParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String accessToken = null;
                try {
                    // A null context or response is only printed. The second call is then never
                    // made, and the checker's listener hears nothing.
                    if (RegisterHandler.this.mContext == null) {
                        throw new Exception("Cannot save token if context is null");
                    } else if (response == null) {
                        throw new Exception("Api response is null new token was not saved");
                    } else {
                        try {
                            // A missing or null "token" becomes "" and the flow still continues,
                            // so the second request goes out with "Bearer " and no token.
                            if (!response.isNull("token")) {
                                accessToken = response.getString("token");
                            } else {
                                accessToken = "";
                            }
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RegisterHandler.this.mContext).edit();
                            // Saved before the second call, so this token remains stored if that
                            // call fails; a successful second response overwrites it.
                            editor.putString("Register.Token", accessToken);
                            editor.apply();
                            // Started from inside this callback, so the second request begins only
                            // after the first response has arrived.
                            RegisterHandler.this.registerWithToken(accessToken);
                            AppLogger.longInfo("Response First Identify");
                            AppLogger.printJSON(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failure of the first call is logged and reaches the checker's listener, like a
            // failure of the second call.
            @Override
            public void onErrorResponse(VolleyError error) {
                RegisterChecker.checkFailure();
                VolleyLog.d("Error Access", error.getMessage());
                AppLogger.printVolleyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept-Charset", "utf-8");
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                // The first call carries only the word "Bearer" with no token; X-Authorization
                // carries the app id from MCXSDK.
                headers.put("Authorization", "Bearer");
                headers.put("X-Authorization", MCXSDK.getAppId());
                AppLogger.longInfo("IDENTIFY HEADERS");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };
        // Both identify calls share the "register_tag" tag and the DevUtils retry policy.
        jsonObjectRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jsonObjectRequest, "register_tag");
    }

    /**
     * The request is already queued by the time the instance is returned.
     */
    @Deprecated
    public static RegisterHandler getRegisterHandler(Context context) {
        return new RegisterHandler(context);
    }

    /**
     * Returns nothing, so callers see the outcome only through RegisterChecker's listener.
     */
    public static void getRegisterHandler(Context context, String languageCode) {
        new RegisterHandler(context, languageCode);
    }

    /**
     * Second identify call, with the same URL and body as the first, now authorized with the first
     * response's token. The token is final so that getHeaders can capture it.
     */
    private void registerWithToken(final String token) {
        AppLogger.longInfo("Second Url: " + this.mUrl);
        AppLogger.longInfo("Second Identify Params");
        AppLogger.printJSON(this.mParams);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, this.mUrl, this.mParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String regToken = "";
                try {
                    if (RegisterHandler.this.mContext == null) {
                        throw new Exception("Cannot save token if context is null");
                    } else if (response == null) {
                        throw new Exception("Api response is null new token was not saved");
                    } else {
                        // Runs before Register.Token is overwritten below, and whether or not this
                        // response carries a token. It reports success only if both of
                        // DeviceInfo's tokens are non-empty at this point.
                        RegisterChecker.checkTokensAreReady(RegisterHandler.this.mContext);
                        AppLogger.longInfo("Response Second Identify");
                        AppLogger.printJSON(response);
                        // A missing or null "token" stores "", replacing the first call's token.
                        if (!response.isNull("token")) {
                            regToken = response.getString("token");
                        }
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RegisterHandler.this.mContext).edit();
                        editor.putString("Register.Token", regToken);
                        editor.apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure of the second call reaches the checker's listener.
                RegisterChecker.checkFailure();
                AppLogger.printVolleyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept-Charset", "utf-8");
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                // For example, a first-call token abc123 gives "Bearer abc123", and an empty token
                // gives "Bearer ".
                headers.put("Authorization", "Bearer " + token);
                headers.put("X-Authorization", MCXSDK.getAppId());
                AppLogger.longInfo("Second Headers");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jsonObjectRequest, "register_tag");
    }

    /**
     * Reads the current fields, so it must run after mId, mDeviceToken and mLanguageCode are set.
     * A JSONException is printed and can leave mParams holding only some keys.
     */
    private void setLoginParams() {
        this.mParams = new JSONObject();
        JSONObject profile = new JSONObject();
        try {
            this.mParams.put("id", this.mId);
            profile.put("email", this.mEmail);
            profile.put("username", this.mUserName);
            profile.put("firstName", this.mFirstName);
            profile.put("lastName", this.mLastName);
            profile.put("mobileNumber", this.mMobileNumber);
            profile.put("languageCode", this.mLanguageCode);
            profile.put("deviceType", DEVICE_TYPE);
            profile.put("deviceToken", this.mDeviceToken);
            this.mParams.put("profile", profile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
