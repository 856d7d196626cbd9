/*
 * Scans for iBeacon advertisements from an IntentService, using the BluetoothLeScanner API. Each
 * handled intent may replace the address list, fetches the scanner, and restarts a Handler loop.
 * The loop starts a filtered low-power scan, waits 5000 ms, stops it, waits again, and repeats.
 * Each scan result is searched for the iBeacon prefix and decoded into UUID, major and minor, with
 * a distance estimated from RSSI. When a registered token exists, each new UUID/major/minor
 * combination is passed once to BeaconCampaignManager by reflection.
 */
package com.ixravel.mcx.beacons.scanners;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ixravel.mcx.beacons.datareciever.BeaconCampaignManager;
import com.ixravel.mcx.utils.AppLogger;
import com.ixravel.mcx.utils.DeviceInfo;
import com.ixravel.mcx.utils.EncryptUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BLELollipopScanner extends IntentService {
    private List<ScanFilter> filters;
    private ScanSettings mSettings;
    private BluetoothLeScanner bluetoothLeScanner;
    private Handler scanHandler = new Handler();
    /**
     * Sets both how long a scan runs and how long the pause after it lasts, so one start-stop
     * cycle takes 10 seconds.
     */
    private int scan_interval = 5000;
    /**
     * Holds the keys (uuid + major + minor) already forwarded. Nothing removes entries, so a
     * beacon is sent at most once for this service instance.
     */
    private List<String> uuidHolder = new ArrayList<>();
    private boolean isScanning = false;
    private ArrayList<String> macAddresses = new ArrayList<>();

    public BLELollipopScanner() {
        super("BLELollipopScanner");
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public BLELollipopScanner(String name) {
        super(name);
    }

    /**
     * Filters and settings are rebuilt before every start, so addresses from the latest intent
     * apply. The flag flips and the runnable reposts itself even when no scanner was obtained, so
     * the loop keeps ticking until its callbacks are removed.
     */
    private Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            if (bluetoothLeScanner != null) {
                if (isScanning) {
                    AppLogger.longInfo("Lollipop Stopped Scanning");
                    bluetoothLeScanner.stopScan(scanCallback);
                }else {
                    AppLogger.longInfo("Lollipop Started Scanning");
                    setScanFilter();
                    setSettings();
                    bluetoothLeScanner.startScan(filters,mSettings,scanCallback);
                }
            }
            isScanning = !isScanning;
            scanHandler.postDelayed(this, scan_interval);
        }
    };

    private BluetoothLeScanner getBluetoothLeScanner() {
        BluetoothManager btManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter btAdapter = btManager.getAdapter();
        return btAdapter.getBluetoothLeScanner();
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getScanRecord() != null) {
                int rssi = result.getRssi();
                //this is how to parse advertised manufacturer data
                byte[] scanR = result.getScanRecord().getBytes();
                boolean validBeacon = false;
                // Tries start offsets 2 through 5, and the length check keeps startByte + 23, the
                // last minor byte, inside the record. For a 27-byte record only offsets 2 and 3
                // are tried, since 4 + 23 = 27 is out of range.
                int startByte = 2;
                while (scanR != null && startByte <= 5 && startByte + 23 < scanR.length) {
                    if (((int) scanR[startByte + 2] & 0xff) == 0x02 && //Identifies an iBeacon
                            ((int) scanR[startByte + 3] & 0xff) == 0x15) { //Identifies correct data length
                        validBeacon = true;
                        break;
                    }
                    startByte++;
                }
                if (validBeacon) {
                    String uuid;
                    int major;
                    int minor;
                    //uuid
                    byte[] uuidBytes = new byte[16];
                    // With the prefix at startByte + 2 and + 3, the 16 UUID bytes start at
                    // startByte + 4, and major and minor follow at + 20 and + 22.
                    System.arraycopy(scanR, startByte + 4, uuidBytes, 0, 16);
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
                    uuid = sb.toString();

                    //major
                    major = (scanR[startByte + 20] & 0xff) * 0x100 + (scanR[startByte + 21] & 0xff);
                    //minor
                    minor = (scanR[startByte + 22] & 0xff) * 0x100 + (scanR[startByte + 23] & 0xff);

                    String token = getApplication() != null ? DeviceInfo.getRegisteredToken(getApplicationContext()) : "";
                    AppLogger.longInfo("UUID: " + uuid + "\nMajor: " + major + "\nMinor: " + minor);
                    double distance = getDistance(-59, rssi);
                    AppLogger.longInfo("Distnce: " + distance);
                    // The key is recorded only after forwarding, so a beacon skipped for lack of a
                    // token is tried again on a later result.
                    if (!"".equals(token) && !uuidHolder.contains(uuid + major + minor)) {
                        getCampaign(getApplicationContext(), uuid, String.valueOf(major), String.valueOf(minor), distance);
                        uuidHolder.add(uuid + major + minor);
                    }
                }
            }
        }
    };

    /**
     * Distances of at most 10 become "near", including the -1 returned for zero RSSI, and larger
     * ones become "far". The five-parameter getBeaconCampaign is looked up and made accessible
     * before the call. A missing method or any exception it throws is printed and otherwise
     * ignored.
     */
    private void getCampaign(Context context, String uuid, String major, String minor, double distance) {
        BeaconCampaignManager mService = new BeaconCampaignManager();
        String proximity = "far";

        if (distance <= 10) proximity = "near";
        else proximity = "far";

        try {
            Method mtd = BeaconCampaignManager.class.getDeclaredMethod("getBeaconCampaign", Context.class, String.class, String.class, String.class, String.class);
            mtd.setAccessible(true);
            mtd.invoke(mService, context, uuid, major, minor, proximity);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * A ratio of rssi to txPower below 1 gives ratio^10, otherwise 0.89976 * ratio^7.7095 + 0.111.
     * With txPower -59, RSSI -50 gives ratio 0.847 and about 0.19, while RSSI -70 gives ratio
     * 1.186 and about 3.46.
     */
    private double getDistance(float txPower, double rssi) {
        if (rssi == 0) {
            return -1.0; //if we cannot determine accuracy, return -1.
        }
        double ratio = rssi * 1.0 / txPower;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10);
        } else {
            double accuracy = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
            return accuracy;
        }
    }

    /**
     * Starts the list with a filter for one fixed address, then adds one per non-empty entry in
     * macAddresses, so only devices with these addresses are reported.
     */
    private void setScanFilter() {
        filters = new ArrayList<>();
        ScanFilter mPreConfigFilter = new ScanFilter.Builder().setDeviceAddress("E3:50:D2:D0:7F:BB").build();
        filters.add(mPreConfigFilter);

        if (macAddresses.size() > 0) {
            for (String address : macAddresses) {
                if (!TextUtils.isEmpty(address)) {
                    ScanFilter mfilter = new ScanFilter.Builder().setDeviceAddress(address).build();
                    if (mfilter != null) {
                        filters.add(mfilter);
                    }
                }
            }
        }
    }

    private void setSettings() {
        ScanSettings.Builder mBuilder = new ScanSettings.Builder();
        mBuilder.setReportDelay(0);
        mBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        mSettings = mBuilder.build();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle b = intent.getExtras();
        // Null extras leave the previous address list in place, while extras without the key reset
        // it to empty.
        if (b != null) macAddresses = b.containsKey("List.Of.Mac.Addresses") ? b.getStringArrayList("List.Of.Mac.Addresses") : new ArrayList<>();
        bluetoothLeScanner = getBluetoothLeScanner();
        // scanHandler was created on the constructing thread's looper, so the loop and its starts
        // and stops run there, not on this worker thread. Each handled intent restarts the one loop.
        scanHandler.post(new Runnable() {
            @Override
            public void run() {
                // Removing pending posts keeps a single loop. isScanning is not reset, so if a
                // scan is active this immediate run stops it first, and the next start comes 5000
                // ms later.
                scanHandler.removeCallbacks(scanRunnable);
                scanRunnable.run();
            }
        });
    }
}
