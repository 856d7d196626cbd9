/*
 * Holds one beacon's registration record, copied from a JSON object into string fields with
 * read-only getters. Every field starts as an empty string and stays empty when its key is missing
 * or null.
 */
package com.ixravel.mcx.beacons.data;

import org.json.JSONObject;

public class BeaconInfo {

    private String mDeviceId = "";
    private String mCampaignId = "";
    private String mType = "";
    private String mUuid = "";
    private String mMajor = "";
    private String mMinor = "";
    private String mLocation = "";
    private String mFloor = "";
    private String mPosition = "";
    private String mStatus = "";

    /**
     * A null jsonObject is handled by throwing and catching inside the constructor, so the object
     * is still built with every field empty. A JSONException from getString likewise leaves the
     * failing field and all fields after it empty.
     */
    public BeaconInfo(JSONObject jsonObject) {
        try{
            if (jsonObject == null){
                throw new Exception("Beacon Information is null");
            }
            mDeviceId = !jsonObject.isNull("deviceId")? jsonObject.getString("deviceId"):"";
            mCampaignId = !jsonObject.isNull("campaignId")? jsonObject.getString("campaignId"):"";
            mType = !jsonObject.isNull("type")? jsonObject.getString("type"):"";
            // The UUID is read from the "proximityUuid" key, not "uuid".
            mUuid = !jsonObject.isNull("proximityUuid")? jsonObject.getString("proximityUuid"):"";
            mMajor = !jsonObject.isNull("major")? jsonObject.getString("major"):"";
            mMinor = !jsonObject.isNull("minor")? jsonObject.getString("minor"):"";
            mLocation = !jsonObject.isNull("location")? jsonObject.getString("location"):"";
            mFloor = !jsonObject.isNull("floor")? jsonObject.getString("floor"):"";
            mPosition = !jsonObject.isNull("position")? jsonObject.getString("position"):"";
            mStatus = !jsonObject.isNull("status")? jsonObject.getString("status"):"";

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getFloor() {
        return mFloor;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getMajor() {
        return mMajor;
    }

    public String getMinor() {
        return mMinor;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getType() {
        return mType;
    }

    public String getUuid() {
        return mUuid;
    }

    public String getmCampaignId() {
        return mCampaignId;
    }
}
