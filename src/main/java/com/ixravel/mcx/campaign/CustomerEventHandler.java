package com.ixravel.mcx.campaign;

import android.content.Context;
import android.util.Log;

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

/**
 * This class accepts the data from other classes
 * and makes a post request listing the necessary information
 */
public class CustomerEventHandler {
    /**
     * These fields are static, so each new handler overwrites them. A request already built keeps
     * its own copy of the body.
     */
    private static String mUrl = "";
    private static String mCampaignId = "";
    private static String mTimeSpent = "", mBeaconId = "";
    private static JSONObject mParams;
    private boolean isLoggedIn;

    /**
     * private constructor that accepts data from other classes
     *
     * @param context    context from which the object is created
     * @param campaignId campaign id
     * @param timeSpent  time spent in the screen
     */
    private CustomerEventHandler(Context context, String timeSpent, String campaignId, boolean isLoggedIn) {
        // This is assigned before the try so that setParams, which reads it, sees the caller's
        // value.
        this.isLoggedIn = isLoggedIn;
        try {
            if (null == context) {
                throw new Exception("Cannot access api if context is null");
            }
            mUrl = "https://api.service.example/tracks";
            mCampaignId = campaignId;
            mTimeSpent = timeSpent;
            // The ids must be assigned before setParams reads them, and setParams must finish
            // before accessApi builds the request from mParams.
            setParams();
            accessApi(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method makes the post request to the global url by
     * attaching the headers and body parameters.
     */
    private void accessApi(Context context) {
        AppLogger.longInfo("View Url: " + mUrl);
        AppLogger.longInfo("View PArams:");
        AppLogger.printJSON(mParams);

        // Volley's JsonObjectRequest turns mParams into a string at construction, so later changes
        // to mParams do not alter this request.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mUrl, mParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (null != response) {
                    AppLogger.printJSON("View response");
                    AppLogger.printJSON(response);
                    Log.i("", response.toString());
                    try {
                        // A missing or null "success" counts as failure. A value that getBoolean
                        // cannot read throws and is only printed.
                        boolean success = (response.isNull("success")) ? false : response.getBoolean("success");
                        String message = (response.isNull("message")) ? "No message" : response.getString("message");
                        if (!success) {
                            // A failure is only logged. The caller never receives a callback.
                            Log.e(this.getClass().getSimpleName(), message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error Update Profile", error.getMessage());
                AppLogger.longInfo("View Error:");
                AppLogger.printVolleyError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built and logged on every call, using the context captured from
                // accessApi.
                HashMap<String, String> headers = DevUtils.getHeaders(context);
                AppLogger.printHeaders(headers);
                return headers;
            }
        };
        request.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(request, "customer_event_tag");
    }

    /**
     * instance is created and a class object
     * is returned to the calling class
     *
     * @param context       context from which the object is created
     * @param timeSpent     time spent in the page
     * @param campaignId    campaign id
     * @param isUserLoggedIn whether the user is logged in
     * @return CustomerEventHandler object
     */
    public static CustomerEventHandler getCustomerEventHandler(Context context, String timeSpent, String campaignId,
                                                               boolean isUserLoggedIn) {
        return new CustomerEventHandler(context, timeSpent, campaignId, isUserLoggedIn);
    }

    /**
     * Method sets the parameters of the Json object body
     * for the post request.
     */
    private void setParams() {
        // The posted body has the shape {"track": {...}}. If a put throws, the partly filled body
        // is still sent.
        mParams = new JSONObject();
        JSONObject params = new JSONObject();

        try {
            params.put("campaignId", mCampaignId);
            params.put("timestamp", DeviceInfo.getTimeStamp());
            params.put("beaconId", mBeaconId);
            params.put("timeSpent", mTimeSpent);
            params.put("appId", MCXSDK.getAppId());
            // The key spelling "isLoggedin" is part of the posted payload, so changing it changes
            // what the server receives.
            params.put("isLoggedin",isLoggedIn);

            mParams.put("track",params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
