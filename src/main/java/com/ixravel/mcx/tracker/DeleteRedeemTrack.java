/*
 * Reports the removal of a redeem event for a campaign as a single POST request. The static entry
 * point creates an instance whose constructor stores the inputs, builds the JSON body with
 * setParams and then queues a Volley request through accessApi. Nothing is returned to the caller,
 * and the response or error is only written to the log. Headers come from DevUtils using the
 * stored context, which is why the context is kept in a field past construction.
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

public class DeleteRedeemTrack {

    private Context context;
    private String mUrl;
    private JSONObject params;
    private String campaignId;
    private boolean isLoggedIn;

    /**
     * Private so callers go through deleteRedeemTrack. A null context throws into the catch below,
     * where it is only printed and no request is queued.
     */
    private DeleteRedeemTrack(Context mContext, String mCampaignId,boolean isLoggedin){
        try {
            if (mContext != null) {
                context = mContext;
                campaignId = mCampaignId;
                isLoggedIn = isLoggedin;

                mUrl = "https://api.tracking-service.example/events/delete/redeem";
                // setParams has to run before accessApi, because accessApi logs and sends whatever
                // params holds at that moment.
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
        AppLogger.longInfo("Redeem Delete Url: "+mUrl);
        AppLogger.longInfo("Redeem Delete Params:");
        AppLogger.printJSON(params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, mUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.longInfo("Redeem Delete Response:");
                AppLogger.printJSON(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger.longInfo("Redeem Delete Error:");
                AppLogger.printVolleyError(error);
            }
        }){
            // Volley calls this when it performs the request, not when it is built, so the context
            // field must still be set then.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String,String> headers = DevUtils.getHeaders(context);
                AppLogger.longInfo("Redeem Delete Headers:");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };

        request.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(request,"redeem_delete");
    }

    /**
     * The created instance is not stored by the caller. It stays reachable only through the
     * anonymous listeners of the queued request, which capture it.
     */
    public static void deleteRedeemTrack(Context mContext, String mCampaignId, boolean isLoggedin){
        new DeleteRedeemTrack(mContext,mCampaignId, isLoggedin);
    }

    private void setParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("campaignId",campaignId);
            jsonObject.put("appId", MCXSDK.getAppId());
            jsonObject.put("isLoggedin",isLoggedIn);

            params = new JSONObject();
            // The body has the form {"track":{"campaignId":"c1","appId":...,"isLoggedin":false}}.
            // If a put above throws, params is never assigned and stays null.
            params.put("track",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
