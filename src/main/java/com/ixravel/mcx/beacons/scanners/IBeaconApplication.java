/*
 * An Application that on creation initializes MCXSDK and registers the iBeacon layout with the
 * AltBeacon BeaconManager. It also sets a 5000 ms background pause between scans and uses
 * RegionBootstrap to monitor one region that matches any beacon. Entering a region with all three
 * identifiers set, while a token is registered, triggers a reflective four-argument
 * getBeaconCampaign call. The other region callbacks only log.
 */
package com.ixravel.mcx.beacons.scanners;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ixravel.mcx.MCXSDK;
import com.ixravel.mcx.beacons.datareciever.BeaconCampaignManager;
import com.ixravel.mcx.utils.DeviceInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

/**
 * @deprecated
 */
@Deprecated
public class IBeaconApplication extends Application implements BootstrapNotifier {
    private static final String TAG = "DetectServiceBeacon";
    private RegionBootstrap regionBootstrap;
    private List<Region> mRegionList;

    /**
     * Looks up the four-parameter getBeaconCampaign, which takes no proximity argument, and makes
     * it accessible. Lookup or invocation failures are printed and ignored.
     */
    private void getCampaign(Context context, String uuid, String major, String minor) {
        BeaconCampaignManager mService = new BeaconCampaignManager();
        try {
            Method mtd = BeaconCampaignManager.class.getDeclaredMethod("getBeaconCampaign", Context.class, String.class, String.class, String.class);
            mtd.setAccessible(true);
            mtd.invoke(mService, context, uuid, major, minor);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {
        Identifier id1 = region.getId1();
        Identifier id2 = region.getId2();
        Identifier id3 = region.getId3();
        Log.w(TAG, "I have just switched from seeing/not seeing beacons: " + i);
    }

    @Override
    public void didEnterRegion(Region region) {
        Identifier id1 = region.getId1();
        Identifier id2 = region.getId2();
        Identifier id3 = region.getId3();

        if (id1 != null && id2 != null && id3 != null) {
            String uuid = id1.toString();
            String major = id2.toString();
            String minor = id3.toString();

            Log.w(TAG, "I just saw a beacon! With uuid: " + uuid + " Major: " + major + " Minor: " + minor);
            String token = DeviceInfo.getRegisteredToken(getApplicationContext());

            // Calling equals on the token requires getRegisteredToken to return a non-null value
            // here.
            if (!token.equals("")) {
                getCampaign(getApplicationContext(), uuid, major, minor);
            }
        }
    }

    @Override
    public void didExitRegion(Region region) {
        Log.w(TAG, "I no longer see a beacon");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRegionList = new ArrayList<>();
        MCXSDK.initializeMCX(this);
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(getApplicationContext());
        // Matches bytes 2-3 against 0215, takes identifiers from bytes 4-19, 20-21 and 22-23, and
        // takes power from byte 24. These are the same offsets the manual scanners read.
        BeaconParser Parser = new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24");
        beaconManager.getBeaconParsers().add(Parser);
        beaconManager.setBackgroundBetweenScanPeriod(5000);
        // Null identifiers make the region match any beacon that fits the registered layout.
        Region region = new Region("Ixravel.Beacon", null, null, null);
        mRegionList.add(region);
        // RegionBootstrap keeps the listed regions monitored and reports enter, exit and state
        // changes to this class.
        regionBootstrap = new RegionBootstrap(this, mRegionList);
    }

}
