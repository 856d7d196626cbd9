/*
 * Callback contract: one method receives a list of UUID strings, the other an error message.
 */
package com.ixravel.mcx.beacons.interfaces;

import java.util.List;

public interface GetBeaconsListener {
    void OnListRetrieved(List<String> uuids);
    void onError(String errorMsg);
}
