/*
 * Runs Retrofit requests asynchronously and turns each raw response body into a JSON result for an
 * ApiRequestListener. The three enqueue methods parse responses the same way. A successful body
 * starting with "[" is wrapped under the key "translations", and any other successful body is
 * parsed as a JSONObject. A missing body becomes an empty string, and an unsuccessful response has
 * its error body parsed as a JSONObject and passed to onError. The methods differ only in logging
 * and in whether the Call is returned, and each stores its call in the shared field that forceStop
 * uses.
 */
package com.ixravel.solosdk.api.calls;

import androidx.annotation.NonNull;

import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.util.AppLogger;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseCall {

    /**
     * Holds only the most recently started request; each enqueue method overwrites it, so
     * forceStop cannot reach earlier ones.
     */
    private Call<ResponseBody> call;

    /**
     * Returns at once, and the listener is invoked later from Retrofit's callback; parsed
     * successes are also written out through AppLogger.printJson.
     */
    protected void call(Call<ResponseBody> call, final ApiRequestListener listener) {
        this.call = call;
        this.call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // isSuccessful covers HTTP codes 200 through 299; any other code goes to the
                    // error branch below.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String bodyResponseText = response.body().string();
                            // Only the very first character is checked: "[{...}]" takes the array
                            // path, while an empty string or one starting with whitespace falls to
                            // the JSONObject branch.
                            if (bodyResponseText.length() > 0 && String.valueOf(bodyResponseText.charAt(0)).equalsIgnoreCase("[")) {
                                JSONArray bodyJSONArray = new JSONArray(bodyResponseText);
                                JSONObject jsonObjectResponse = new JSONObject();
                                // Wrapping gives listeners a JSONObject in both branches; for
                                // example [1,2] arrives as {"translations":[1,2]}.
                                jsonObjectResponse.put("translations", bodyJSONArray);
                                AppLogger.printJson(jsonObjectResponse);
                                listener.onSuccess(jsonObjectResponse);
                            } else {
                                // An empty successful body also ends up here and makes JSONObject
                                // throw JSONException, which is reported through onError rather
                                // than onSuccess.
                                JSONObject bodyJSONObject = new JSONObject(bodyResponseText);
                                AppLogger.printJson(bodyJSONObject);
                                listener.onSuccess(bodyJSONObject);
                            }
                        } else {
                            // Retrofit leaves the body null for responses without content, such as
                            // 204, so success is signalled with an empty string instead of JSON.
                            listener.onSuccess("");
                        }
                    } else {
                        String bodyResponseText = response.errorBody().string();
                        // An error body that is not a JSON object throws JSONException and reaches
                        // onError as that exception rather than as a JSONObject.
                        JSONObject jsonObjectResponse = new JSONObject(bodyResponseText);
                        listener.onError(jsonObjectResponse);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    listener.onError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network failures and cancelled requests arrive here, so a request stopped with
                // forceStop is also reported through onError.
                t.printStackTrace();
                listener.onError(t);
            }
        });
    }


    /**
     * Cancels only the request stored in call; isExecuted becomes true once enqueue has run, so
     * nothing happens before a request has been started.
     */
    public void forceStop() {
        if (call != null && call.isExecuted())
            call.cancel();
    }

    /**
     * Handles responses the same way as call, but returns the Call so the caller can cancel this
     * particular request itself.
     */
    protected Call<ResponseBody> callNew(Call<ResponseBody> call, final ApiRequestListener listener) {
        this.call = call;
        this.call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String bodyResponseText = response.body().string();
                            if (bodyResponseText.length() > 0 && String.valueOf(bodyResponseText.charAt(0)).equalsIgnoreCase("[")) {
                                JSONArray bodyJSONArray = new JSONArray(bodyResponseText);
                                JSONObject jsonObjectResponse = new JSONObject();
                                jsonObjectResponse.put("translations", bodyJSONArray);
                                AppLogger.printJson(jsonObjectResponse);
                                listener.onSuccess(jsonObjectResponse);
                            } else {
                                JSONObject bodyJSONObject = new JSONObject(bodyResponseText);
                                AppLogger.printJson(bodyJSONObject);
                                listener.onSuccess(bodyJSONObject);
                            }
                        } else {
                            listener.onSuccess("");
                        }
                    } else {
                        String bodyResponseText = response.errorBody().string();
                        JSONObject jsonObjectResponse = new JSONObject(bodyResponseText);
                        listener.onError(jsonObjectResponse);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    listener.onError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                listener.onError(t);
            }
        });
        return call;
    }

    /**
     * Handles responses the same way as call but skips AppLogger.printJson, so parsed bodies are
     * not logged; stack traces are still printed on failure.
     */
    protected void callWithoutLog(Call<ResponseBody> call, final ApiRequestListener listener) {
        this.call = call;
        this.call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String bodyResponseText = response.body().string();
                            if (bodyResponseText.length() > 0 && String.valueOf(bodyResponseText.charAt(0)).equalsIgnoreCase("[")) {
                                JSONArray bodyJSONArray = new JSONArray(bodyResponseText);
                                JSONObject jsonObjectResponse = new JSONObject();
                                jsonObjectResponse.put("translations", bodyJSONArray);
                                listener.onSuccess(jsonObjectResponse);
                            } else {
                                JSONObject bodyJSONObject = new JSONObject(bodyResponseText);
                                listener.onSuccess(bodyJSONObject);
                            }
                        } else {
                            listener.onSuccess("");
                        }
                    } else {
                        String bodyResponseText = response.errorBody().string();
                        JSONObject jsonObjectResponse = new JSONObject(bodyResponseText);
                        listener.onError(jsonObjectResponse);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    listener.onError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                listener.onError(t);
            }
        });
    }


}
