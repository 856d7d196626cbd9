package com.ixravel.mcx.campaign;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.apimanager.ApiRequestListener;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;
import com.ixravel.mcx.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a redeem request for one campaign id. The outcome is passed to the listener of the
 * redeemCampaign call that queued the request.
 */
public class ReedeemCampaign {

    //region Fields
    private static ApiRequestListener apiRequestListener;
    /**
     * Both overloads share these static fields, and each call overwrites them before queuing its
     * request.
     */
    private static String mUrl;
    private static JSONObject params = null;
    //endregion

    private static void accessApi(final Context context) {
        final ApiRequestListener listener = apiRequestListener;

        // With params null, the POST carries no body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, mUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // When no listener is set, the result is dropped without a trace.
                if (listener != null) {
                    if (response != null) {
                        AppLogger.longInfo("Redeem Response");
                        AppLogger.printJSON(response);
                        listener.onSuccess(response);
                    } else {
                        listener.onError("Unknown server response");
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = "Server Error";
                NetworkResponse networkResponse = error.networkResponse;

                // A JSON error body of the form {"error":{"message":...}} supplies the message. If
                // the body is not JSON or the message is empty, "Server Error" stays.
                if (networkResponse != null && networkResponse.data != null) {
                    // The bytes are decoded with the platform default charset.
                    String responseData = new String(networkResponse.data);
                    try {
                        JSONObject response = new JSONObject(responseData);
                        JSONObject errObj = (!response.isNull("error")) ? response.getJSONObject("error") : new JSONObject();
                        String err = (!errObj.isNull("message")) ? errObj.getString("message") : "";
                        message = ("".equals(err)) ? message : err;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (listener != null) {
                    listener.onError(message);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                /**
                 * Passing some request headers
                 */
                Map<String, String> headers = DevUtils.getHeaders(context);
                headers.put("Accept-Charset", "utf-8");
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + DeviceInfo.getRegisteredToken(context));
                headers.put("X-Authorization", MCXSDK.getAppId());
                AppLogger.longInfo("Redeem Headers");
                // log the headers without the bearer token
                HashMap<String, String> loggedHeaders = new HashMap<>(headers);
                loggedHeaders.remove("Authorization");
                AppLogger.printHeaders(loggedHeaders);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jsonObjectRequest, "redeem_campaign");
    }

    /**
     * Need to check campaignId is available in getListOfCampaigns first before executed
     *
     * @param context     to access server
     * @param campaign_id campaign id to redeem
     * @param listener    the response or error will be save here
     */
    public static void redeemCampaign(Context context, String campaign_id, ApiRequestListener listener) {
        try {
            if (context == null) {
                throw new Exception("Context is null cannot access api");
            }

            mUrl = "https://api.campaigns.example/redeem/" + campaign_id;
            AppLogger.longInfo("Redeem URL " + mUrl);
            apiRequestListener = listener;
            // Cleared so that a body from an earlier call with parameters is not sent again.
            params = null;
            accessApi(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Need to check campaignId is available in getListOfCampaigns first before executed
     *
     * @param context           to access server
     * @param campaign_id       campaign id to redeem
     * @param jsonObject        to be sent to server as parameter
     * @param apiRequestListener listener to retrieve response
     */
    public static void redeemCampaign(Context context, String campaign_id, JSONObject jsonObject, ApiRequestListener apiRequestListener) {
        try {
            if (context == null) {
                throw new Exception("Context is null cannot access api");
            }

            mUrl = "https://api.campaigns.example/redeem/" + campaign_id;
            AppLogger.longInfo("Redeem URL " + mUrl);
            ReedeemCampaign.apiRequestListener = apiRequestListener;
            // The object is sent as the request body as given. A null here behaves like the
            // overload without parameters.
            params = jsonObject;
            AppLogger.longInfo("Redeem Params");
            AppLogger.printJSON(params);
            accessApi(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
