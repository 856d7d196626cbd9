/*
 * Sends a Firebase Cloud Messaging push to one device token and reports the parsed reply through
 * an ApiRequestListener. The constructor builds the Retrofit service from FirebaseApiConnector.
 * sendNotification then builds the JSON payload and headers and enqueues the call. The callback
 * turns the raw body into a JSONObject before calling onSuccess, or passes an error object or
 * exception to onError.
 */
package com.ixravel.bk.firebase;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.util.AppLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseApiCall {

    private FirebaseHandler FirebaseHandler;

    private FirebaseApiCall() {
        FirebaseHandler = FirebaseApiConnector.getInstance().createService(FirebaseHandler.class);
    }

    public static FirebaseApiCall getInstance() {
        // Each call builds a fresh instance, and with it a fresh service from the connector.
        return new FirebaseApiCall();
    }

    public void sendNotification(String token, String title, String body, final ApiRequestListener listener) {
        JsonObject json = new JsonObject();
        JsonObject notification = new JsonObject();
        notification.addProperty("title", title);
        notification.addProperty("body", body);

        // "to" addresses a single registration token, while the nested notification object carries
        // the visible title and body.
        json.addProperty("to", token);
        json.addProperty("priority", "high");
        json.addProperty("direct_book_ok", true);
        json.add("notification", notification);


        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        map.put("Authorization", "key=YOUR_FCM_SERVER_KEY");
        FirebaseHandler.sendNotification(json, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject json;
                        if (response.body() != null) {
                            String responseString = response.body().string();
                            // A body opening with "[" is a JSON array, which is wrapped under the
                            // key "translations" so the listener still receives an object; for
                            // example "[1,2]" becomes {"translations":[1,2]}. An empty string
                            // falls to the JSONObject parse below, throws JSONException and
                            // reaches onError.
                            if (responseString.length() > 0 && String.valueOf(responseString.charAt(0)).equalsIgnoreCase("[")) {
                                JSONArray jsonarray = new JSONArray(responseString);
                                json = new JSONObject();
                                json.put("translations", jsonarray);
                            } else {
                                json = new JSONObject(responseString);
                            }
                            AppLogger.printJson(json);
                            listener.onSuccess(json);
                        } else
                            listener.onSuccess("");


                    } else {
                        // Non-2xx replies are expected to carry a JSON error body; a non-JSON body
                        // throws JSONException, which the catch forwards to onError as the
                        // exception instead.
                        String errorString = response.errorBody().string();
                        JSONObject errorJSONObject = new JSONObject(errorString);
                        listener.onError(errorJSONObject);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    listener.onError(e);
                }

            }

            // Network and transport failures arrive here rather than in onResponse and reach the
            // listener as the Throwable itself.
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                listener.onError(t);
            }
        });
    }


}
