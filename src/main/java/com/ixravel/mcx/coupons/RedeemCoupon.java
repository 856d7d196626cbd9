/*
 * Sends a coupon code to the redeem endpoint as a JSON POST through the shared Volley queue, and
 * reports the outcome to an optional ApiRequestListener. Each public static call builds a new
 * instance. Its constructor checks the input, fills params through setParams and then calls
 * accessApi, so the fields must be set before the request is built. Results arrive later on the
 * request callbacks, which keep the instance reachable. Nothing is returned to the caller.
 */
package com.ixravel.mcx.coupons;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.apimanager.ApiRequestListener;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemCoupon {
    /**
     * Endpoint, set only after the constructor's checks pass; accessApi reads it.
     */
    private String URL;

    private ApiRequestListener apiRequestListener;
    private String code;
    /**
     * Read by getHeaders when the queue sends the request, so the queued request holds on to this
     * context.
     */
    private Context context;
    /**
     * Each constructor sets this to an empty object first; setParams then replaces it with one
     * holding the code.
     */
    private JSONObject params;

    /**
     * Listener-less path: a null context or an empty code is only printed and no request is sent.
     * A null code passes the check, because "".equals(null) is false.
     */
    private RedeemCoupon(Context context, String code) {
        this.params = new JSONObject();
        try {
            if (context == null) {
                throw new Exception("context is null unable to redeem coupon");
            } else if ("".equals(code)) {
                throw new Exception("code is empty unable to redeem coupon");
            } else {
                this.URL = "https://api.loyalty-platform.example/coupon/redeem";
                this.context = context;
                this.code = code;
                setParams();
                accessApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the two-argument form, an empty code is not rejected here and is sent as is. A null
     * context reaches the listener as onError("Unable to redeem coupon") rather than as the
     * exception text.
     */
    private RedeemCoupon(Context context, String code, ApiRequestListener apiRequestListener) {
        this.params = new JSONObject();
        try {
            if (context == null) {
                throw new Exception("context is null unable to redeem coupon");
            }
            this.URL = "https://api.loyalty-platform.example/coupon/redeem";
            this.context = context;
            this.code = code;
            this.apiRequestListener = apiRequestListener;
            setParams();
            accessApi();
        } catch (Exception e) {
            e.printStackTrace();
            if (apiRequestListener != null) {
                apiRequestListener.onError("Unable to redeem coupon");
            }
        }
    }

    private RedeemCoupon(Context context, JSONObject jsonObject, ApiRequestListener apiRequestListener) {
        this.params = new JSONObject();
        try {
            if (context == null) {
                throw new Exception("context is null unable to redeem coupon");
            }
            this.URL = "https://api.loyalty-platform.example/coupon/redeem";
            this.context = context;
            this.code = null;
            this.apiRequestListener = apiRequestListener;
            setParams();
            accessApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and queues one POST of params to URL; Volley method 1 is POST. The result reaches
     * apiRequestListener through the response or error callback.
     */
    private void accessApi() {
        AppLogger.longInfo("Redeem Coupon Url: " + this.URL);
        AppLogger.longInfo("Redeem Coupon Params: ");
        AppLogger.printJSON(this.params);
        JsonObjectRequest couponRequest = new JsonObjectRequest(1, this.URL, this.params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Without a listener, a success or null response is dropped and not even logged.
                if (RedeemCoupon.this.apiRequestListener == null) {
                    return;
                }
                // Any non-null body goes to onSuccess unchanged; none of its fields are checked
                // here.
                if (response != null) {
                    RedeemCoupon.this.apiRequestListener.onSuccess(response);
                    AppLogger.longInfo("Redeem Coupon Response: ");
                    AppLogger.printJSON(response);
                    return;
                }
                RedeemCoupon.this.apiRequestListener.onError("Unable to redeem coupon");
                AppLogger.longInfo("Redeem Coupon Error: ");
                AppLogger.longInfo("Response id empty");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger.longInfo("Redeem Coupon Error: ");
                AppLogger.printVolleyError(error);
                // Kept for every other VolleyError subtype, such as a timeout, and for a
                // ServerError whose body cannot be read.
                String errorMessage = "Server Error";
                if (error instanceof NetworkError) {
                    errorMessage = "Network Error";
                } else if (error instanceof ServerError) {
                    // Use the server's error message when the body carries one
                    try {
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        // Expects a body like {"error":{"message":"Coupon expired"}}, which yields
                        // onError("Coupon expired"). A missing or null "error" gives an empty
                        // object, so the message falls back to "Server Error", and an empty
                        // message string keeps the default too.
                        JSONObject jsonObject = new JSONObject(responseBody);
                        JSONObject errorObject = !jsonObject.isNull("error") ? jsonObject.getJSONObject("error") : new JSONObject();
                        String message = !errorObject.isNull("message") ? errorObject.getString("message") : "Server Error";
                        if (!"".equals(message)) {
                            errorMessage = message;
                        }
                    } catch (UnsupportedEncodingException | JSONException e) {
                        // Bytes that are not valid JSON leave errorMessage at its default.
                        e.printStackTrace();
                    }
                }
                // The error is logged even when no listener is set; only the callback is skipped.
                if (RedeemCoupon.this.apiRequestListener != null) {
                    RedeemCoupon.this.apiRequestListener.onError(errorMessage);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers come from DevUtils when Volley asks for them at send time, not when the
                // request is built.
                HashMap<String, String> headers = DevUtils.getHeaders(RedeemCoupon.this.context);
                AppLogger.longInfo("Redeem Coupon Headers: ");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };
        // A retry under this policy resends the same params body.
        couponRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(couponRequest, "redeem_coupons");
    }

    /**
     * Fire-and-forget form: the caller never sees the response, and bad input is only printed.
     */
    public static void redeemCoupon(Context context, String code) {
        new RedeemCoupon(context, code);
    }

    /**
     * Every outcome, including a null-context failure, arrives only through apiRequestListener.
     */
    public static void redeemCoupon(Context context, String code, ApiRequestListener apiRequestListener) {
        new RedeemCoupon(context, code, apiRequestListener);
    }

    /**
     * Rebuilds params from scratch on each call, so "code" is the only key set. A JSONException is
     * printed and leaves the empty object in place.
     */
    private void setParams() {
        this.params = new JSONObject();
        try {
            this.params.put("code", this.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
