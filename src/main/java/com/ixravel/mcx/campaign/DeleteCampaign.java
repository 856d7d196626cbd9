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
import com.ixravel.mcx.utils.DevUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Class is responsible for deleting campaigns.
 */
public class DeleteCampaign {
    /**
     * This static URL is read when accessApi builds the request, so it must be set immediately
     * before each call.
     */
    private static String mUrl;

    /**
     * Method creates a DELETE request for the api
     * and attaches headers.
     * @param context context of class from which it is called
     *                later used for retrieving user / app details.
     */
    private static void accessApi(Context context) {
        // The response is only logged, and the caller gets no result.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, mUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(null != response){
                    Log.d("DeleteCampaign",response.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("DeleteCampaign", error.getMessage());
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                return DevUtils.getHeaders(context);
            }
        };
        request.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(request, "delete_campaign");
    }

    /**
     * Static method that accepts context and id and performs
     * basic task of checking the params for deletion
     * @param context context from class it is called
     * @param campaignId id of campaign to be deleted
     */
    public static void deleteCampaign(Context context,String campaignId){
        // Every failure here is only printed. The caller cannot tell whether a DELETE was queued.
        try{
            if(null == context){
                throw new Exception("Cannot delete campaign if context is null");
            }
            // When the app id is empty, no request is sent.
            if(MCXSDK.getAppId().equals("")||MCXSDK.getAppId().isEmpty()){
                throw new Exception("Cannot delete campaign if app id is not initialize. Call MXCSDK.initializeWithAppId(appID)");
            }
            // campaignId is concatenated as given, without encoding, and a null id becomes the
            // text "null".
            mUrl = "https://api.service.example/app/" + MCXSDK.getAppId() + "/campaigns/" + campaignId;
            accessApi(context);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
