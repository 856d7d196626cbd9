/*
 * Asks the server to cancel a coupon redemption by POSTing the coupon code to coupon/canceled.
 * cancelRedemption creates an instance whose constructor checks the inputs, builds the body and
 * queues the request at once; the object only carries the context, URL and body into the
 * callbacks. Nothing is returned to the caller. A reply is logged, a failure is turned into a
 * message and printed as a stack trace, and bad input is printed the same way.
 */
package com.ixravel.mcx.coupons;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.constantkeys.ApiKeys;
import com.ixravel.mcx.constantkeys.TagKeys;
import com.ixravel.mcx.utils.DevUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelRedeemCoupon {


    private static final String TAG = "CancelCouponRedemption";
    private Context context;
    private String URL;
    /**
     * Replaced by setParams before the request is built.
     */
    private JSONObject params = new JSONObject();
    private String code;


    private CancelRedeemCoupon(Context context, String code) {
        try {

            if (context == null) {
                throw new Exception("context is null unable to cancel coupon redemption");
            } else if ("".equals(code)) {
                throw new Exception("code is empty unable to cancel coupon redemption");
            }
            this.URL = ApiKeys.BASE_URL + "coupon/canceled";
            this.context = context;
            this.code = code;
            // setParams must run before accessApi, because the request reads the params field when
            // it is built.
            setParams();
            accessApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void accessApi() {
        JsonObjectRequest jRequest = new JsonObjectRequest(Request.Method.POST, URL,
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            try {
                                // Pretty-prints the reply with a four-space indent; the
                                // JSONException that toString(4) declares is caught here.
                                Log.i(TAG, response.toString(4));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A null reply is reported only by printing the stack trace of an
                            // exception that is created and caught on the spot.
                            try {
                                throw new Exception("response is null");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String msg;
                        // Errors map to three kinds of message: NetworkError gives "Network
                        // Error", ServerError gives the server's error.message text when it can be
                        // read, and anything else gives "Server Error".
                        if (error instanceof NetworkError) {
                            msg = "Network Error";
                        } else if (error instanceof ServerError) {
                            try {
                                // The body is decoded as UTF-8 and parsed as JSON. For a body of
                                // {"error":{"message":"Code expired"}}, msg becomes "Code
                                // expired".
                                byte[] htmlBodyBytes = error.networkResponse.data;
                                msg = new String(htmlBodyBytes, "utf-8");
                                JSONObject bodyObject = new JSONObject(msg);
                                JSONObject errorObject;
                                // A missing error object is replaced by an empty one, so the
                                // lookup below falls through to "Server Error" instead of
                                // throwing.
                                if (!bodyObject.isNull(ApiKeys.ERROR)) {
                                    errorObject = bodyObject.getJSONObject(ApiKeys.ERROR);
                                } else {
                                    errorObject = new JSONObject();
                                }
                                if (!errorObject.isNull(ApiKeys.MESSAGE)) {
                                    msg = errorObject.getString(ApiKeys.MESSAGE);
                                } else {
                                    msg = "Server Error";
                                }
                                // An error.message that is present but empty also falls back to
                                // "Server Error".
                                if ("".equals(msg)) {
                                    msg = "Server Error";
                                }
                            } catch (UnsupportedEncodingException | JSONException e) {
                                e.printStackTrace();
                                msg = "Server Error";
                            }
                        } else {
                            msg = "Server Error";
                        }
                        try {
                            // The message appears only in this printed stack trace.
                            throw new Exception(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Only the common DevUtils headers are sent.
                return DevUtils.getHeaders(context);
            }
        };
        jRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jRequest, TagKeys.CANCEL_COUPON);
    }


    public static void cancelRedemption(Context context, String couponCode) {
        // The instance is not kept, because the constructor has already queued the request and the
        // callbacks hold their own reference to it.
        new CancelRedeemCoupon(context, couponCode);
    }

    private void setParams() {
        params = new JSONObject();
        try {
            params.put(ApiKeys.CODE, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
