/*
 * Posts an email to a campaign's QR URL through the shared Volley queue, stores any returned data
 * array in TempRedeemManager, and passes the reply to the caller's listener. userCampaign checks
 * the context and app id, writes the URL and listener into static fields, builds the body and then
 * calls accessApi. accessApi copies the listener into a final local and reads the URL when it
 * builds the request, so a later call to userCampaign does not change a request that is already
 * queued. Failures before queuing are only printed, and the listener is not told about them.
 */
package com.ixravel.mcx.campaign;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.apimanager.ApiRequestListener;
import com.ixravel.mcx.constantkeys.ApiKeys;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;
import com.ixravel.mcx.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the user's email to the campaign QR endpoint and passes the reply to one listener. Both
 * fields below are static; each request keeps the listener it was queued with.
 */
public class UserCampaign {

    private static String mCampaignUrl = "";
    private static ApiRequestListener apiRequestListener;

    public static void userCampaign(Context context, String campaignID, String email, ApiRequestListener callBack) {
        try{
            if(context == null){
                throw new Exception("Cannot access api if context is null");
            }else if(MCXSDK.getAppId().equals("") || MCXSDK.getAppId().isEmpty() ){
                throw new Exception("Cannot get qr for campaign");
            }
            // For app id "a1" and campaign "c9" this gives BASE_URL followed by
            // "userCampaignCheck/app/a1/campaign/c9/qr".
            mCampaignUrl = ApiKeys.BASE_URL + "userCampaignCheck/app/" + MCXSDK.getAppId() + "/campaign/"
                    + campaignID + "/qr";
            // Set before the request is queued, so accessApi can hand it to the request.
            apiRequestListener = callBack;
            JSONObject params = new JSONObject();
            params.put(ApiKeys.EMAIL,email);
            accessApi(context,params);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private static void accessApi(Context context, JSONObject params) {
        // The callbacks below use this copy, so they answer the caller that queued this request
        // even if userCampaign runs again before the reply arrives.
        final ApiRequestListener listener = apiRequestListener;

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, mCampaignUrl,params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if(listener == null){
                        throw new Exception("API Request Listener is null unable to pass data");
                    }else if(response != null){
                        JSONArray weonity;
                        // A missing or JSON-null data field becomes an empty array. A data value
                        // that is not an array makes getJSONArray throw; that is caught below and
                        // the listener is not called.
                        if( !response.isNull(ApiKeys.DATA) ){
                            weonity = response.getJSONArray(ApiKeys.DATA);
                        }else {
                            weonity = new JSONArray();
                        }
                        // The campaigns are stored before onSuccess runs, so the stored list is
                        // already updated when the listener sees the reply.
                        TempRedeemManager.setCampaigns(weonity);
                        listener.onSuccess(response);
                    }else{
                        listener.onError("Response was null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if(listener == null){
                        throw new Exception("API Request Listener is null unable to pass data");
                    }else{
                        // Passes Volley's raw message, which can be null when the error carries
                        // none.
                        listener.onError(error.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                // Starts from the common DevUtils headers and then adds or overrides the JSON,
                // bearer-token and app-id entries; a key written here replaces one with the same
                // name.
                HashMap<String, String> headers = DevUtils.getHeaders(context);
                headers.put("Accept-Charset", "utf-8");
                headers.put("Content-Type", "application/json");
                headers.put("Accept","application/json");
                headers.put("Authorization", "Bearer " + DeviceInfo.getRegisteredToken(context));
                headers.put("X-Authorization", MCXSDK.getAppId());
                // Logs a copy with Authorization removed so the bearer token is not printed;
                // Volley sends the full map.
                HashMap<String, String> loggedHeaders = new HashMap<>(headers);
                loggedHeaders.remove("Authorization");
                AppLogger.printHeaders(loggedHeaders);

                return headers;
            }
        };
        jsonRequest.setRetryPolicy(DevUtils.getPolicy());

        // The tag equals the value of TagKeys.GET_LIST_OF_CAMPAIGNS, written here as a literal.
        ApiConnector.getInstance().addToRequestQueue(jsonRequest, "get_list_of_campaigns");
    }
}
