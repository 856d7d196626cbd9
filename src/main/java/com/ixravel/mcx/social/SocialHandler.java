/*
 * Reports a campaign's social activity, a like and/or shares, to the backend as one POST sent from
 * each constructor. Every constructor stores its fields, then setParams builds the JSON body from
 * them and accessApi queues a Volley request. The fields must therefore be set before setParams
 * runs. Headers come from DevUtils, and the response or error is only logged.
 */
package com.ixravel.mcx.social;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.social.data.Shares;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialHandler {

    private String mUrl;
    private Context mContext;
    private JSONObject mParams;
    private String mCampaignId;
    private JSONArray mSharesArray;
    private boolean mIsLiked;
    private boolean mIsLoggedIn;

    /**
     * Sends a like with no shares: mIsLiked is forced to true and mSharesArray stays null.
     */
    public SocialHandler(Context pContext,String pCampaignId,boolean pIsLoggedIn){
        try {
            if (pContext == null) throw new Exception("Cannot access api if context is null");
            mContext = pContext;
            mUrl = "https://api.service.example/events/socials";
            mCampaignId = pCampaignId;
            mIsLiked = true;
            mIsLoggedIn = pIsLoggedIn;
            setParams();
            accessApi();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends only shares: mIsLiked keeps its default of false, so the body has no "like" key.
     */
    public SocialHandler(Context pContext, String pCampaignId , List<Shares> pShares, boolean pIsLoggedIn){
        try {
            if (pContext == null) throw new Exception("Cannot access api if context is null");
            mContext = pContext;
            mUrl = "https://api.service.example/events/socials";
            mCampaignId = pCampaignId;
            // A null list throws inside setSharesArray, and the catch below then skips setParams
            // and accessApi, so nothing is sent.
            mSharesArray = setSharesArray(pShares);
            mIsLoggedIn = pIsLoggedIn;
            setParams();
            accessApi();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public SocialHandler(Context pContext, String pCampaignId , boolean pLiked, List<Shares> pShares, boolean pIsLoggedIn){
        try {
            if (pContext == null) throw new Exception("Cannot access api if context is null");
            mContext = pContext;
            mUrl = "https://api.service.example/events/socials";
            mCampaignId = pCampaignId;
            mIsLiked = pLiked;
            mSharesArray = setSharesArray(pShares);
            mIsLoggedIn = pIsLoggedIn;
            setParams();
            accessApi();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void accessApi(){
        AppLogger.longInfo("Url: " + mUrl);
        AppLogger.longInfo("Params:");
        AppLogger.printJSON(mParams);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, mUrl, mParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppLogger.longInfo("Response:");
                AppLogger.printJSON(response);

                try {
                    if (!response.isNull("success")) response.getBoolean("success");
                    if (!response.isNull("message")) response.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Social Handler", error.getMessage());
                AppLogger.longInfo("Error");
                AppLogger.printVolleyError(error);

            }
        }){

            @Override
            public Map<String, String> getHeaders(){
                return DevUtils.getHeaders(mContext);
            }
        };

        // Access the RequestQueue through your singleton class.
        jsonObjectRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jsonObjectRequest ,"social_tag");
    }

    /**
     * Builds {"social":{"campaignId":…,"isLoggedin":…}} and adds "like":true only when liked and
     * "shares" only when the array has entries. For example, liked false with an empty share list
     * sends just the two base keys. A null campaign id leaves out "campaignId", since
     * JSONObject.put with a null value removes the key.
     */
    private void setParams(){
        mParams = new JSONObject();

        JSONObject socialObj = new JSONObject();
        try {
            socialObj.put("campaignId",mCampaignId);
            socialObj.put("isLoggedin",mIsLoggedIn);

            if(mIsLiked) socialObj.put("like",true);
            if(mSharesArray != null && mSharesArray.length() != 0) socialObj.put("shares",mSharesArray);

            mParams.put("social",socialObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each Shares to an object with "platform", "message" and "timestamp", keeping list
     * order; if a put fails, the loop stops and the entries built so far are returned.
     */
    private JSONArray setSharesArray(List<Shares> pShares){
        JSONArray jsonArray = new JSONArray();
        try{
            for(Shares share : pShares){
                JSONObject obj = new JSONObject();
                obj.put("platform",share.getPlatform());
                obj.put("message",share.getMessage());
                obj.put("timestamp",share.getTimestamp());
                jsonArray.put(obj);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return jsonArray;
    }
}
