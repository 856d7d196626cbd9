package com.ixravel.mcx;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixravel.mcx.apimanager.ApiConnector;
import com.ixravel.mcx.apimanager.ApiRequestListener;
import com.ixravel.mcx.beacons.data.BeaconCampaign;
import com.ixravel.mcx.beacons.datareciever.BeaconCampaignManager;
import com.ixravel.mcx.beacons.datareciever.GetBeacons;
import com.ixravel.mcx.beacons.interfaces.BeaconCampaignListener;
import com.ixravel.mcx.beacons.interfaces.GetBeaconsListener;
import com.ixravel.mcx.beacons.scanners.BLELollipopScanner;
import com.ixravel.mcx.beacons.scanners.BLEScanner;
import com.ixravel.mcx.campaign.CampaignCondition;
import com.ixravel.mcx.campaign.CampaignHandler;
import com.ixravel.mcx.campaign.CustomerEventHandler;
import com.ixravel.mcx.campaign.DeleteCampaign;
import com.ixravel.mcx.campaign.DiscountManager;
import com.ixravel.mcx.campaign.GetAllActiveCampaigns;
import com.ixravel.mcx.campaign.GetListOfCampaigns;
import com.ixravel.mcx.campaign.ReedeemCampaign;
import com.ixravel.mcx.campaign.TempRedeemManager;
import com.ixravel.mcx.campaign.UserCampaign;
import com.ixravel.mcx.campaign.ValidateCampaign;
import com.ixravel.mcx.coupons.CancelRedeemCoupon;
import com.ixravel.mcx.coupons.RedeemCoupon;
import com.ixravel.mcx.coupons.ValidateCoupon;
import com.ixravel.mcx.identify.RegisterHandler;
import com.ixravel.mcx.identify.UpdateHandler;
import com.ixravel.mcx.identify.UserData;
import com.ixravel.mcx.receiver.SendSns;
import com.ixravel.mcx.receiver.services.CloudMessenger;
import com.ixravel.mcx.social.ShareActionManager;
import com.ixravel.mcx.social.SocialHandler;
import com.ixravel.mcx.social.data.Shares;
import com.ixravel.mcx.tracker.DeleteRedeemTrack;
import com.ixravel.mcx.tracker.RedeemTracker;
import com.ixravel.mcx.tracker.SalesTracker;
import com.ixravel.mcx.tracker.ShareTracker;
import com.ixravel.mcx.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static entry point of the SDK. initializeMCX must run before any call that goes through
 * SavedData.getInstance, which returns null until then.
 */
public class MCXSDK {

    /**
     * No condition
     */
    public static final int UNKNOWN_CONDITION = 0;

    /**
     * First condition
     */
    public static final int FIRST_CONDITION = 1;

    /**
     * Second condition
     */
    public static final int SECOND_CONDITION = 2;

    /**
     * Third condition
     */
    public static final int THIRD_CONDITION = 3;

    /**
     * Fourth condition
     */
    public static final int FOURTH_CONDITION = 4;

    /**
     * Fifth condition
     */
    public static final int FIFTH_CONDITION = 5;

    /**
     * Network error
     */
    public static final int NETWORK_ERROR = 10000;

    /**
     * Timeout error
     */
    public static final int TIMEOUT_ERROR = 10001;

    /**
     * Parse error
     */
    public static final int PARSE_ERROR = 10010;

    /**
     * Auth failure error
     */
    public static final int AUTH_FAILURE_ERROR = 10100;

    /**
     * Server side error
     */
    public static final int SERVER_ERROR = 11000;

    /**
     * Any unknow error
     */
    public static final int UNKNOWN_ERROR = 11111;


    /**
     * Stays empty until initializeWithAppId is called, and getAppId returns it as is.
     */
    private static String mAppId = "";

    /**
     * False unless setDebug(true) is called.
     */
    private static boolean debug;


