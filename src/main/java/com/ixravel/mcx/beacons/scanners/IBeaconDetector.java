/*
 * Wraps the AltBeacon BeaconManager as a BeaconConsumer that monitors and ranges one region per
 * supplied UUID. The constructor registers the iBeacon layout and binds. Once the beacon service
 * connects, a logging monitor notifier is attached, monitoring and ranging start for every UUID,
 * and this object is registered for ranging updates. Ranged Eddystone-UID frames are logged with
 * their distance and, when present, telemetry fields. The Context-related consumer methods
 * delegate to the stored context.
 */
package com.ixravel.mcx.beacons.scanners;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import java.util.Collection;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.RegionBootstrap;

/**
 * @deprecated
 */
@Deprecated
public class IBeaconDetector implements RangeNotifier, BeaconConsumer {
    private BeaconManager beaconManager;
    private Context mContext;
    private RegionBootstrap regionBootstrap;
    private List<String> mUuidList;

    /**
     * A null context is turned into an exception that is caught and printed, so the object is
     * returned unbound with null fields.
     */
    private IBeaconDetector(Context context, List<String> listOfUuid) {
        try {
            if (context != null) {
                mContext = context;
                mUuidList = listOfUuid;
                beaconManager = BeaconManager.getInstanceForApplication(context);
                BeaconParser Parser = new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24");
                beaconManager.getBeaconParsers().add(Parser);
                // Region setup happens in onBeaconServiceConnect, which the manager calls after
                // this bind.
                beaconManager.bind(this);
            } else {
                throw new Exception("Context parameter is null");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static IBeaconDetector startDetectingBeacons(Context context, List<String> listOfUuid) {
        return new IBeaconDetector(context, listOfUuid);
    }

    /**
     * These BeaconConsumer methods hand binding and context requests to the context passed to the
     * constructor.
     */
    @Override
    public Context getApplicationContext() {
        return mContext;
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        mContext.unbindService(serviceConnection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return mContext.bindService(intent, serviceConnection, i);
    }

    @Override
    public void onBeaconServiceConnect() {
        beaconManager.addMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                Log.w("BluetoothMonitoring", "I just saw a beacon for the first time!");
            }

            @Override
            public void didExitRegion(Region region) {
                Log.w("BluetoothMonitoring", "I no longer see a beacon");
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                Log.w("BluetoothMonitoring", "I have just switched from seeing/not seeing beacons: " + state + "\nIts uuid is " + region.getId1().toString());
            }
        });

        // A RemoteException for one region is caught inside the loop, so the other regions still
        // start. Any other exception, such as one from parsing a UUID, reaches the outer catch and
        // skips the remaining UUIDs.
        try {
            if (mUuidList != null) {
                for (String uuid : mUuidList) {
                    Identifier myBeaconNamespaceId = Identifier.parse(uuid);
                    // Appending the UUID gives each region a distinct unique id.
                    Region region = new Region("myMonitoringUniqueId" + uuid, myBeaconNamespaceId, null, null);
                    try {
                        beaconManager.startMonitoringBeaconsInRegion(region);
                        beaconManager.startRangingBeaconsInRegion(region);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                throw new Exception("List of Uuid is null");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even when the list is null or setup failed, because it sits outside the try block.
        beaconManager.addRangeNotifier(this);
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beaconCollection, Region region) {
        if (beaconCollection.size() == 0) {
            return;
        }
        for (Beacon beacon : beaconCollection) {
            if (beacon.getServiceUuid() == 0xfeaa && beacon.getBeaconTypeCode() == 0x00) {
                // This is a Eddystone-UID frame
                Identifier namespaceId = beacon.getId1();
                Identifier instanceId = beacon.getId2();
                Log.w("BluetoothMonitoring", "I see a beacon transmitting namespace id: " + namespaceId +
                        " and instance id: " + instanceId +
                        " approximately " + beacon.getDistance() + " meters away.");

                // Do we have telemetry data?
                if (beacon.getExtraDataFields().size() > 4) {
                    // More than four extra fields are required so that index 4 exists. Index 2 is
                    // not read.
                    long telemetryVersion = beacon.getExtraDataFields().get(0);
                    long batteryMilliVolts = beacon.getExtraDataFields().get(1);
                    long pduCount = beacon.getExtraDataFields().get(3);
                    long uptime = beacon.getExtraDataFields().get(4);

                    Log.w("BluetoothMonitoring", "The above beacon is sending telemetry version " + telemetryVersion +
                            ", has been up for : " + uptime + " seconds" +
                            ", has a battery level of " + batteryMilliVolts + " mV" +
                            ", and has transmitted " + pduCount + " advertisements.");
                }
            }
        }
    }
}
