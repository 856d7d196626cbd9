/*
 * Scans for iBeacon advertisements from an IntentService, using the older
 * BluetoothAdapter.startLeScan API with no filters. Each handled intent fetches the adapter and
 * restarts a Handler loop that alternates starting and stopping the scan every 5000 ms. Each
 * advertisement is searched for the iBeacon prefix and decoded into UUID, major and minor, with a
 * distance estimated from RSSI. When a registered token exists, each UUID/major/minor key is
 * forwarded once to BeaconCampaignManager by reflection.
 */
package com.ixravel.mcx.beacons.scanners;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ixravel.mcx.beacons.datareciever.BeaconCampaignManager;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DeviceInfo;
import com.ixravel.mcx.utils.EncryptUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BLEScanner extends IntentService {

    private static final String TAG = "BLEScanner";
    private BluetoothAdapter btAdapter;
    /**
     * Created at construction, so it posts to that thread's looper rather than to the
     * onHandleIntent worker thread.
     */
    private Handler scanHandler = new Handler();
    private int scan_interval = 5000;
    private boolean isScanning = false;
    /**
     * Holds the keys of beacons already forwarded. It is never cleared, so each key is sent once
     * per instance.
     */
    private List<String> uuidHolder = new ArrayList<>();

    public BLEScanner() {
        super("BLEScanner");
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public BLEScanner(String name) {
        super(name);
    }

    private BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> {
        boolean startByteFound = false;
        int startByte = 2;
        // Offsets 2 to 5 are tried, and startByte + 23 must stay inside the record so the minor
        // bytes can be read. A null record skips the search.
        while (scanRecord != null && startByte <= 5 && startByte + 23 < scanRecord.length) {
            if (((int) scanRecord[startByte + 2] & 0xff) == 0x02 && //Identifies an iBeacon
                    ((int) scanRecord[startByte + 3] & 0xff) == 0x15) { //Identifies correct data length
                startByteFound = true;
                break;
            }
            startByte++;
        }

        if (startByteFound) {
            //uuid
            byte[] uuidBytes = new byte[16];
            // The UUID bytes sit at startByte + 4..19, major at + 20..21 and minor at + 22..23,
            // with each number read big-endian.
            System.arraycopy(scanRecord, startByte + 4, uuidBytes, 0, 16);
            String hexString = EncryptUtils.bytesToHex(uuidBytes);
            //1b444c40-db57-4fb6-b1c2-50a12ceace42 (example)
            StringBuilder sb = new StringBuilder();
            sb.append(hexString.substring(0, 8));
            sb.append("-");
            sb.append(hexString.substring(8, 12));
            sb.append("-");
            sb.append(hexString.substring(12, 16));
            sb.append("-");
            sb.append(hexString.substring(16, 20));
            sb.append("-");
            sb.append(hexString.substring(20, 32));
            String uuid = sb.toString();

            //major
            int major = (scanRecord[startByte + 20] & 0xff) * 0x100 + (scanRecord[startByte + 21] & 0xff);
            //minor
            int minor = (scanRecord[startByte + 22] & 0xff) * 0x100 + (scanRecord[startByte + 23] & 0xff);

            double distance = getDistance(-59, rssi);
            AppLogger.longInfo("UUID: " + uuid + "\nMajor: " + major + "\nMinor: " + minor);
            AppLogger.longInfo("Distnce: " + distance);
            String token = getApplication() != null ? DeviceInfo.getRegisteredToken(getApplicationContext()) : "";
            // The key is added only after forwarding, so beacons seen while no token is registered
            // are tried again.
            if (!"".equals(token) && !uuidHolder.contains(uuid + major + minor)) {
                getCampaign(getApplicationContext(), uuid, String.valueOf(major), String.valueOf(minor), distance);
                uuidHolder.add(uuid + major + minor);
            }
        }
    };

    /**
     * Each tick starts or stops the scan according to the flag and reposts itself 5000 ms later.
     * With a null adapter the flag still flips and the loop keeps running.
     */
    private Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            if (btAdapter != null) {
                if (isScanning) {
                    AppLogger.longInfo("Jellybean Stopped Scanning");
                    btAdapter.stopLeScan(leScanCallback);

                } else {
                    AppLogger.longInfo("Jellybean Started Scanning");
                    btAdapter.startLeScan(leScanCallback);
                }
            }
            isScanning = !isScanning;
            scanHandler.postDelayed(this, scan_interval);
        }
    };

    /**
     * Distances up to 10, including the -1 for zero RSSI, become "near", and others become "far".
     * The five-parameter getBeaconCampaign is then invoked reflectively, and any failure is only
     * printed.
     */
    private void getCampaign(Context context, String uuid, String major, String minor, double distance) {
        String proximity = "far";
        BeaconCampaignManager mService = new BeaconCampaignManager();

        if (distance <= 10) proximity = "near";
        else proximity = "far";

        try {
            Method mtd = BeaconCampaignManager.class.getDeclaredMethod("getBeaconCampaign", Context.class, String.class, String.class, String.class, String.class);
            mtd.setAccessible(true);
            mtd.invoke(mService, context, uuid, major, minor, proximity);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * With txPower -59, RSSI -59 gives ratio 1, which takes the second branch: 0.89976 + 0.111 ≈
     * 1.01. RSSI -50 gives ratio 0.847 and about 0.19.
     */
    private double getDistance(float txPower, double rssi) {

        if (rssi == 0) {
            return -1.0; // if we cannot determine accuracy, return -1.
        }
        double ratio = rssi * 1.0 / txPower;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10);
        } else {
            double accuracy = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
            return accuracy;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BluetoothManager btManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        btAdapter = btManager.getAdapter();
        // Each handled intent restarts the single toggle loop on the handler's thread.
        scanHandler.removeCallbacks(scanRunnable);
        scanHandler.post(scanRunnable);
    }

}