    /**
     * Initializes the MCXSDK eg. ApiConnector and SavedData
     * @param context
     * context parameter
     */
    public static void initializeMCX(Context context){
        // The cancel methods below reach the request queue through ApiConnector.getInstance.
        ApiConnector.initialize(context);
        // Only the first call creates the SavedData instance. Later calls with another context
        // keep the first one.
        SavedData.init(context);
        MultiDex.install(context);
        ShareActionManager.init();

    }

    /**
     * Initialize the SDK with application id of your mobile project
     * @param appId
     * application id of your mobile project in your MCX dashboard
     */
    public static void initializeWithAppId(String appId){
        // Overwrites any earlier id, with no check for null or empty.
        mAppId = appId;
    }

    /**
     * Get the application id of your mobile project
     * @return
     * returns the application id of your mobile project in your MCX dashboard
     */
    public static String getAppId(){
        return mAppId;
    }


    /**
     * Register your device
     * @param context
     * context parameter
     */
    @Deprecated
    public static RegisterHandler registerDevice(Context context){
        return RegisterHandler.getRegisterHandler(context);
    }

    /**
     * Register your device and a userID (email, username, etc.)
     * @param context
     * context parameter
     * @param userID eg. email or username
     */
    public static void registerDevice(Context context, String userID){
        RegisterHandler.getRegisterHandler(context, userID);
    }

    /**
     * Update customer profile up to 4 fields
     * @param context
     * context parameter
     * @param userId
     * required - eg. email or username
     * @param userFirstName
     * optional
     * @param userSurname
     * optional
     * @param userEmail
     * optional eg. email
     */
    @Deprecated
    public static UpdateHandler updateCustomerProfile(Context context,
                                                      String userId,
                                                      String userFirstName,
                                                      String userSurname,
                                                      String userEmail){
        return UpdateHandler.getUpdateHandler(context, userId, userFirstName, userSurname, userEmail);
    }

    /**
     * Update Customer Profile up to 5 fields
     * @param context
     * context parameter
     * @param userId
     * required - eg. email or username
     * @param userFirstName
     * optional
     * @param userSurname
     * optional
     * @param userEmail
     * optional eg. email
     * @param userPhoneNumber
     * optional
     */
    public static void updateCustomerProfile(Context context, String userId,
                                             String userFirstName,
                                             String userSurname,
                                             String userEmail,
                                             String userPhoneNumber){
        UpdateHandler.getUpdateIdentify(context, userId,
                userFirstName, userSurname, userEmail, userPhoneNumber);
    }


    /**
     * Cancel all HTTP requests of MCXSDK
     */
    public static void cancelAllLibraryRequest(){
        // Requests are cancelled by tag string, so these names must match the tags the requests
        // were queued under. The single cancel methods below use the same five tags.
        ApiConnector.getInstance().cancelPendingRequest("register_tag");
        ApiConnector.getInstance().cancelPendingRequest("update_tag");
        ApiConnector.getInstance().cancelPendingRequest("campaign_request_tag");
        ApiConnector.getInstance().cancelPendingRequest("customer_event_tag");
        ApiConnector.getInstance().cancelPendingRequest("social_tag");
    }

    /**
     * Use this to retrieve a campaign using <code>campaign id</code>
     * @param context
     * context parameter
     * @param campaignId
     * id of the campaign in your <code>MCX Dashboard</code>
     * @param apiRequestListener
     * a callback containing the response of MCX
     */
    public static CampaignHandler getCampaign(Context context, String campaignId, ApiRequestListener apiRequestListener){
        return CampaignHandler.getCampaignHandler(context, campaignId, apiRequestListener);
    }

    /**
     * Use this to retrieve a list of campaigns
     * @param context
     * context parameter
     * @param androidName
     * android:name of the application
     * @param apiRequestListener
     * a callback containing the response of MCX
     * @deprecated
     * in favour of public void getListOfCampaignsPerApp(Context context, int androidName, boolean includeCampaignsToday, ApiRequestListener apiRequestListener)
     */
    @Deprecated
    public static void getListOfCampaignsPerApp(Context context, int androidName, ApiRequestListener apiRequestListener){
        // Takes the same path as the newer overload with includeCampaignsToday set to true.
        GetListOfCampaigns.getListOfCampaigns(context, androidName, apiRequestListener);
    }

