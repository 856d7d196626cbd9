/*
 * Sends a one-off POST recording a sale with its purchase value for a campaign. trackSales creates
 * an instance, and its constructor stores the inputs, serializes them in setParams and queues a
 * Volley request in accessApi. The response and any error are only logged. The stored context is
 * read again later, when Volley asks for headers.
 */
package com.ixravel.mcx.tracker;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesTracker {

    private Context context;
    private String mUrl;
    private JSONObject params;
    private String campaignId;
    private double purchase;
    private boolean isLoggedIn;

    /**
     * isLoggedIn is stored before the null check. A null context throws, is caught and printed,
     * and nothing is queued.
     */
    private SalesTracker(Context mContext, String mCampaignId, double mPurchase, boolean isLoggedin){


        this.isLoggedIn = isLoggedin;

        try {
            if (mContext != null) {
                context = mContext;
                campaignId = mCampaignId;
                // Kept as a double so setParams writes it as a JSON number, not a string.
                purchase = mPurchase;

                mUrl = "https://api.tracking-service.example/events/sales";
                setParams();
                // Must follow setParams, since accessApi sends the params built there.
                accessApi();
            } else {
                throw new Exception("Cannot access api if context is null");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void accessApi(){
        AppLogger.longInfo("SalesTracker Url: "+mUrl);
        AppLogger.longInfo("SalesTracker Params:");
        AppLogger.printJSON(params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.longInfo("SalesTracker Response:");
                AppLogger.printJSON(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger.longInfo("SalesTracker Error:");
                AppLogger.printVolleyError(error);
            }
        }){
            // Called by Volley at execution time, so the context captured in the field must still
            // be usable then.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String,String> headers = DevUtils.getHeaders(context);
                AppLogger.longInfo("SalesTracker Headers:");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };

        request.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(request,"sales_track");
    }

    private void setParams(){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("campaignId",campaignId);
            jsonObject.put("appId", MCXSDK.getAppId());
            // For example, 19.99 is written as "purchaseValue":19.99. A NaN or infinite value
            // makes put throw, so params is left null, yet accessApi still runs afterwards.
            jsonObject.put("purchaseValue",purchase);
            jsonObject.put("isLoggedin",isLoggedIn);

            params = new JSONObject();
            params.put("track",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that returns nothing. All work, including the network call, starts inside
     * the constructor.
     */
    public static void trackSales(Context mContext,String mCampaignId, double mPurchase, boolean isLoggedin){
        new SalesTracker(mContext,mCampaignId,mPurchase, isLoggedin);
    }
}
