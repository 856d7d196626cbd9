/*
 * Checks whether an email is valid for a campaign by POSTing it to the campaign's URL and
 * reporting the result through a listener. validate creates a one-use instance that holds the
 * context, email, URL and listener for its own request, and accessApi logs the body and queues a
 * Volley request. A reply whose valid field is true goes to onSuccess. Any other reply, an empty
 * one, or a transport error goes to onError.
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
import com.ixravel.mcx.utils.VolleyErrorUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateCampaign {

    private Context context;
    private String email;
    private String url;
    private ApiRequestListener listener;

    private ValidateCampaign(Context context,String campaignId,String email, ApiRequestListener listener) {
        this.context = context;
        this.listener = listener;
        // The URL is fixed here, so the app id in effect when validate is called is the one used.
        // For app "a1" and campaign "c9" the URL ends in userCampaignCheck/app/a1/campaign/c9,
        // which is the QR path without "/qr".
        this.url = ApiKeys.BASE_URL + "userCampaignCheck/app/" + MCXSDK.getAppId() + "/campaign/" + campaignId;
        this.email = email;
    }

    public static void validate(Context context,String campaignID,String email,ApiRequestListener listener){
        new ValidateCampaign(context,campaignID,email,listener).accessApi();
    }

    private void accessApi() {
        AppLogger.longInfo("Url: "+url);
        AppLogger.longInfo("Params");
        AppLogger.printJSON(getParams());
        // getParams is called once for logging and again for the body; each call builds a new
        // object with the same email.
        JsonObjectRequest jRequest = new JsonObjectRequest(Request.Method.POST, url,
                getParams(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(response != null){
                            AppLogger.printJSON(response);

                            // optBoolean yields false when valid is missing or cannot be read as a
                            // boolean, so such replies go to onError.
                            boolean valid = response.optBoolean(ApiKeys.VALID);
                            if(valid){
                                listener.onSuccess(response);
                            }else {
                                // Uses the server's message, or "Unknown Error" when that field is
                                // absent.
                                String error = response.optString(ApiKeys.MESSAGE,"Unknown Error");
                                listener.onError(error);
                            }
                        }else {
                            listener.onError("Server response is empty");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is classified by VolleyErrorUtil and then mapped to text, so
                        // the listener gets that text rather than Volley's own message.
                        int errorType = VolleyErrorUtil.checkVolleyError(error);
                        String msg = VolleyErrorUtil.errorMsg(errorType);
                        listener.onError(msg);
                        AppLogger.printVolleyError(error);
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() {

                // Only the common DevUtils headers are sent; no bearer token is added here.
                HashMap<String, String> headers = DevUtils.getHeaders(context);
                AppLogger.printHeaders(headers);

                return headers;
            }
        };
        jRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jRequest,"validate_campaign");
    }

    private JSONObject getParams() {

        JSONObject params = new JSONObject();

        try {
            // A null email leaves the body empty, because JSONObject.put with a null value removes
            // the key.
            params.put(ApiKeys.EMAIL,email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
