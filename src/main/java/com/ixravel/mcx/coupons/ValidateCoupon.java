/*
 * Sends a coupon code to the validate endpoint as a JSON POST through the shared Volley queue, and
 * reports to an ApiRequestListener. The single entry point, validateCoupon, builds an instance
 * whose constructor checks the input, fills params with setParam and then calls accessApi. Results
 * come back later through the request callbacks, which keep the instance reachable.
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

public class ValidateCoupon {
    private String URL;

    private ApiRequestListener apiRequestListener;
    private String code;
    private Context context;
    private JSONObject params;

    /**
     * Input failures reach the listener with the exception text; an empty code, for example, gives
     * onError("Code is empty unable to validate code"). A null code is not caught by the empty
     * check.
     */
    private ValidateCoupon(Context context, String code, ApiRequestListener apiRequestListener) {
        this.params = new JSONObject();
        try {
            if (context == null) {
                throw new Exception("Context is null unable to validate coupon code");
            } else if ("".equals(code)) {
                throw new Exception("Code is empty unable to validate code");
            } else {
                this.URL = "https://api.loyalty-platform.example/coupon/validate";
                this.context = context;
                this.code = code;
                this.apiRequestListener = apiRequestListener;
                setParam();
                accessApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (apiRequestListener != null) {
                apiRequestListener.onError(e.getMessage());
            }
        }
    }

    private void accessApi() {
        AppLogger.longInfo("Validate Coupon Url: " + this.URL);
        AppLogger.longInfo("Validate Coupon Params: ");
        AppLogger.printJSON(this.params);
        JsonObjectRequest couponRequest = new JsonObjectRequest(1, this.URL, this.params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // With no listener, the response is neither delivered nor logged.
                if (ValidateCoupon.this.apiRequestListener == null) {
                    return;
                }
                // Any non-null body counts as success; its fields are not inspected here.
                if (response != null) {
                    ValidateCoupon.this.apiRequestListener.onSuccess(response);
                    AppLogger.longInfo("Validate Coupon Response: ");
                    AppLogger.printJSON(response);
                    return;
                }
                // Reached only for a null response.
                ValidateCoupon.this.apiRequestListener.onError("Unable to validate coupon");
                AppLogger.longInfo("Validate Coupon Error: ");
                AppLogger.longInfo("Response id empty");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger.longInfo("Validate Coupon Error: ");
                AppLogger.printVolleyError(error);
                // Kept for every error type except NetworkError, and except a ServerError that
                // carries a readable, non-empty message.
                String errorMessage = "Server Error";
                if (error instanceof NetworkError) {
                    errorMessage = "Network Error";
                } else if (error instanceof ServerError) {
                    // Use the server's error message when the body carries one
                    try {
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A missing or null "error" object or "message" falls back to "Server
                        // Error". An empty message is ignored, so this path never passes an empty
                        // string to onError.
                        JSONObject errorObject = !jsonObject.isNull("error") ? jsonObject.getJSONObject("error") : new JSONObject();
                        String message = !errorObject.isNull("message") ? errorObject.getString("message") : "Server Error";
                        if (!"".equals(message)) {
                            errorMessage = message;
                        }
                    } catch (UnsupportedEncodingException | JSONException e) {
                        // Bytes that cannot be parsed keep the default message.
                        e.printStackTrace();
                    }
                }
                if (ValidateCoupon.this.apiRequestListener != null) {
                    ValidateCoupon.this.apiRequestListener.onError(errorMessage);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Built from the stored context when the queue sends the request.
                HashMap<String, String> headers = DevUtils.getHeaders(ValidateCoupon.this.context);
                AppLogger.longInfo("Validate Coupon Headers: ");
                AppLogger.printHeaders(headers);
                return headers;
            }
        };
        // Retry and timeout behaviour comes from DevUtils, and the request is tagged
        // "validate_coupon" in the queue.
        couponRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(couponRequest, "validate_coupon");
    }

    /**
     * Replaces params with a fresh object holding only "code". A JSONException is printed and
     * leaves the object empty.
     */
    private void setParam() {
        this.params = new JSONObject();
        try {
            this.params.put("code", this.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns nothing; all outcomes, including bad input, reach apiRequestListener when one is
     * given.
     */
    public static void validateCoupon(Context context, String code, ApiRequestListener apiRequestListener) {
        new ValidateCoupon(context, code, apiRequestListener);
    }
}
