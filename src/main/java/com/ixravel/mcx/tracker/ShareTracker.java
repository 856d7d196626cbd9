/*
 * Records which platforms a campaign was shared to, as a single POST request. trackShares creates
 * an instance whose constructor turns the Shares list into a JSON array of platform names, builds
 * the body in setParams and queues a Volley request in accessApi. The sharesArray field carries
 * the array from the constructor to setParams, and setParams only includes it when it is
 * non-empty. Response and error are only logged, and constructor failures are printed, not thrown.
 */
package com.ixravel.mcx.tracker;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.social.data.Shares;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareTracker {

    private String mUrl;
    private String campaignId;
    private Context context;
    private JSONObject params;
    private boolean isLoggedIn;
    /**
     * Starts empty so setParams can test its length even when no shares are given. It is replaced
     * only when the caller's list has entries.
     */
    private JSONArray sharesArray = new JSONArray();

    /**
     * campaignId and isLoggedIn are set before the context check. A null list throws at size(),
     * lands in the catch, and no request is sent.
     */
    private ShareTracker(Context mContext, String mCampaignId, List<Shares> mShares, boolean isLoggedin){

        campaignId = mCampaignId;
        isLoggedIn = isLoggedin;

        try {
            if (mContext != null) {
                mUrl = "https://api.tracking-service.example/events/share";
                context = mContext;

                // An empty list keeps the empty array, which makes setParams leave social_platform
                // out of the body.
                if (mShares.size() > 0)
                    sharesArray = setSharesArray(mShares);

                setParams();
                accessApi();

            } else {
                throw new Exception("Cannot access api if context is null");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void accessApi(){
        AppLogger.longInfo("ShareTracker Url: "+mUrl);
        AppLogger.longInfo("ShareTracker Params:");
        AppLogger.printJSON(params);


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.longInfo("ShareTracker Response:");
                AppLogger.printJSON(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger.longInfo("ShareTracker Error:");
                AppLogger.printVolleyError(error);
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                // Evaluated when Volley performs the request, using the context stored in the
                // constructor.
                HashMap<String,String> headers = DevUtils.getHeaders(context);
                AppLogger.longInfo("ShareTracker Headers:");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };

        request.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(request,"share_tracker");
    }

    private void setParams() {

        JSONObject trackObject = new JSONObject();
        try {
            trackObject.put("campaignId", campaignId);
            trackObject.put("appId", MCXSDK.getAppId());
            // With platforms "a" and "b", the track object gains "social_platform":["a","b"]. With
            // no shares, the key is absent rather than an empty array.
            if (sharesArray.length() > 0)
                trackObject.put("social_platform",sharesArray);
            trackObject.put("isLoggedin",isLoggedIn);

            params = new JSONObject();
            params.put("track",trackObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only getPlatform, so message and timestamp never reach the request. Order and
     * duplicates are kept, so "a","a","b" gives ["a","a","b"].
     */
    private JSONArray setSharesArray(List<Shares> mShares) {

        JSONArray sharesArray = new JSONArray();

        for (Shares shares: mShares){
            sharesArray.put(shares.getPlatform());
        }

        return sharesArray;
    }


    /**
     * Fire-and-forget entry point. The instance lives on only through the listeners of the queued
     * request.
     */
    public static void trackShares(Context mContext, String mCampaignId, List<Shares> mShares, boolean isLoggedin){
        new ShareTracker(mContext,mCampaignId,mShares,isLoggedin);
    }
}
