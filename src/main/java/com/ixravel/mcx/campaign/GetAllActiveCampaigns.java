/*
 * Fetches one page of active campaigns for the SDK's app id with a Volley GET and hands the JSON
 * reply to the caller's ApiRequestListener. The static getActiveCampaigns builds a private
 * instance holding the context, URL and listener, then accessApi queues the request. When a reply
 * arrives, its "data" array is stored in TempRedeemManager.campaignData before onSuccess runs.
 * TempRedeemManager.temporaryRedeem then searches the campaigns of the latest page that arrived.
 * The headers, bearer token included, are assembled only when Volley asks for them.
 */
package com.ixravel.mcx.campaign;

import android.content.Context;
import android.util.Log;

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

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAllActiveCampaigns {

    //region Fields
    private Context context;
    private String url;
    private ApiRequestListener apiRequestListener;
    //endregion

    private GetAllActiveCampaigns(Context context, int page, ApiRequestListener apiRequestListener) {
        this.context = context;
        // The page number is appended as given, so page 2 ends the URL with "campaigns?page=2".
        // Neither the page nor the app id is checked here.
        this.url = "https://api.campaigns.example/getAllActiveCampaigns/app/" + MCXSDK.getAppId() + "/campaigns?page=" + page;
        Log.i("PromoListUrl", url);
        this.apiRequestListener = apiRequestListener;
    }

    //region API REQUEST
    private void accessApi() {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // With no listener, the thrown exception is caught below and only printed, so
                    // the reply is dropped and campaignData keeps its old value.
                    if (apiRequestListener == null) {
                        throw new Exception("API Request Listener is null unable to pass data");
                    }

                    if (response != null) {
                        JSONArray data = new JSONArray();
                        // A missing or JSON-null "data" key yields an empty array. A "data" value
                        // that is not an array makes getJSONArray throw; the catch below prints it
                        // and the listener is not called.
                        data = (!response.isNull("data")) ? response.getJSONArray("data") : new JSONArray();
                        TempRedeemManager.campaignData = data;
                        AppLogger.longInfo(response.toString());
                        // The listener gets the whole response, not just the "data" array.
                        apiRequestListener.onSuccess(response);
                    } else {
                        apiRequestListener.onError("Response was null");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    if (apiRequestListener == null) {
                        throw new Exception("API Request Listener is null unable to pass data");
                    }

                    // Only the Volley error's message is forwarded; the status code and body are
                    // not.
                    apiRequestListener.onError(error.getMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                /**
                 * Passing some request headers
                 */
                Map<String, String> headers = DevUtils.getHeaders(context);
                // These entries are added after DevUtils.getHeaders, so they replace any
                // same-named keys it returned.
                headers.put("Accept-Charset", "utf-8");
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + DeviceInfo.getRegisteredToken(context));
                headers.put("X-Authorization", MCXSDK.getAppId());
                // log the headers without the bearer token
                HashMap<String, String> loggedHeaders = new HashMap<>(headers);
                // A copy is logged, so removing the token there leaves the headers that are sent
                // unchanged.
                loggedHeaders.remove("Authorization");
                AppLogger.printHeaders(loggedHeaders);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jsonObjectRequest, "get_active_list_campaigns");
    }
    //endregion

    public static void getActiveCampaigns(Context context, int page, ApiRequestListener apiRequestListener) {
        // Each call makes a new instance, so overlapping calls keep their own URL and listener.
        new GetAllActiveCampaigns(context, page, apiRequestListener).accessApi();
    }
}
