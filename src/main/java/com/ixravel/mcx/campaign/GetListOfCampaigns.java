package com.ixravel.mcx.campaign;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.SavedData;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.apimanager.ApiRequestListener;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DevUtils;
import com.ixravel.mcx.utils.DeviceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:
 * Used to control all the promotional content that came from App Panel.
 */
public class GetListOfCampaigns {

    //region Fields
    private static String mCampaignUrl = "";

    /**
     * Listener to return a response to the app calling the end point or getListOfCampaigns API
     */
    private static ApiRequestListener apiRequestListener;

    /**
     * Read by the deprecated temporaryRedeem methods. When true, a new entry replaces the saved
     * list; when false, it is appended.
     */
    private static boolean onlyOne = true;

    /**
     * To store all the original response of the API
     */
    private static JSONArray originalData;
    //endregion

    //region API Request
    /**
     * responsible of access the endpoint and give a JSONObject response to callback apiRequestListener
     * {@link #apiRequestListener}
     *
     * @param context context to access server
     */
    private static void accessApi(final Context context) {
        // The URL and listener are static fields. Both are read when this request is built, so a
        // later getListOfCampaigns call does not replace the listener for a request still pending.
        final ApiRequestListener listener = apiRequestListener;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mCampaignUrl, null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (listener == null) {
                        throw new Exception("API Request Listener is null unable to pass data");
                    }

                    if (response != null) {
                        JSONArray data = new JSONArray();
                        // A missing or null "data" key leaves TempRedeemManager with an empty list
                        // rather than the previous one.
                        data = (!response.isNull("data")) ? response.getJSONArray("data") : new JSONArray();
                        TempRedeemManager.campaignData = data;
                        listener.onSuccess(response);
                    } else {
                        listener.onError("Response was null");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    if (listener == null) {
                        throw new Exception("API Request Listener is null unable to pass data");
                    }

                    listener.onError(error.getMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                /**
                 * Passing some request headers
                 */
                Map<String, String> headers = DevUtils.getHeaders(context);
                headers.put("Accept-Charset", "utf-8");
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + DeviceInfo.getRegisteredToken(context));
                headers.put("X-Authorization", MCXSDK.getAppId());
                // log the headers without the bearer token
                HashMap<String, String> loggedHeaders = new HashMap<>(headers);
                loggedHeaders.remove("Authorization");
                AppLogger.printHeaders(loggedHeaders);
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(DevUtils.getPolicy());
        ApiConnector.getInstance().addToRequestQueue(jsonObjectRequest, "get_list_of_campaigns");
    }
    //endregion

    //region Class Utilities
    /**
     * Remove an specific promotion in temporary redeem
     *
     * @param campaign_id campaignId to be removed
     */
    public static void cancelTemporaryRedeem(String campaign_id) {
        // Rebuilds the saved list from every entry whose campaignId differs. Entries without a
        // campaignId compare as "" and are kept unless campaign_id is "".
        JSONArray data = new JSONArray();
        try {
            JSONArray mJsonArray = getRedeemedCampaigns();
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mJson = mJsonArray.getJSONObject(i);

                String campaignId = (!mJson.isNull("campaignId")) ? mJson.getString("campaignId") : "";

                if (!campaign_id.equals(campaignId)) {
                    data.put(mJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateSavedRedeemList(data);
    }

    /**
     * Remove list of campaigns using specified campaignIds
     *
     * @param campaignIds an array of campaignIds
     */
    public static void cancelTemporaryRedeem(List<String> campaignIds) {
        // Same as the single-id overload, but removes every entry whose campaignId is in the list.
        // An empty list keeps all entries and saves them again.
        JSONArray data = new JSONArray();
        try {
            JSONArray mJsonArray = getRedeemedCampaigns();
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mJson = mJsonArray.getJSONObject(i);

                String campaignId = (!mJson.isNull("campaignId")) ? mJson.getString("campaignId") : "";

                if (!campaignIds.contains(campaignId)) {
                    data.put(mJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateSavedRedeemList(data);
    }


    /**
     * Keeps only campaigns whose endDate is still ahead of the device clock. Entries with no
     * endDate, or one that cannot be parsed, are dropped. The result holds only the "data" key.
     */
    private static JSONObject filterExpiredPromos(JSONObject currentServerResponse) {

        JSONObject updatedResponseWithOnlyActivePromo = new JSONObject();

        JSONArray mJsonArray = new JSONArray();
        JSONArray temp = new JSONArray();

        try {
            mJsonArray = (!currentServerResponse.isNull("data")) ? currentServerResponse.getJSONArray("data") : new JSONArray();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < mJsonArray.length(); i++) {
            try {
                JSONObject jsonObject = mJsonArray.getJSONObject(i);
                String endDate = (!jsonObject.isNull("endDate")) ? jsonObject.getString("endDate") : "";

                if (!"".equals(endDate)) {
                    // Cuts everything from the first '+', so an offset such as "+03:00" is
                    // discarded. The rest is read in the device's default time zone. The parse
                    // also ignores text after the seconds, so a 'Z', a '-' offset or fractional
                    // seconds are discarded too.
                    endDate = endDate.split("\\+")[0];
                    Calendar now = Calendar.getInstance();
                    Calendar endDateCal = Calendar.getInstance();
                    endDateCal.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(endDate));
                    // An endDate equal to the current instant counts as expired.
                    if (now.before(endDateCal)) {
                        temp.put(jsonObject);
                    }
                }
            } catch (JSONException | ParseException e) {
                e.printStackTrace();
            }
        }

        try {
            updatedResponseWithOnlyActivePromo.put("data", temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return updatedResponseWithOnlyActivePromo;
    }

    /**
     * To access API
     *
     * @param context             activity or application context
     * @param page                page of campaigns to request
     * @param apiRequestListener  getting response value
     */
    public static void getListOfCampaigns(Context context, int page, ApiRequestListener apiRequestListener) {
        try {
            if (context == null) {
                throw new Exception("Cannot access api if context is null");
            }

            // An empty app id stops here. The exception is caught below and passed to the
            // listener's onError.
            if ((MCXSDK.getAppId().equals("")) || (MCXSDK.getAppId().isEmpty())) {
                throw new Exception("Cannot get list of campaigns if app id is not initialize." +
                        " Call MXCSDK.initializeWithAppId(appID)");
            }

            mCampaignUrl = "https://api.campaigns.example/app/" + MCXSDK.getAppId() + "/campaigns?page=" + String.valueOf(page);
            Log.i("PromoListUrl", mCampaignUrl);
            // Stored before the request is queued, because accessApi reads it from this static
            // field when building the request.
            GetListOfCampaigns.apiRequestListener = apiRequestListener;
            accessApi(context);

        } catch (Exception e) {
            e.printStackTrace();
            if (apiRequestListener != null) {
                apiRequestListener.onError(e.getMessage());
            }
        }
    }
    //endregion

    //region Redeem Saved Data Modification

    /** Use this method get all redeemed campaigns */
    private static JSONArray getRedeemedCampaigns() {
        return SavedData.getInstance().getData();
    }

    /**
     * Adds the campaigns of the original response matching the campaignId to the redeemed campaigns list
     * NOTE: the list keeps only one campaign or all of them depending on setOnlyOne
     *
     * @param campaignId campaignId to be added
     */
    @Deprecated
    private static void temporaryRedeem(String campaignId) {
        JSONArray data = getRedeemedCampaigns();
        for (int i = 0; i < originalData.length(); i++) {
            JSONObject mJson = null;
            String campaign;
            try {
                mJson = originalData.getJSONObject(i);
                campaign = mJson.getString("campaignId");
            } catch (JSONException e) {
                e.printStackTrace();
                if ((mJson != null) && (campaignId.equals(""))) {
                    data = isOnlyOne() ? new JSONArray() : data;
                    data.put(mJson);
                }
                continue;
            }

            if ((mJson != null) && (campaignId.equals(campaign))) {
                data = isOnlyOne() ? new JSONArray() : data;
                data.put(mJson);
            }
        }
    }

    /**
     * Save a new temporary redeem
     *
     * @param jsonObject JSONObject to be saved
     */
    @Deprecated
    private static void temporaryRedeem(JSONObject jsonObject) {
        // When onlyOne is true, the saved list becomes just this object. When false, the object is
        // appended to the saved entries.
        JSONArray data = getRedeemedCampaigns();
        data = isOnlyOne() ? new JSONArray() : data;
        data.put(jsonObject);
        SavedData.getInstance().saveData(data);
    }

    /**
     * Saving data to specific tmp storage
     *
     * @param data data to be saved
     */
    private static void updateSavedRedeemList(JSONArray data) {
        SavedData.getInstance().saveData(data);
    }

    /**
     * Get the number of redeemed campaigns
     *
     * @return Integer number of redeemed campaigns
     */
    public static int getRedeemedCount() {
        // Counts whatever SavedData holds, including entries saved through TempRedeemManager.
        return getRedeemedCampaigns().length();
    }

    /**
     * To check if the list of redeemed campaigns would only contain one data
     *
     * @return true or false depending on the set value
     */
    public static boolean isOnlyOne() {
        return onlyOne;
    }
    //endregion

    //region Setters
    /**
     * Control the flow of the list of redeemed campaigns
     *
     * @param onlyOne set to true if you want to have a single data of a redeemed promotion
     *                or set to false if you  want to have  the list of redeemed promotions
     */
    public static void setOnlyOne(boolean onlyOne) {
        GetListOfCampaigns.onlyOne = onlyOne;
    }
}
