/*
 * Sends a one-off POST that records a redeem for a campaign, with the same flow as the delete
 * tracker but a different URL and queue tag. The static trackRedeem creates an instance, and its
 * constructor fills the fields, builds the body in setParams and queues the request in accessApi.
 * Results are only logged, and failures in the constructor are printed rather than thrown to the
 * caller.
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

public class RedeemTracker {

    private Context context;
    private String mUrl;
    private JSONObject params;
    private String campaignId;
    private boolean isLoggedIn;

    private RedeemTracker(Context mContext, String mCampaignId, boolean isLoggedIn){

        // Assigned before the context check, so this field is set even when a null context stops
        // the request.
        this.isLoggedIn = isLoggedIn;

        try {
            if (mContext != null) {
                context = mContext;
                campaignId = mCampaignId;

                mUrl = "https://api.tracking-service.example/events/redeem";
                setParams();
                // Runs after setParams because the request body is read from params here.
                accessApi();
            } else {
                throw new Exception("Cannot access api if context is null");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void accessApi(){
        AppLogger.longInfo("RedeemTracker Url: "+mUrl);
        AppLogger.longInfo("RedeemTracker Params:");
        AppLogger.printJSON(params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.longInfo("RedeemTracker Response:");
                AppLogger.printJSON(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger.longInfo("RedeemTracker Error:");
                AppLogger.printVolleyError(error);
            }
        }){
            // Headers are built from the stored context each time Volley asks for them while
            // executing the request.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String,String> headers = DevUtils.getHeaders(context);
                AppLogger.longInfo("RedeemTracker Headers:");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };

        request.setRetryPolicy(DevUtils.getPolicy());
        // The "redeem_track" tag groups this request in the queue, separate from the delete
        // tracker's "redeem_delete".
        ApiConnector.getInstance().addToRequestQueue(request,"redeem_track");
    }

    private void setParams(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("campaignId",campaignId);
            jsonObject.put("appId", MCXSDK.getAppId());
            jsonObject.put("isLoggedin",isLoggedIn);

            params = new JSONObject();
            // The result has the form {"track":{"campaignId":"c1","appId":...,"isLoggedin":true}}.
            // The key is spelled isLoggedin, like the other trackers, even though the field is
            // isLoggedIn.
            params.put("track",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget: the caller gets no result and no exception, only log output.
     */
    public static void trackRedeem(Context mContext, String mCampaignId, boolean isLoggedin){
        new RedeemTracker(mContext,mCampaignId,isLoggedin);
    }

}