    /**
     * Use this to retrieve a list of campaigns
     * @param context
     * context parameter
     * @param androidName
     * android:name of the application
     * @param includeCampaignsToday
     * true - use the list of campaigns
     * false - use all active campaigns
     * @param apiRequestListener
     * a callback containing the response of MCX
     */
    public static void getListOfCampaignsPerApp(Context context, int androidName, boolean includeCampaignsToday, ApiRequestListener apiRequestListener){
        // True asks for the list of campaigns, false for all active campaigns. Both calls take the
        // same arguments.
        if(includeCampaignsToday){
            GetListOfCampaigns.getListOfCampaigns(context, androidName, apiRequestListener);
        }else{
            GetAllActiveCampaigns.getActiveCampaigns(context, androidName, apiRequestListener);
        }
    }

    /**
     * Cancels any pending HTTP request <code>getCampaign</code> and <code>getListOfCampaignsPerApp</code>
     */
    public static void cancelGetCampaign(){
        // Shares this tag with cancelAllLibraryRequest, so any other request queued under
        // campaign_request_tag is cancelled too.
        ApiConnector.getInstance().cancelPendingRequest("campaign_request_tag");
    }

    /**
     * Converts received beacon campaign data to a local notification
     * @param iconId
     * drawable resource id of the notification icon
     * @param campaignDataLanguage
     * language of the campaigns that this SDK will listen to
     * @param defaultLanguage
     * default language for the campaigns that this SDK will listen to
     * @param context
     * context parameter
     * @param targetActivity
     * target activity of the local notification to be sent to the user
     */
    public static void beaconNotification(final int iconId,
                                          final String campaignDataLanguage,
                                          final String defaultLanguage,
                                          final Context context,
                                          final Class<?> targetActivity){
        BeaconCampaignManager.getCampaignData(new BeaconCampaignListener() {
            @Override
            public void onInformationReceived(BeaconCampaign beaconCampaign) {


                // A notification is posted only when defaultLanguage is non-empty. Otherwise the
                // received campaign is dropped.
                if(!TextUtils.isEmpty(defaultLanguage)){
                    String processedLanguage = campaignDataLanguage;
                    // An empty campaignDataLanguage falls back to the default. For example, ""
                    // with default "en" gives "en".
                    if(TextUtils.isEmpty(campaignDataLanguage)) processedLanguage = defaultLanguage;
                    beaconCampaign.setCampaignDataLanguage(processedLanguage);
                    beaconCampaign.setNotification(iconId, context, targetActivity);
                }

            }

            // Errors are ignored, so a failed fetch posts nothing and reports nothing.
            @Override
            public void onError(String error) {
            }

        });
    }

