package com.ixravel.mcx;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Wraps the app's default SharedPreferences. A single instance is created by MCXSDK.initializeMCX.
 */
public class SavedData {

    private static SavedData mInstance;
    private SharedPreferences mPreferences;


    private SavedData(Context context){
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Later calls do nothing, so the first context passed is kept.
     */
    static void init(Context context){
        if(mInstance == null)
            mInstance = new SavedData(context);
    }

    /**
     * Use this to get the current instance of savedData for your own instantiation
     * @return
     * returns the instance of the SavedData class
     */
    public synchronized static SavedData getInstance(){
        // Returns null until init has run.
        return mInstance;
    }

    /**
     * Use this to get all the currently redeemed campaign
     * @return
     * returns all the currently redeemed campaign JSONArray
     */
    public JSONArray getData(){
        String val = mPreferences.getString("Redeemed.Campaigns", "");
        // A missing key reads as "" and gives an empty array.
        if(!"".equals(val)){
            JSONArray prevIDs = new JSONArray();
            try {
                // Malformed text makes the parse fail, and the fresh empty array is returned. The
                // stored string is left as is.
                prevIDs = new JSONArray(val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return prevIDs;
        }else{
            return new JSONArray();
        }
    }

    /**
     * Use this to save all the campaign data
     * @param jsonArray
     * jsonArray that is desired to be saved
     */
    public void saveData(JSONArray jsonArray){
        SharedPreferences.Editor editor = mPreferences.edit();
        // Replaces the whole stored list. To add one entry, read with getData, append, then save.
        editor.putString("Redeemed.Campaigns", jsonArray.toString());
        // apply writes to disk in the background, but reads through these preferences see the new
        // value at once.
        editor.apply();
    }

    public String getTopic(){
        return mPreferences.getString("topic", "");
    }

    public void setTopic(String topic){
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("topic", topic);
        editor.apply();
    }

    public void setFirstInstall(boolean firstInstall){
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("First.Install", firstInstall);
        editor.apply();
    }

    public boolean isFirstInstall(){
        // Defaults to false when the flag was never written.
        return mPreferences.getBoolean("First.Install", false);
    }

    void clearRedeemed(){
        SharedPreferences.Editor editor = mPreferences.edit();
        // Removing the key makes getData return an empty array.
        editor.remove("Redeemed.Campaigns");
        editor.apply();
    }

}
