/*
 * Builds a campaign GET request inside the constructor, which runs through the static
 * getCampaignHandler factory, and hands it to the shared ApiConnector queue. The Volley response
 * and error callbacks forward to the ApiRequestListener kept by the instance, and headers are
 * produced from the saved Context whenever Volley asks for them.
 */
package com.ixravel.mcx.campaign;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.apimanager.ApiRequestListener;
import com.ixravel.mcx.utils.DevUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance sends one GET as soon as it is built. The URL and listener belong to each
 * instance.
 */
public class CampaignHandler {
    private String mCampaignUrl = "";
    private ApiRequestListener apiRequestListener;
    private Context mContext;

    /**
     * Constructor that accepts context, campaignId and a callback listener
     */
    private CampaignHandler(Context context, String campaignId, ApiRequestListener apiRequestListener) {
        try {
            // With a null context the exception is caught below, so no request is sent, the
            // returned instance keeps an empty URL, and the listener is never called.
            if (null == context) {
                throw new Exception("Cannot access api if context is null");
            }
            mContext = context;
            // campaignId is appended as-is; for example, "42" gives .../campaigns/42.
            mCampaignUrl = "https://api.service.example/campaigns/" + campaignId;
            // The listener belongs to this instance, so a response reaches the listener that was
            // registered with its own request.
            this.apiRequestListener = apiRequestListener;
            // accessApi runs last, after the context, URL and listener are assigned, because the
            // request and its callbacks read all three.
            accessApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Function to access/get data from the API
     */
    private void accessApi() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, mCampaignUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (null != apiRequestListener) {
                        // A null body is reported through onError instead of onSuccess, so
                        // onSuccess always receives a non-null object.
                        if (null != response) {
                            apiRequestListener.onSuccess(response);
                        } else
                            apiRequestListener.onError("Response was null");
                    } else
                        throw new Exception("API Request Listener is null unable to pass data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // error.getMessage() can be null, so listeners should accept a null message.
                    if (null != apiRequestListener)
                        apiRequestListener.onError(error.getMessage());
                    else
                        throw new Exception("API Request Listener is null unable to pass data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return DevUtils.getHeaders(mContext);
            }
        };
        // Retry and timeout settings come from DevUtils.getPolicy, the same source
        // CustomerEventHandler uses.
        request.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(request, "campaign_request_tag");
    }

    /**
     * Function to create instance of class
     */
    public static CampaignHandler getCampaignHandler(Context context, String campaignId, ApiRequestListener apiRequestListener) {
        return new CampaignHandler(context, campaignId, apiRequestListener);
    }
}
