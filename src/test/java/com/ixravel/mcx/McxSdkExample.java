/*
 * Calls the mcx SDK's public methods one after another inside a single test method, so each
 * private step begins from the state the earlier ones left. identify sets the Android id, the
 * stored FCM token and the app id before registering, and the server later checks those values.
 * campaigns fetches the list that the temporary redeem reads back. push posts two notifications,
 * which beacons relies on when it waits for a third and a fourth. Asynchronous results arrive
 * through a Result listener or as changes in the server's recorded devices, campaigns, coupons and
 * events, and both are waited for with await. The After method resets the system property, the
 * server and the static FirebaseApp registry.
 */
package com.ixravel.mcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.mcx.apimanager.ApiRequestListener;
import com.ixravel.mcx.beacons.scanners.BLELollipopScanner;
import com.ixravel.mcx.campaign.Promotion;
import com.ixravel.mcx.coupons.Coupon;
import com.ixravel.mcx.identify.RegisterChecker;
import com.ixravel.mcx.identify.UserData;
import com.ixravel.mcx.receiver.services.CloudMessenger;
import com.ixravel.mcx.social.data.Shares;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.mcx.LocalInstallations;
import stubs.mcx.McxStandIn;

/**
 * The mcx SDK's tasks walked in order against the stand-in of its five hosts
 * (stubs.mcx.McxStandIn, data stubs/data/mcx.json), started here on a free port; the setting
 * mcx.baseUrl points the SDK at it. Run: mvn -o -B test -Dtest=McxSdkExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class McxSdkExample {

    /**
     * Written as ANDROID_ID in identify, then used to look up the registered device record on the
     * server.
     */
    private static final String DEVICE = "device-52";
    /**
     * Stored under FCMToken before registering. Both the server's device profile and the later sns
     * event are checked to carry it.
     */
    private static final String FCM_TOKEN = "fcm-token-52";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A field so that the After method can stop it. It stays null if creating it failed, hence the
     * null check there.
     */
    private McxStandIn server;

    @Test
    public void walksTheSdkJobs() throws Exception {
        server = new McxStandIn(Paths.get("stubs/data/mcx.json"));
        // Port 0 asks for a free port, and start returns the base URL. It is set before the first
        // SDK call so that every request goes to this server.
        System.setProperty("mcx.baseUrl", server.start(0));
        identify();
        campaigns();
        coupons();
        tracking();
        shareDialog();
        push();
        beacons();
    }

    @After
    public void stopServer() {
        // System properties are JVM-wide, so clearing this one keeps the URL from reaching other
        // test classes in the same run.
        System.clearProperty("mcx.baseUrl");
        if (server != null) server.stop();
        // FirebaseApp keeps its apps in a static map that outlives this test's Application.
        for (FirebaseApp firebase : FirebaseApp.getApps(app)) firebase.delete();
    }

    /** 52: initialise, register the device, update the profile, log out. */
    private void identify() throws Exception {
        // server.device(DEVICE) below finds the registered record by this id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // The SDK reads the FCM token from "FCMToken" in the default preferences, where the host app keeps it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("FCMToken", FCM_TOKEN).commit();
        // Both initialisers run before registering: the first takes the Application, the second
        // takes the app id the server issues.
        MCXSDK.initializeMCX(app);
        MCXSDK.initializeWithAppId(server.appId());

        Result registered = new Result();
        // The listener goes to RegisterChecker, not to registerDevice, so the registration result
        // is awaited through it. Its success value is the string true.
        RegisterChecker.registerChecker(registered);
        MCXSDK.registerDevice(app, "ana@example.com");
        assertEquals("true", registered.awaitSuccess());
        JSONObject device = server.device(DEVICE);
        assertTrue(device.getBoolean("confirmed"));
        assertEquals(FCM_TOKEN, device.getJSONObject("profile").getString("deviceToken"));
        // The token the server issued must equal the one the SDK saved under Register.Token in the
        // default preferences.
        assertEquals(device.getString("token"), registeredToken());

        MCXSDK.updateCustomerProfile(app, "ana@example.com", "Ana", "Silva", "ana@example.com", "+15550100");
        // The update reaches the server asynchronously. The poll checks three fields together: the
        // device still confirmed, the new first name, and an unchanged token.
        await("profile update", () -> server.device(DEVICE).optBoolean("confirmed")
                && "Ana".equals(server.device(DEVICE).optJSONObject("profile").optString("firstName"))
                && server.device(DEVICE).optString("token").equals(registeredToken()));
        assertEquals("Silva", server.device(DEVICE).getJSONObject("profile").getString("lastName"));
        assertEquals("ana@example.com", server.device(DEVICE).getJSONObject("profile").getString("email"));
        // The local UserData singleton takes the new first name as well as the server.
        assertEquals("Ana", UserData.getInstance().getFirstName());

        // Logout leaves UserData's fields as empty strings rather than null, as the equality
        // checks require.
        MCXSDK.logout();
        assertEquals("", UserData.getInstance().getFirstName());
        assertEquals("", UserData.getInstance().getEmail());
    }

    /** 53: list, get, validate, redeem, temporary redeem and its cancel, delete, user campaign. */
    private void campaigns() throws Exception {
        Result today = new Result();
        // With true the server returns three campaigns in this order; with false it returns four.
        // The 1 is passed unchanged to both calls.
        MCXSDK.getListOfCampaignsPerApp(app, 1, true, today);
        assertEquals(List.of("c-burger-week", "c-free-fries", "c-coffee-corner"), ids(today.awaitData()));
        Result active = new Result();
        MCXSDK.getListOfCampaignsPerApp(app, 1, false, active);
        assertEquals(4, ((JSONObject) active.awaitSuccess()).getJSONArray("data").length());

        Result one = new Result();
        MCXSDK.getCampaign(app, "c-burger-week", one);
        // Promotion.parse takes the whole response object. This campaign carries FOURTH_CONDITION
        // and a discount held as the string 15.
        Promotion burgerWeek = Promotion.parse((JSONObject) one.awaitSuccess());
        assertEquals("Burger week", burgerWeek.getName());
        assertEquals(MCXSDK.FOURTH_CONDITION, burgerWeek.getCampaignCondition().getCondition());
        assertEquals("15", burgerWeek.getCampaignCondition().getDiscountPercentage());

        Result valid = new Result();
        MCXSDK.validateCampaign(app, "c-burger-week", "ana@example.com", valid);
        assertTrue(((JSONObject) valid.awaitSuccess()).getBoolean("valid"));
        Result notListed = new Result();
        // A customer the campaign does not list gets an error whose text names that customer.
        MCXSDK.validateCampaign(app, "c-burger-week", "zoe@example.com", notListed);
        assertEquals("Customer zoe@example.com is not in this campaign", notListed.awaitError());

        Result redeemed = new Result();
        MCXSDK.redeemCampaign(app, "c-burger-week", redeemed);
        // The first redeem sets redemption_count to 1. The second is refused with an error, and
        // validating the same campaign afterwards fails with the same message.
        assertEquals(1, ((JSONObject) redeemed.awaitSuccess()).getJSONObject("data").getInt("redemption_count"));
        Result again = new Result();
        MCXSDK.redeemCampaign(app, "c-burger-week", again);
        assertEquals("Campaign already redeemed", again.awaitError());
        // Reads the server's own count, so the refused second redeem must not have been counted.
        assertEquals(1, server.redemptions("c-burger-week"));
        Result nowInvalid = new Result();
        MCXSDK.validateCampaign(app, "c-burger-week", "ana@example.com", nowInvalid);
        assertEquals("Campaign already redeemed", nowInvalid.awaitError());

        // The temporary redeem picks the campaign out of the last list fetched.
        MCXSDK.temporaryRedeem("c-free-fries");
        // Checked only through the SDK's local count and list. Cancelling takes the count from 1
        // back to 0.
        assertEquals(1, MCXSDK.getRedeemedCount());
        assertEquals("c-free-fries", MCXSDK.getRedeemedCampaigns().getJSONObject(0).getString("campaignId"));
        MCXSDK.cancelTemporaryRedeem("c-free-fries");
        assertEquals(0, MCXSDK.getRedeemedCount());

        // deleteCampaign takes no listener, so completion shows up as the server no longer holding
        // the campaign. A later get must then end in an error.
        MCXSDK.deleteCampaign(app, "c-summer-2099");
        await("campaign deleted", () -> server.campaign("c-summer-2099") == null);
        Result gone = new Result();
        MCXSDK.getCampaign(app, "c-summer-2099", gone);
        // Only the arrival of an error is checked, not its text.
        gone.awaitError();

        Result mine = new Result();
        MCXSDK.userCampaign(app, "c-free-fries", "ben@example.com", mine);
        // The user campaign comes back as a data array. Its first entry carries the customer's
        // email and a qr value that begins with the campaign id and a colon.
        JSONObject userCampaign = mine.awaitData().getJSONObject(0);
        assertEquals("ben@example.com", userCampaign.getString("email"));
        assertTrue(userCampaign.getString("qr").startsWith("c-free-fries:"));
    }

    /** 54: validate, redeem and cancel the redemption of a coupon. */
    private void coupons() throws Exception {
        Result valid = new Result();
        MCXSDK.validateCoupon(app, "WELCOME10", valid);
        // Coupon.parse reads the validation response. WELCOME10 gives its code, a percentage of
        // 10.0 and FOURTH_CONDITION.
        Coupon coupon = Coupon.parse((JSONObject) valid.awaitSuccess());
        assertEquals("WELCOME10", coupon.getCode());
        assertEquals(10.0, coupon.getPercentage(), 0);
        assertEquals(MCXSDK.FOURTH_CONDITION, coupon.getCampaignCondition().getCondition());

        Result redeemed = new Result();
        MCXSDK.redeemCoupon(app, "WELCOME10", redeemed);
        // The first redeem returns redemption_count 1. The second gets the already-redeemed error.
        assertEquals(1, Coupon.parse((JSONObject) redeemed.awaitSuccess()).getRedemptionCount());
        Result again = new Result();
        MCXSDK.redeemCoupon(app, "WELCOME10", again);
        assertEquals("Coupon already redeemed", again.awaitError());

        // Cancelling takes no listener. The wait reads the server's redemption_count until it is
        // back at 0, after which the coupon validates again.
        MCXSDK.cancelRedemptionOfCoupon(app, "WELCOME10");
        await("redemption canceled", () -> server.coupon("WELCOME10").optInt("redemption_count") == 0);
        Result validAgain = new Result();
        MCXSDK.validateCoupon(app, "WELCOME10", validAgain);
        validAgain.awaitSuccess();

        Result expired = new Result();
        // The server holds WINTER5 as expired, so validation reports that error.
        MCXSDK.validateCoupon(app, "WINTER5", expired);
        assertEquals("Coupon has expired", expired.awaitError());
    }

    /** 55: tracking of redeem, sales, shares, social and customer events; the discount arithmetic. */
    private void tracking() throws Exception {
        // The tracking calls take no listener. Each await polls the server's event list of one
        // kind until it reaches the expected size.
        MCXSDK.trackRedeem(app, "c-burger-week", true);
        await("redeem tracked", () -> server.events("redeem").size() == 1);
        // The event carries the app id that identify passed to initializeWithAppId.
        assertEquals(server.appId(), server.events("redeem").get(0).getString("appId"));
        // Deleting the redeem records a delete-redeem event and also removes the earlier redeem
        // event from the server.
        MCXSDK.deleteRedeem(app, "c-burger-week", true);
        await("redeem track deleted", () -> server.events("delete-redeem").size() == 1);
        assertTrue(server.events("redeem").isEmpty());

        MCXSDK.trackSales(app, "c-burger-week", 42.5, true);
        await("sale tracked", () -> server.events("sales").size() == 1);
        // 42.5 arrives as a number and is compared with zero tolerance.
        assertEquals(42.5, server.events("sales").get(0).getDouble("purchaseValue"), 0);

        List<Shares> shares = Collections.singletonList(new Shares("facebook", "Burger week!", "2026-01-06T12:00:00"));
        MCXSDK.trackShare(app, "c-burger-week", shares, true);
        await("share tracked", () -> server.events("share").size() == 1);
        // The Shares list is sent as social_platform, an array holding each entry's platform name.
        assertEquals("facebook", server.events("share").get(0).getJSONArray("social_platform").getString(0));

        MCXSDK.campaignWasLiked(app, "c-burger-week", true);
        await("like", () -> server.events("socials").size() == 1);
        // The like and the later like-and-share both land in the socials list, which is why the
        // next wait is for two entries.
        assertTrue(server.events("socials").get(0).getBoolean("like"));
        // A liked campaign shared by a signed-out user: flag is the logged-in flag, likes the like.
        MCXSDK.campaignWasLikedAndShared(app, "c-free-fries", false, true, shares);
        await("like and share", () -> server.events("socials").size() == 2);
        assertFalse(server.events("socials").get(1).getBoolean("isLoggedin"));
        assertTrue(server.events("socials").get(1).getBoolean("like"));
        assertEquals("facebook", server.events("socials").get(1).getJSONArray("shares").getJSONObject(0).getString("platform"));

        // The customer event carries the time spent, then the campaign id.
        MCXSDK.postCustomerEvent(app, "35", "c-free-fries", true);
        await("customer event", () -> server.events("tracks").size() == 1);
        assertEquals("35", server.events("tracks").get(0).getString("timeSpent"));
        assertEquals("c-free-fries", server.events("tracks").get(0).getString("campaignId"));

        // getDiscount gives a fraction, 0.1, so 50 × (1 − 0.1) = 45. The two-argument form treats
        // 20 as a percent: 50 × (1 − 0.20) = 40.
        assertEquals(0.1f, MCXSDK.getDiscount(), 0);
        assertEquals(45f, MCXSDK.getDiscountedPrice(50f), 0.001f);
        assertEquals(40f, MCXSDK.getDiscountedPrice(50f, 20f), 0.001f);
    }

    /** 56: the share dialog lists the apps that take a text share and starts the one picked. */
    private void shareDialog() {
        // A package labelled Chat is installed, and its share activity is tied to ACTION_SEND with
        // text/plain, so the dialog's item 0 is this app.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = chat.packageName;
        target.activityInfo.name = "com.example.chat.ShareActivity";
        target.activityInfo.applicationInfo = chat.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // The fourth argument is null. The last argument collects the label of the app picked.
        MCXSDK.share(activity, "Burger week", "15% off", null, picked::add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(com.futuristech.mcx.R.string.share_with), shadowOf(dialog).getTitle().toString());
        // Picking item 0 hands its label to the listener, makes the SDK remember the package name
        // (which it can map back to the label), and starts the share intent for that activity.
        shadowOf(dialog).clickOnItem(0);

        assertEquals(List.of("Chat"), picked);
        assertEquals("com.example.chat", MCXSDK.getSharedPlatformName());
        assertEquals("Chat", MCXSDK.getSharedPlatformSimpleName(app));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.chat.ShareActivity", sent.getComponent().getClassName());
        // The extra text joins the title and the text with a spaced hyphen.
        assertEquals("Burger week - 15% off", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** 57: a campaign push through CloudMessenger, the FCM topic, SNS registration. */
    private void push() throws Exception {
        // The first argument becomes the notification's small icon.
        MCXSDK.campaignNotification(android.R.drawable.ic_dialog_info, CampaignActivity.class);
        // The service is created directly and fed RemoteMessage objects built from bundles, so no
        // Firebase delivery takes part.
        CloudMessenger messenger = Robolectric.buildService(CloudMessenger.class).create().get();
        messenger.onMessageReceived(new RemoteMessage(push(server.appId(), "Burger week", "15% off your burger order")));
        // Overrides the campaignId that push(...) sets by default.
        Bundle fries = push(server.appId(), "Fries Friday", "Free fries with every burger");
        fries.putString("campaignId", "c-free-fries");
        messenger.onMessageReceived(new RemoteMessage(fries));
        messenger.onMessageReceived(new RemoteMessage(push("another-app", "Not ours", "Not shown")));
        // The third message carries another app_id and posts nothing, so three messages leave two
        // notifications.
        assertEquals(2, notifications().size());
        // Each push opens its own data.
        Intent opens = shadowOf(notification("Burger week").contentIntent).getSavedIntent();
        // The saved intent targets the class given to campaignNotification and carries campaignId
        // and body from the message data.
        assertEquals(CampaignActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("c-burger-week", opens.getStringExtra("campaignId"));
        opens = shadowOf(notification("Fries Friday").contentIntent).getSavedIntent();
        assertEquals("c-free-fries", opens.getStringExtra("campaignId"));
        assertEquals("Free fries with every burger", opens.getStringExtra("body"));

        // FirebaseMessaging runs on a FirebaseApp whose only listed registrars are its own and the
        // local installations stand-in; the topic change is queued for Firebase's topic sync.
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        // Firebase component discovery reads metadata keys made of this prefix plus a registrar
        // class name, with ComponentRegistrar's name as the value.
        discovery.metaData.putString("com.google.firebase.components:" + FirebaseMessagingRegistrar.class.getName(), ComponentRegistrar.class.getName());
        discovery.metaData.putString("com.google.firebase.components:" + LocalInstallations.class.getName(), ComponentRegistrar.class.getName());
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        // Any earlier FirebaseApp is deleted so that initializeApp below builds a new default app
        // after the discovery service is registered.
        for (FirebaseApp firebase : FirebaseApp.getApps(app)) firebase.delete();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:52:android:5200").setApiKey("local")
                .setProjectId("mcx-example").setGcmSenderId("52").build());
        // SavedData keeps only the last topic, while Firebase's queue keeps every operation. As
        // the expected queue shows, the second subscribe also unsubscribes burger-fans.
        MCXSDK.subscribeToATopic("burger-fans");
        MCXSDK.subscribeToATopic("coffee-lovers");
        assertEquals("coffee-lovers", SavedData.getInstance().getTopic());
        // Firebase writes its topic queue on its own executor, behind its sync attempts.
        String[] queue = new String[1];
        // Allows 30 seconds and keeps the last queue read in queue[0], so the full order can be
        // asserted once the coffee-lovers subscribe appears.
        await("topic operations queued", 30_000, () -> (queue[0] = app.getSharedPreferences("com.google.android.gms.appid", 0)
                .getString("topic_operation_queue", "")).contains("S!coffee-lovers,"));
        assertEquals("S!burger-fans,U!burger-fans,S!coffee-lovers,", queue[0]);

        // sendSns takes no listener. The wait ends when SavedData reports isFirstInstall, and the
        // server's sns event must then carry the FCM token set in identify.
        MCXSDK.sendSns(app);
        await("SNS registration", () -> SavedData.getInstance().isFirstInstall());
        assertEquals(FCM_TOKEN, server.events("sns").get(0).getString("deviceToken"));
    }

    /** 58: fetch the beacons, a scan result handed to the scanner, the beacon campaign's notification, the scanner stopped. */
    private void beacons() throws Exception {
        // The icon, the two language codes and the activity that beacon notifications open are all
        // set before the scanner starts.
        MCXSDK.beaconNotification(android.R.drawable.ic_dialog_map, "en", "en", app, BeaconActivity.class);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        MCXSDK.initializeBeaconScanner(app);
        Intent[] started = new Intent[1];
        // The scanner is started as a service, and the wait keeps its intent so the service can be
        // built from it.
        await("scanner started", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        Intent scannerIntent = started[0];
        assertEquals(BLELollipopScanner.class.getName(), scannerIntent.getComponent().getClassName());
        // Robolectric only records started services, so the service is built from that intent and
        // given onStartCommand here.
        Robolectric.buildService(BLELollipopScanner.class, scannerIntent).create().startCommand(0, 1);
        await("scan running", () -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        List<String> filtered = new ArrayList<>();
        // Collects the device addresses of the first active scan's filters. The address used for
        // the second beacon below must be among them.
        for (ScanFilter filter : shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().get(0).scanFilters()) filtered.add(filter.getDeviceAddress());
        assertTrue(filtered.contains("C4:7C:8D:6A:11:02"));

        // An iBeacon advertisement: flags, then Apple's manufacturer data 02 15, uuid, major 1, minor 2, tx power.
        byte[] advert = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, advert, 0, head.length);
        String uuid = "1b444c40db574fb6b1c250a12ceace42";
        // Turns each pair of hex characters in uuid into one byte at offsets 9 to 24. Bytes 25 and
        // 27 stay 0, so major reads 0x0001 from bytes 25–26 and minor 0x0002 from bytes 27–28.
        for (int i = 0; i < 16; i++) advert[9 + i] = (byte) Integer.parseInt(uuid.substring(2 * i, 2 * i + 2), 16);
        advert[26] = 1;
        advert[28] = 2;
        advert[29] = (byte) 0xC5;
        // Built with an RSSI of -59 and timestamp 0, then handed to every registered callback as a
        // scan would.
        ScanResult result = new ScanResult(adapter.getRemoteDevice("E3:50:D2:D0:7F:BB"), ScanRecord.parseFromBytes(advert), -59, 0);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }

        // Three notifications: the two from push plus the coffee corner beacon's, found by minor
        // 2.
        await("beacon notification", () -> notifications().size() == 3);
        // The server's first beacon event records the proximity.
        assertEquals("near", server.events("beacon").get(0).getString("proximity"));
        Notification beacon = notification("Coffee corner");
        assertEquals("You are next to the coffee corner: coffee is half price", beacon.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("c-coffee-corner", shadowOf(beacon.contentIntent).getSavedIntent().getStringExtra("campaign_id"));
        // Then the fries beacon (minor 3): its notification opens its own campaign.
        advert[28] = 3;
        // The advert bytes are reused with only minor changed, and the device is the one listed in
        // the scan filters.
        result = new ScanResult(adapter.getRemoteDevice("C4:7C:8D:6A:11:02"), ScanRecord.parseFromBytes(advert), -59, 0);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        await("second beacon notification", () -> notifications().size() == 4);
        Notification fries = notification("Free fries");
        assertEquals("Fries are on us", fries.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(fries.contentIntent).getSavedIntent();
        assertEquals(BeaconActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("c-free-fries", opens.getStringExtra("campaign_id"));
        assertEquals("Free fries", opens.getStringExtra("campaign_header"));
        // The first beacon notification still opens the coffee corner campaign, so the two beacon
        // PendingIntents were kept apart.
        assertEquals("c-coffee-corner", shadowOf(beacon.contentIntent).getSavedIntent().getStringExtra("campaign_id"));

        MCXSDK.stopBeaconScanner(app);
        // Stopping is checked through the next stopped-service intent.
        assertEquals(BLELollipopScanner.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * Builds the data of one push. CloudMessenger posts only when app_id matches, and campaignId
     * stays c-burger-week unless the caller overwrites it.
     */
    private static Bundle push(String appId, String title, String body) {
        Bundle data = new Bundle();
        data.putString("from", "/topics/burger-fans");
        data.putString("app_id", appId);
        data.putString("title", title);
        data.putString("body", body);
        data.putString("campaignId", "c-burger-week");
        return data;
    }

    private List<Notification> notifications() {
        // Holds every notification posted so far by push and beacons, since nothing clears the
        // manager between steps.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The shown notification with this title. */
    private Notification notification(String title) {
        // Returns the first match by EXTRA_TITLE and fails the test when none matches.
        for (Notification shown : notifications()) if (title.equals(shown.extras.getString(Notification.EXTRA_TITLE))) return shown;
        throw new AssertionError("No notification " + title);
    }

    private String registeredToken() {
        // Empty when the SDK has not saved a token.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("Register.Token", "");
    }

    private static List<String> ids(JSONArray campaigns) throws Exception {
        List<String> ids = new ArrayList<>();
        // Throws if any entry lacks campaignId.
        for (int i = 0; i < campaigns.length(); i++) ids.add(campaigns.getJSONObject(i).getString("campaignId"));
        return ids;
    }

    /** Runs the main looper, where Volley delivers, until done holds or ten seconds pass. */
    private static void await(String what, BooleanSupplier done) {
        await(what, 10_000, done);
    }

    private static void await(String what, long timeoutMillis, BooleanSupplier done) {
        // done is tested before the deadline on every pass, so it is tested once more after the
        // last idle. A condition that already holds returns at once without any idle.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background threads, such as Volley's network threads, make
                // progress between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The screen a campaign push opens. */
    public static class CampaignActivity extends Activity {
    }

    /** The screen a beacon notification opens (another class: Android would hand back the push's PendingIntent). */
    public static class BeaconActivity extends Activity {
    }

    /** The callback of one SDK call. */
    private static final class Result implements ApiRequestListener {
        /**
         * Set by either callback. Both await methods wait on it, then tell success from error by
         * whether error is null, so each Result serves a single call.
         */
        private boolean done;
        private Object data;
        private String error;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(String error) {
            // A null message is stored as an empty string so that awaitError still sees an error.
            this.error = error == null ? "" : error;
            done = true;
        }

        Object awaitSuccess() {
            await("a response", () -> done);
            // Fails with the error text when the call ended in onError.
            assertNull("expected a response, got the error " + error, error);
            return data;
        }

        JSONArray awaitData() throws Exception {
            return ((JSONObject) awaitSuccess()).getJSONArray("data");
        }

        String awaitError() {
            await("an error", () -> done);
            assertNotNull("expected an error, got " + data, error);
            // An error must not arrive together with data.
            assertFalse(data != null);
            return error;
        }
    }
}
