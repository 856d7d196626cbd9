/*
 * Posts the app id and the device's FCM registration token to the sendSns2 endpoint and records
 * the outcome as the first-install flag in SavedData. Callers obtain an instance with prepare and
 * then call send, which builds the body with getParams. The flag becomes true only when the server
 * answers successfully. It becomes false on a request error, or at once when either value is
 * empty.
 */
package com.ixravel.mcx.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.SavedData;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;
import com.ixravel.mcx.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSns {

    /**
     * Used to read the FCM token both in the check in send and in getParams.
     */
    private Context context;

    private SendSns (Context context){
        this.context = context;

    }
    private JSONObject getParams(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("appId",MCXSDK.getAppId());
            obj.put("deviceToken",DeviceInfo.getFcmRegistrationToken(this.context));
            AppLogger.printJSON(obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;

    }

    public static SendSns prepare (Context context){
        return new SendSns(context);
    }

    public void send(){

        // TextUtils.isEmpty treats null and "" alike, so both values must be non-empty for a
        // request to go out.
        if (!TextUtils.isEmpty(MCXSDK.getAppId()) && !TextUtils.isEmpty(DeviceInfo.getFcmRegistrationToken(this.context))){
            AppLogger.longInfo("SendSns");
            AppLogger.longInfo("Url: "+"https://api.sdk-backend.example/sendSns2");
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.sdk-backend.example/sendSns2", this.getParams(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Any successful response sets the flag, whatever its content.
                    SavedData.getInstance().setFirstInstall(true);
                    AppLogger.printJSON(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    SavedData.getInstance().setFirstInstall(false);
                    AppLogger.printVolleyError(error);
                }
            }){
                @Override
                public Map<String, String> getHeaders() {
                    Map <String ,String> headers = new HashMap<>();
                    headers.put("Accept-Charset","utf-8");
                    headers.put("Content-Type","application/json");
                    headers.put("Accept","application/json");
                    headers.put("Authorization","Basic");

                    headers.put("X-Authorization",MCXSDK.getAppId());
                    AppLogger.printHeaders(headers);
                    return headers;
                }
            };

            objectRequest.setRetryPolicy(DevUtils.getPolicy());
            ApiConnector.getInstance().addToRequestQueue(objectRequest,"send_sns");


        }else {
            // No request is made, and the flag is set false straight away.
            SavedData.getInstance().setFirstInstall(false);
        }
    }
}
