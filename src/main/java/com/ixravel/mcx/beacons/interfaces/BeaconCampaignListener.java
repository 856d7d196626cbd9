/*
 * Callback contract: one method receives a fetched BeaconCampaign, the other an error message.
 */
package com.ixravel.mcx.beacons.interfaces;

import com.ixravel.mcx.beacons.data.BeaconCampaign;

public interface BeaconCampaignListener {
    void onInformationReceived(BeaconCampaign campaign);
    void onError(String errorMsg);
}