    /**
     * To initialize the BLE Scanner service
     * @param context
     * context parameter
     */
    public static void initializeBeaconScanner(final Context context){
        GetBeacons.getBeaconInfo(context, new GetBeaconsListener() {
            @Override
            public void OnListRetrieved(List<String> beaconList) {
                // A null list starts no scanner.
                if(beaconList != null){
                    Intent i = new Intent();
                    // putStringArrayListExtra takes an ArrayList, so the list is copied into one.
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    stringArrayList.addAll(beaconList);
                    // API 21 and up uses BLELollipopScanner and API 18 to 20 uses BLEScanner.
                    // Below API 18 no service is started.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        i.setClass(context, BLELollipopScanner.class);
                    }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                        i.setClass(context, BLEScanner.class);
                    }else{
                        return;
                    }
                    // The addresses travel under this extra key, so the receiving service has to
                    // read the same key.
                    i.putStringArrayListExtra("List.Of.Mac.Addresses", stringArrayList);
                    context.startService(i);
                }
            }

            // Errors are ignored, and no scanner is started.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Stops a running BLE Scanner service
     * @param context
     * context parameter
     */
    public static void stopBeaconScanner(final Context context){
        context.stopService(new Intent(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? BLELollipopScanner.class : BLEScanner.class));
    }

    /**
     * This method will retrieve basic customer information.
     * @param context
     * context parameter
     * @param campaignId
     * campaign id
     * @param customerCampaignName
     * the customer campaign name retrieved when getListOfCampaignsPerApp was called
     * @param listener
     * a callback with the basic information of a customer.
     */
    public static void userCampaign(Context context, String campaignId, String customerCampaignName, ApiRequestListener listener){
        UserCampaign.userCampaign(context, campaignId, customerCampaignName, listener);
    }

    /**
     * Use this to validate a campaign for the contents to be tracked
     * @param context
     * context parameter
     * @param campaignId
     * campaign id
     * @param customerName
     * the customer campaign name retrieved when getListOfCampaignsPerApp was called
     * @param listener
     * a callback with the result of the request.
     */
    public static void validateCampaign(Context context, String campaignId, String customerName, ApiRequestListener listener){
        ValidateCampaign.validate(context, campaignId, customerName, listener);
    }


    /**
     * Use this to let MCX know that this campaign was liked
     * @param context
     * context parameter
     * @param campaignId
     * campaign id
     * @return
     * returns the latest instance of <code>SocialHandler.class</code>
     */
    public static SocialHandler campaignWasLiked(Context context, String campaignId, boolean flag){
        // Each call builds a new SocialHandler; nothing is cached.
        return new SocialHandler(context, campaignId, flag);
    }

    /**
     * Use this to let MCX know that this campaign was shared and liked
     * @param context
     * context parameter
     * @param campaignId
     * campaign id
     * @param likes
     * whether the campaign was liked
     * @param shares
     * a List of shares eg. facebook, twitter
     */
    public static SocialHandler campaignWasLikedAndShared(Context context, String campaignId, boolean flag,
                                                          boolean likes, List<Shares> shares){
        return new SocialHandler(context, campaignId, likes, shares, flag);
    }

    /**
     * Use this to let MCX know that this campaign was shared
     * @param context
     * context parameter
     * @param campaignId
     * campaign id
     * @param shares
     * a List of shares eg. facebook, twitter
     * @deprecated
     * in favour of campaignWasLikedAndShared
     * @return
     * returns the latest instance of <code>SocialHandler.class</code>
     */
    @Deprecated
    public static SocialHandler campaignWasShared(Context context, String campaignId, boolean flag,
                                          List<Shares> shares){
        return new SocialHandler(context, campaignId, shares, flag);
    }

    public static CustomerEventHandler postCustomerEvent(Context context, String key, String customerName, boolean flag){
        return CustomerEventHandler.getCustomerEventHandler(context, key, customerName, flag);
    }

    /**
     * Use this to cancel calling campaignWasLiked, campaignWasShared
     */
    public static void cancelSocialActions(){
        ApiConnector.getInstance().cancelPendingRequest("social_tag");
    }

    /**
     * Use this to cancel calling postCustomerEvent
     */
    public static void cancelCustomerEvent(){
        ApiConnector.getInstance().cancelPendingRequest("customer_event_tag");
    }

    /**
     * This method is called to temporarily redeem a campaign
     * @param campaignId
     * id of campaign
     * */
    public static void temporaryRedeem(final String campaignId){
        // Goes through TempRedeemManager, while the cancel overloads go through GetListOfCampaigns
        // or SavedData.
        TempRedeemManager.temporaryRedeem(campaignId);
    }

    /**
     * This method will cancel the temporary redeem called by temporaryRedeem
     * @param campaignId
     * id of campaign
     * */
    public static void cancelTemporaryRedeem(String campaignId){
        // Unlike the overload without arguments, this cancels through GetListOfCampaigns for a
        // single id.
        GetListOfCampaigns.cancelTemporaryRedeem(campaignId);
    }

    /**
     * This method will cancel the temporary redeem called by temporaryRedeem
     * */
    public static void cancelTemporaryRedeem(){
        // Removes every stored redeemed campaign at once, not just one id. Afterwards
        // getRedeemedCount returns 0.
        SavedData.getInstance().clearRedeemed();
    }


    /**
     * Use this to set whether only one campaign is redeemed
     * @param onlyOne
     * true | false
     */
    public static void redeemOnlyOneCampaign(boolean onlyOne){
        // The value can be read back through onlyOneCampaign.
        GetListOfCampaigns.setOnlyOne(onlyOne);
    }


    /**
     * Use this to redeem a coupon
     * @param context
     * context parameter
     * @param coupon_id
     * the coupon's id
     * @param apiRequestListener
     * callback that will give the exact result of the request
     */
    public static void redeemCoupon(Context context, String coupon_id, ApiRequestListener apiRequestListener){
        RedeemCoupon.redeemCoupon(context, coupon_id, apiRequestListener);
    }

    /**
     * Use this to validate a coupon's instance to redeem a coupon.
     * @param context
     * context parameter
     * @param coupon_id
     * the coupon's id that was claimed by the customer eg. bar code
     * @param listener
     * callback that will give the exact result of the request
     */
    public static void validateCoupon(Context context, String coupon_id, ApiRequestListener listener){
        ValidateCoupon.validateCoupon(context, coupon_id, listener);
    }

    /**
     * Use this to redeem a coupon's instance
     * @param context
     * context parameter
     * @param couponId
     * the coupon's id
     */
    public static void redeemCoupon(Context context, String couponId){
        // This overload takes no listener, so the caller gets no result.
        RedeemCoupon.redeemCoupon(context, couponId);
    }



    /**
     * Use this to let MCX know that this campaign was redeemed by a customer
     * @param context
     * context parameter
     * @param campaignId
     * id of the campaign
     * @param listener
     * listener to know if what is the result of this request
     */
    public static void redeemCampaign(Context context, String campaignId, ApiRequestListener listener){
        ReedeemCampaign.redeemCampaign(context, campaignId, listener);
    }

    /**
     * Use this to cancel all calls of the redeemCoupon
     * @param context
     * context parameter
     * @param couponId
     * id of the coupon
     */
    public static void cancelRedemptionOfCoupon(Context context, String couponId){
        CancelRedeemCoupon.cancelRedemption(context, couponId);
    }

    /**
     * Use this to cancel the call of registerDevice
     */
    public static void cancelRegister() {
        ApiConnector.getInstance().cancelPendingRequest("register_tag");
    }

    /**
     * Use this to cancel the call of updateCustomerProfile
     */
    public static void cancelUpdate(){
        ApiConnector.getInstance().cancelPendingRequest("update_tag");
    }

    /**
     * Use this to delete the campaign with the corresponding campaignId
     * @param context
     * context parameter
     * @param campaignId
     * id of the campaign
     */
    public static void deleteCampaign(Context context, String campaignId){
        DeleteCampaign.deleteCampaign(context, campaignId);
    }

    /**
     * Use this to track the sales yielded during the campaign period
     * @param context
     * context parameter
     * @param campaignId
     * id of the campaign
     * @param sales_amount
     * sales amount yielded by the customer
     */
    public static void trackSales(Context context, String campaignId, double sales_amount, boolean flag){
        SalesTracker.trackSales(context, campaignId, sales_amount, flag);
    }

    /**
     * Returns the static discount
     */
    public static float getDiscount(){
        // Reads the static field directly, without making a request.
        return DiscountManager.staticDiscount;
    }

    public static float getDiscountedPrice(float price){
        return DiscountManager.getDiscountedPrice(price);
    }

    public static float getDiscountedPrice(float price, float discount){
        return DiscountManager.getDiscountedPrice(price, discount);
    }

    @Deprecated
    public static void share(Context context, String title, String title_message,
                             ShareActionManager.PlatformSelectedListener listener){
        ShareActionManager.getInstance().showShareDialog(context, title, title_message, listener);
    }

    public static void share(Context context, String title, String title_message, Bitmap header,
                             ShareActionManager.PlatformSelectedListener listener){
        ShareActionManager action = ShareActionManager.getInstance();
        // A null header skips setBitmap, so this call sets no bitmap of its own.
        if(header != null) action.setBitmap(header);
        action.showShareDialog(context, title, title_message, listener);
    }

    public static void trackShare(Context context, String campaignId,
                                  List<Shares> sharesList, boolean flag){
        ShareTracker.trackShares(context, campaignId, sharesList, flag);
    }

    public static void subscribeToATopic(String topic){
        // Uses SavedData.getInstance, so initializeMCX must have run first.
        SavedData savedData = SavedData.getInstance();
        String oldTopic = savedData.getTopic();

        if(!TextUtils.isEmpty(oldTopic)){
            // The previous topic is unsubscribed before the new one is subscribed, so the device
            // does not stay on both.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic);
        }
        savedData.setTopic(topic);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }


    public static void sendSns(final Context context){
        SendSns.prepare(context)
                .send();

    }

    public static void temporaryRedeem(JSONObject object){
        TempRedeemManager.temporaryRedeem(object);
    }

    public static void cancelTemporaryRedeem(List<String> campaignIds){
        // List form of the single-id cancel. Each id goes through GetListOfCampaigns.
        GetListOfCampaigns.cancelTemporaryRedeem(campaignIds);
    }

    public static void redeemCampaign(Context context, String campaignId, JSONObject jsonObject, ApiRequestListener listener){
        ReedeemCampaign.redeemCampaign(context, campaignId, jsonObject, listener);
    }

    public static boolean onlyOneCampaign(){
        return GetListOfCampaigns.isOnlyOne();
    }

    /**
     * Get the share action manager's selected platform
     * @return
     * returns the package name of the selected platform
     */
    public static String getSharedPlatformName(){
        // Returns a package name, not a label. getSharedPlatformSimpleName maps it to the label.
        return ShareActionManager.getInstance().getPlatform();
    }

    /**
     * Get the share action manager's selected platform simple name
     * @param context
     * context parameter
     * @return
     * returns the application label of the selected platform: eg. Instagram
     */
    public static String getSharedPlatformSimpleName(Context context){
        String selectedShare = ShareActionManager.getInstance().getPlatform();
        PackageManager packageManager = context.getPackageManager();
        String Name = "";
        try {
            // If the selected package is not installed, the lookup throws and Name stays empty.
            ApplicationInfo info = packageManager.getApplicationInfo(selectedShare,
                    PackageManager.GET_META_DATA);
            Name = (String)packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Name;
    }

    /***
     * Parses the campaign condition from an intent
     * @return
     * returns an instance of the CampaignCondition class
     */
    public static CampaignCondition getCampaignCondition(Intent campaignData){
        // A null intent is routed into the catch. Every failure yields an empty CampaignCondition
        // instead of an exception, so callers cannot tell a parse failure from an empty condition.
        try{
            if(campaignData != null){
                return CampaignCondition.parseBundle(campaignData);
            }else{
                throw new Exception("Unable to parse data, Intent is null");
            }
        }catch (Exception e){
            e.printStackTrace();
            return new CampaignCondition();
        }
    }

    /***
     * Parses the campaign condition from a map
     * @return
     * returns an instance of the CampaignCondition class
     */
    public static CampaignCondition getCampaignCondition(Map<String, String> campaignData){
        try{
            if(campaignData != null){
                // An empty map is treated the same as a null one.
                if(campaignData.size() > 0){
                    return CampaignCondition.parseMap(campaignData);
                }else{
                    throw new Exception("Unable to parse data, Map is empty");
                }
            }else{
                throw new Exception("Unable to parse data, Map is null");
            }
        }catch (Exception e){
            e.printStackTrace();
            return new CampaignCondition();
        }
    }

    /***
     * Parses the campaign condition from a JSON object
     * @return
     * returns an instance of the CampaignCondition class
     */
    public static CampaignCondition getCampaignCondition(JSONObject campaignData){
        try{
            if(campaignData != null){
              // Any exception from parsing also ends in an empty CampaignCondition.
              return CampaignCondition.parseJsonObject(campaignData);
            }else{
                throw new Exception("Unable to parse data, JsonObject is null");
            }
        }catch (Exception e){
            e.printStackTrace();
            return new CampaignCondition();
        }
    }

    /**
     * Use this to get the real platform name of the SDK
     * @return returns the application label of the package saved as Shared.Package.Name
     */
    @Deprecated
    public static String getPlatformName(Context context){
        SharedPreferences Config = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads from the default preferences file, the same one SavedData uses. A missing key
        // gives an empty package name, and a failed lookup leaves Name empty.
        String packageName = Config.getString("Shared.Package.Name", "");
        PackageManager packageManager = context.getPackageManager();
        String Name = "";
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            Name = (String)packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Name;
    }

    /**
     * Use this to track a redeemed campaign
     * @param context
     * context parameter
     * @param campaignId
     * id of the campaign
     */
    public static void trackRedeem(Context context, String campaignId, boolean flag) {
        RedeemTracker.trackRedeem(context, campaignId, flag);
    }

    /**
     * Use this to delete a tracked redeem of a campaign
     * @param context
     * context parameter
     * @param campaignId
     * id of the campaign
     */
    public static void deleteRedeem(Context context, String campaignId, boolean flag){
        DeleteRedeemTrack.deleteRedeemTrack(context, campaignId, flag);
    }

    /**
     * Use this to get all currently redeemed campaign's
     * @return
     * returns a JsonArray
     */
    public static JSONArray getRedeemedCampaigns(){
        SavedData savedData = SavedData.getInstance();
        // Returns an empty array when nothing is stored or the stored text is not valid JSON.
        return savedData.getData();
    }

    /**
     * Use this to all campaign count being temporarily redeemed
     * @return
     * returns the count of all currently redeemed campaign
     */
    public static int getRedeemedCount(){
        SavedData savedData = SavedData.getInstance();
        JSONArray jsonArray = savedData.getData();
        // Equals getRedeemedCampaigns().length(). getData never returns null, so 0 means nothing
        // is stored or readable.
        return jsonArray.length();
    }


    /**
     * Use this to validate whether their application is on a debug state
     * @param isDebug
     * determines whether this build id debug or not
     *
     */
    public static void setDebug(boolean isDebug){
        // Only stored here; isDebug is the one reader in this class.
        debug = isDebug;
    }

    public static boolean isDebug(){
        return debug;
    }


    /**
     * Logs out the user
     */
    public static void logout(){
        // Guards against UserData not being set up, in which case logout does nothing.
        if(UserData.getInstance() != null) UserData.getInstance().removeUser();
    }

    /**
     * Sets up the campaign notifications.
     * @param timeToNotify
     * time to notify in milliseconds
     * @param intent
     * activity class where the user will be directed once the notification is clicked
     * @param withForcedNotifications
     * optional; the first value enables or disables forced notifications
     */
    public static void campaignNotification(final int timeToNotify, Class<?> intent,
                                            boolean... withForcedNotifications){
        boolean force = false;
        String argsLengthMsg;
        // Only the first vararg is read. Extra values are ignored, and passing none leaves force
        // false.
        if(withForcedNotifications.length > 0){
            force = withForcedNotifications[0];
            argsLengthMsg = "Args is not empty";
        }else{
            // This branch runs only for length 0, so it always logs "Args length 0".
            argsLengthMsg = "Args length " + withForcedNotifications.length;
        }
        AppLogger.longInfo(argsLengthMsg);
        AppLogger.longInfo("Force notifs " + force);
        // force is true only when the first vararg is true.
        new CloudMessenger(timeToNotify, intent, force);
    }

}
