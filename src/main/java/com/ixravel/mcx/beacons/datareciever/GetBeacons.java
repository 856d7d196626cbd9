/*
 * Fetches the registered beacons with a Volley GET request and passes their MAC addresses to a
 * listener. getBeaconInfo stores the URL and listener in static fields and calls accessAPI, which
 * captures that listener and queues the request. getMacAddresses reduces the response's "data"
 * array to MAC strings.
 */
package com.ixravel.mcx.beacons.datareciever;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.beacons.interfaces.GetBeaconsListener;
import com.ixravel.mcx.utils.DevUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBeacons {

    private static final String UNIQUE_BEACON_ID = "Acme.Beacon";
    /**
     * Overwritten by each getBeaconInfo call.
     */
    private static GetBeaconsListener mGetBeaconsListener;
    private static String mUrl;


    /**
     * The header override holds on to context, so headers are built from it when Volley sends the
     * request.
     */
    private static void accessAPI(final Context context){
        final GetBeaconsListener listener = mGetBeaconsListener;
        final JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, mUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A missing or non-array "data" key is logged and reported to the listener as
                // an error.
                try{
                    JSONArray jsonArray = response.getJSONArray("data");

                    // Both handlers use the listener captured when this request was made.
                    listener.OnListRetrieved(getMacAddresses(jsonArray));
                }catch (JSONException e){
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("GetBeacons", error.getMessage());
                // The message passed on may be null when the VolleyError carries none.
                listener.onError(error.getMessage());
            }
        }) {
            @Override
            public Map<String,String> getHeaders() {
                return DevUtils.getHeaders(context);
            }

        };
        objectRequest.setRetryPolicy(DevUtils.getPolicy());

        ApiConnector.getInstance().addToRequestQueue(objectRequest,"get_beacon_tag");
    }
    /**
     * A null context is thrown and caught before the URL or listener is stored, so no request is
     * queued and the listener is never called.
     */
    public static void getBeaconInfo(Context context, GetBeaconsListener mGetBeaconsListener){
        try {
            if(context!=null){
                String URL = "/devices";
                mUrl = "https://api.campaigns.example" + URL;
                GetBeacons.mGetBeaconsListener = mGetBeaconsListener;
                accessAPI(context);

            }else{
                throw new Exception("context is null unable to getBeacons");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps entries that are JSON objects with a non-null, non-empty "mac", in array order and
     * with duplicates kept. Example: [{mac:"A"}, "x", {mac:null}, {mac:""}, {mac:"A"}] gives
     * ["A","A"]. An empty array gives an empty list.
     */
    private static List<String> getMacAddresses(JSONArray data) {
        List<String> macAddresses = new ArrayList<>();
        for(int i = 0; i < data.length(); i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            if(jsonObject!=null){
                if(!jsonObject.isNull("mac")) {
                    String mac = jsonObject.optString("mac");
                    if(!TextUtils.isEmpty(mac))
                        macAddresses.add(mac);
                }
            }
        }
        return macAddresses;
    }
}
