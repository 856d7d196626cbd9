/*
 * Sends a user's profile and device identifiers to the identify endpoint in two chained POST
 * requests and keeps the returned token in default shared preferences. A static factory runs a
 * private constructor that fills the fields, builds the update body in mParams and calls
 * accessApi. That first request carries no token; its success handler saves the token under
 * Register.Token and then calls accessUpdateApi. The second request posts mParams with that token
 * as Bearer credential and overwrites the saved token with the one from the second response. Both
 * requests use the shared ApiConnector queue and the DevUtils retry policy, and failures are only
 * logged.
 */
package com.ixravel.mcx.identify;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Request;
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

public class UpdateHandler {

    /**
     * Sent as deviceType in both request bodies.
     */
    private static final String DEVICE_TYPE = "android";

    /**
     * Defaults of "" keep every profile key present in the JSON even when a constructor leaves a
     * field unset, as mLastName is in the single-name path.
     */
    private String mId = "", mEmail = "", mName = "", mFirstName = "",mLastName="",mMobileNumber="",mDeviceToken="",mLanguageCode="";
    private String mUrl;
    /**
     * Must be built before accessApi runs, because accessUpdateApi reads it later from the first
     * request's response callback.
     */
    private JSONObject mParams;


    /**
     * Single-name path: the name becomes the first name, the last name stays "", and UserData is
     * not updated.
     */
    private UpdateHandler(Context context, String email, String name, String mobileNumber, String languageCode) {
        try {
            if (context == null)
                throw new Exception("Unable to access api if context is null");

            // Only "en" and "ar" pass; a null code throws NullPointerException here instead.
            // Either way the catch below logs it and no request is sent.
            if (!languageCode.equals("en") && !languageCode.equals("ar"))
                throw new Exception("Invalid language code");

            mUrl = "https://api.sdk-backend.example/identify";
            mEmail = email;
            // Both fields get the name, but only mFirstName goes into the request bodies.
            mName = mFirstName = name;
            mId = DeviceInfo.getDeviceToken(context);
            mMobileNumber = mobileNumber;
            mDeviceToken = DeviceInfo.getFcmRegistrationToken(context);
            mLanguageCode = languageCode;
            setUpdateParams();
            // Runs last so that every field and mParams are set before the network chain starts.
            accessApi(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private UpdateHandler(Context context, String email, String firstName , String lastName, String mobileNumber, String languageCode) {
        try {
            if (context == null)
                throw new Exception("Unable to access api if context is null");

            mUrl = "https://api.sdk-backend.example/identify";
            mId = DeviceInfo.getDeviceToken(context);
            mEmail = email;
            mFirstName = firstName;
            mLastName = lastName;
            mMobileNumber = mobileNumber;
            mDeviceToken = DeviceInfo.getFcmRegistrationToken(context);
            mLanguageCode = languageCode;
            // Records the profile before any request, so UserData holds it even if both requests
            // fail.
            UserData.setUser(mEmail, mFirstName, mLastName, mMobileNumber, mLanguageCode);
            setUpdateParams();
            accessApi(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Copy of a response without its token, for logging
    private static JSONObject withoutToken(JSONObject response) throws JSONException {
        // The round trip through a string gives an independent object, so removing the token does
        // not alter the response that was just read.
        JSONObject copy = new JSONObject(response.toString());
        copy.remove("token");
        return copy;
    }

    private void accessApi(final Context context) {
        AppLogger.longInfo("First Update Url: " + mUrl);
        AppLogger.longInfo("First Update  Params");
        // Built fresh from the same fields, so it has the same keys and values as mParams.
        JSONObject object = setRegisterParams();
        AppLogger.printJSON(object);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, mUrl, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (context == null)
                        throw new Exception("Cannot save token if context is null");

                    if (response == null)
                        throw new Exception("Api response is null new token was not saved");

                    try {
                        String token = "";
                        // A missing key or JSON null yields "", which is stored and then sent as
                        // the header "Bearer " in the second request.
                        if (!response.isNull("token"))
                            token = response.getString("token");

                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        edit.putString("Register.Token", token);
                        edit.apply();
                        // The update request is queued only after the first request succeeds and
                        // its token has been saved; if the first request fails, nothing further is
                        // sent.
                        accessUpdateApi(context, token);
                        AppLogger.longInfo("Response First Identify");
                        // A JSONException from the copy is caught by the inner catch after the
                        // token is already saved and the update is queued.
                        AppLogger.printJSON(withoutToken(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Error Access", error.getMessage());
                AppLogger.printVolleyError(error);
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept-Charset", "utf-8");
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer");
                // The app id identifies the calling app in both requests.
                headers.put("X-Authorization", MCXSDK.getAppId());
                AppLogger.longInfo("First Update ");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jsonObjectRequest, "register_tag");
    }

    private void accessUpdateApi(final Context context, final String token) {
        AppLogger.longInfo("Updtae Url: " + mUrl);
        AppLogger.longInfo("Update Identify Params");
        AppLogger.printJSON(mParams);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mUrl, mParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response leaves the first request's token as the stored value.
                if (response != null) {
                    try {
                        String updateToken = "";
                        // Overwrites the first token, so the stored value ends as this response's
                        // token, or "" when it is absent or null.
                        if (!response.isNull("token"))
                            updateToken = response.getString("token");

                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        edit.putString("Register.Token", updateToken);
                        edit.apply();

                        AppLogger.longInfo("Response Update Identify");
                        AppLogger.printJSON(withoutToken(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error Update Profile", error.getMessage());
                AppLogger.printVolleyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept-Charset","utf-8");
                headers.put("Content-Type","application/json");
                headers.put("Accept","application/json");
                // The token captured from the first response.
                headers.put("Authorization","Bearer " + token);
                headers.put("X-Authorization",MCXSDK.getAppId());
                AppLogger.longInfo("Update Headers");
                // The logged copy masks the credential while the returned map keeps the real
                // token.
                HashMap<String, String> loggedHeaders = new HashMap<>(headers);
                loggedHeaders.put("Authorization", "Bearer ***");
                AppLogger.printHeaders(loggedHeaders);
                return headers;
            }
        };

        request.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(request, "update_tag");
    }

    /**
     * The returned handler has already queued its request inside the constructor.
     */
    @Deprecated
    public static UpdateHandler getUpdateHandler(Context context, String email, String name, String mobileNumber, String languageCode) {
        return new UpdateHandler(context, email,name,mobileNumber, languageCode);
    }
    /**
     * Nothing is returned; the instance stays reachable only through the request listeners it
     * registered.
     */
    public static void getUpdateIdentify(Context context, String email, String firstName, String lastName, String mobileNumber, String languageCode) {
                new UpdateHandler(context, email,firstName,lastName,mobileNumber, languageCode);
    }

    /**
     * On a JSONException the partly filled object is still returned.
     */
    private JSONObject setRegisterParams() {
        JSONObject updateIdentifyObject = new JSONObject();
        JSONObject profile = new JSONObject();

        try {
            updateIdentifyObject.put("id", mId);
            profile.put("email", mEmail);
            // The email also serves as the username.
            profile.put("username", mEmail);
            profile.put("firstName", mFirstName);
            profile.put("lastName", mLastName);
            profile.put("mobileNumber", mMobileNumber);
            profile.put("languageCode", mLanguageCode);
            profile.put("deviceType", DEVICE_TYPE);
            profile.put("deviceToken", mDeviceToken);
            updateIdentifyObject.put("profile", profile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return updateIdentifyObject;

    }
    /**
     * The resulting shape is {"id": device token, "profile": {email, username, firstName,
     * lastName, mobileNumber, languageCode, deviceType, deviceToken}}.
     */
    private void setUpdateParams() {
        mParams = new JSONObject();
        JSONObject profile = new JSONObject();
        try {
            mParams.put("id", mId);
            profile.put("email", mEmail);
            profile.put("username", mEmail);
            profile.put("firstName", mFirstName);
            profile.put("lastName", mLastName);
            profile.put("mobileNumber", mMobileNumber);
            profile.put("languageCode", mLanguageCode);
            profile.put("deviceType", DEVICE_TYPE);
            profile.put("deviceToken", mDeviceToken);
            mParams.put("profile", profile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
