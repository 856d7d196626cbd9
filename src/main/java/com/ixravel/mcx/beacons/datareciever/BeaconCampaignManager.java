/*
 * Fetches the campaign for a detected beacon with a Volley GET request and hands it to a listener.
 * getCampaignData stores the listener in a static field, so it must be set before a response
 * arrives. getBeaconCampaign sets the instance's URL and context and calls accessAPI, which queues
 * the request.
 */
package com.ixravel.mcx.beacons.datareciever;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.beacons.data.BeaconCampaign;
import com.ixravel.mcx.beacons.interfaces.BeaconCampaignListener;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;

import java.util.Map;

import org.json.JSONObject;

public class BeaconCampaignManager {

    private static final String UNIQUE_BEACON_ID = "Acme.Beacon";
    private String mUrl;
    /**
     * Static, so the last listener set receives the results of every instance's requests; while it
     * is null, responses and errors are dropped.
     */
    private static BeaconCampaignListener beaconCampaignListener;
    private Context mContext;

    /**
     * A non-null response is wrapped in a BeaconCampaign and passed to the listener; a null
     * response becomes an error string. Headers are built from mContext when Volley sends the
     * request.
     */
    private void accessAPI(){
        final JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, mUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(beaconCampaignListener!=null){
                    if (response != null){
                        AppLogger.longInfo("Beacon");
                        AppLogger.printJSON(response);
                        beaconCampaignListener.onInformationReceived(new BeaconCampaign(response));
                    }else {
                        beaconCampaignListener.onError("Beacon Campaign Data is null");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("BeaconCampaignManager", error.getMessage());
                AppLogger.printVolleyError(error);
                // The listener may receive null when the VolleyError has no message.
                if(beaconCampaignListener!=null)
                        beaconCampaignListener.onError(error.getMessage());
            }
        }) {
            @Override
            public Map<String,String> getHeaders() {
                return DevUtils.getHeaders(mContext);
            }

        };
        objectRequest.setRetryPolicy(DevUtils.getPolicy());

        ApiConnector.getInstance().addToRequestQueue(objectRequest,"get_beacon_campaign");
    }
    /**
     * Values are appended unencoded: proximityId "abc", major "1", minor "2" and proximity "near"
     * give the path /devices/campaigns?beacon=yes&proximityId=abc&major=1&minor=2&proximity=near.
     * A null context is thrown and caught, so no request is sent.
     */
    private void getBeaconCampaign(Context context,String proximityId,String major,String minor,String proximity){
        try {
            if(context!=null){
                mContext =  context;
                String URL = "/campaigns?beacon=yes&proximityId="+proximityId+"&major="+major+"&minor="+minor+"&proximity="+proximity;
                mUrl = "https://api.campaigns.example/devices" + URL;
                accessAPI();
            }else{
                throw new Exception("Cannot access Api if context is null");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void getCampaignData(BeaconCampaignListener mbeaconCampaignListener){
        beaconCampaignListener = mbeaconCampaignListener;
    }
}
