package com.ixravel.mcx.campaign;

import com.ixravel.mcx.SavedData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the campaigns of the last campaign list response and saves the temporarily redeemed one.
 * */
public class TempRedeemManager {

    /**
     * Filled by the campaign list responses and read by temporaryRedeem(String). Package-private,
     * so only this package can replace it.
     */
    static JSONArray campaignData = new JSONArray();

    /**
     * Replaces the kept campaigns with those of the latest campaign response.
     *
     * @param campaigns the "data" array of the response
     * */
    static void setCampaigns(JSONArray campaigns){
        campaignData = campaigns;
    }

    /**
     * Temporarily save the selected campaignId, the campaignId should be available from the method
     * getActiveCampaigns() before executed. If it is not found an empty list is saved.
     *
     * @param CAMPAIGN_ID campaignId to be save
     * */
    public static void temporaryRedeem(String CAMPAIGN_ID){
        JSONArray mSavedData = new JSONArray();
        // The first entry with a matching campaignId wins. If none matches, an empty list is still
        // saved, which clears any earlier redeem.
        for(int i = 0; i < campaignData.length(); i++){
            String mCampaignId = "";
            JSONObject mJson = null;
            try {
                mJson = campaignData.getJSONObject(i);
                // An entry without a "campaignId" throws here and is skipped, because mCampaignId
                // stays "".
                mCampaignId = mJson.getString("campaignId");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if ((mJson != null) && (CAMPAIGN_ID.equals(mCampaignId))){
                mSavedData = new JSONArray();
                mSavedData.put(mJson);
                break;
            }
        }
        SavedData.getInstance().saveData(mSavedData);

    }

    /**
     * Save any type of data inside mSavedData the root array of SavedData class
     *
     * @param mJson data to be save
     * */
    public static void temporaryRedeem(JSONObject mJson){
        // Replaces whatever SavedData held with this single object, whatever setOnlyOne says.
        JSONArray mSavedData = new JSONArray();
        mSavedData.put(mJson);
        SavedData.getInstance().saveData(mSavedData);
    }

}
