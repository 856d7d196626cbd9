/*
 * Loads every store page by page from the location API, attaches each store's facilities from the
 * response's "included" array, and keeps the result in one in-memory list that backs the branch
 * list view. Once the last page arrives, the list is sorted by distance from the device's last
 * known fix and handed to the view. Location arrives through the FusedLocationProvider callback,
 * which can come before or after the stores. Whichever comes second triggers the distance pass.
 * Positions passed in from the view index this list after sorting, so getBranch, callBranch and
 * onBindBranchViewAtPosition all depend on the sorted order.
 */
package com.ixravel.bk.branches;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.LocationApiCall;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BranchesPresenter implements BranchesContract.Presenter, FusedLocationProvider.LocationResultCallback {

    private final BranchesContract.View branchesView;
    /**
     * Accumulates stores across pages; replaced by a new list when page 1 is loaded, then appended
     * to and finally reordered in place by getDistances.
     */
    private LinkedList<Store> branches = new LinkedList<>();
    /**
     * Branch last chosen through callBranch(int); starts as an empty-constructed Store, so it is
     * non-null before any choice.
     */
    private Store callBranch = new Store();

    /**
     * Kept so it can be disconnected when a new provider replaces it or after the first fix
     * arrives.
     */
    private FusedLocationProvider fusedLocationProvider;
    /**
     * Last fix from the provider; null until getNewFusedLocation runs, in which case getDistances
     * leaves stored distances unchanged.
     */
    private Location location;

    public BranchesPresenter(BranchesContract.View branchesView) {

        this.branchesView = branchesView;
        // Registers with the view during construction, so the view can call back as soon as this
        // object exists.
        this.branchesView.setPresenter(this);
    }

    @Override
    public void start() {

        branchesView.setupViews();
        branchesView.setupFonts();
        branchesView.setupTranslations();
    }

    @Override
    public void getLocation(FusedLocationProvider fusedLocationProvider) {
        // Disconnects the previous provider first so two providers never deliver fixes to this
        // presenter.
        if (this.fusedLocationProvider != null)
            this.fusedLocationProvider.disconnect();
        this.fusedLocationProvider = fusedLocationProvider;
        this.fusedLocationProvider.setLocationResultCallback(this);
        this.fusedLocationProvider.connect();
    }

    @Override
    public void getBranches(final int page) {

        // Page numbers start at 1 and are sent as strings; each successful response requests the
        // next page itself.
        LocationApiCall.getInstance().getStoreLocations(String.valueOf(page), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {

                try {

                    JSONObject json = new JSONObject(object.toString());

                    JSONArray data = json.getJSONArray("data");
                    Pagination pagination = Pagination.parse(json);

                    // Page 1 starts a fresh list, so a reload from page 1 discards earlier
                    // results, while later pages append to it.
                    if (page == 1) {

                        branches = new LinkedList<>();
                    }

                    for (int i = 0; i < data.length(); i++) {

                        final Store item = Store.parseStore(data.getJSONObject(i));

                        branches.add(item);
                    }

                    if (json.has("included") && !json.isNull("included")) {

                        Gson gson = new Gson();
                        JSONArray array = json.getJSONArray("included");

                        LinkedList<Facility> facilities = gson.fromJson(array.toString(), new TypeToken<LinkedList<Facility>>() {
                        }.getType());

                        // attach each facility to every branch on this page that references it
                        for (Facility currentFacility : facilities) {
                            // The last data.length() entries are the stores added from this page.
                            // Example: 20 stores held and 10 parsed now gives subList(20, 30), so
                            // earlier pages are not matched again.
                            for (Store currentBranch : branches.subList(branches.size() - data.length(), branches.size())) {

                                if (currentBranch.getFacilitiesIds().contains(currentFacility.getId())) {

                                    // Builds a new list from the branch's current facilities,
                                    // appends the match and sets it back, so one facility may be
                                    // attached to several branches.
                                    List<Facility> currentFacilities = new ArrayList<>(currentBranch.getFacilities());

                                    currentFacilities.add(currentFacility);

                                    currentBranch.setFacilities(currentFacilities);
                                }
                            }
                        }
                    }

                    // Pages are fetched one after another. With 3 total pages, the calls run 1, 2,
                    // 3, and only page 3 sorts and shows the list. An empty result skips sorting
                    // and shows the empty list.
                    if (page == pagination.getTotalPages()) {

                        if (branches.size() > 0)
                            getDistances();
                        else
                            branchesView.showBranches(branches);
                    } else {

                        getBranches(page + 1);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    // Stores parsed before the failure stay in the list, but the view receives
                    // only the generic translated error.
                    branchesView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            @Override
            public void onError(Object object) {

                AppLogger.printRetrofitError(object);

                if (object instanceof JSONObject) {

                    try {

                        JSONObject json = (JSONObject) object;

                        // A missing "error" key throws here and falls to the generic message. An
                        // object supplies its "detail", an array supplies the first element's
                        // "detail", and any other type keeps the generic message.
                        Object error = json.get("error");

                        String errorMessage = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");

                        if (error instanceof JSONObject) {

                            JSONObject jsonObject = (JSONObject) error;
                            errorMessage = jsonObject.getString("detail");

                        } else if (error instanceof JSONArray) {

                            JSONArray jsonArray = (JSONArray) error;

                            errorMessage = jsonArray.getJSONObject(0).getString("detail");
                        }

                        branchesView.showError(errorMessage);
                    } catch (JSONException e) {

                        e.printStackTrace();

                        branchesView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else
                    branchesView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        });
    }

    @Override
    public void getDistances() {

        // Without a fix, stores keep whatever distance they already hold, but the sort below still
        // runs.
        if (location != null) {

            for (Store currentBranch : branches) {

                Location newLoc = new Location("Store Location");
                newLoc.setLatitude(currentBranch.getAttributes().getLat());
                newLoc.setLongitude(currentBranch.getAttributes().getLng());

                // Location.distanceTo returns metres along the earth's surface.
                double distance = location.distanceTo(newLoc);

                currentBranch.getAttributes().setDistance(distance);
            }
        }

        // Sorts nearest first on distances rounded to whole metres. Example: 1200.4 and 850.6
        // round to 1200 and 851, the difference 349 is positive, so the 850.6 m store comes first.
        Collections.sort(branches, new Comparator<Store>() {
            @Override
            public int compare(Store branch1, Store branch2) {
                return (int) Math.round(branch1.getAttributes().getDistance()) - (int) Math.round(branch2.getAttributes().getDistance());
            }
        });

        branchesView.showBranches(branches);
    }

    @Override
    public void onBindBranchViewAtPosition(int position, BranchViewHolder viewHolder, boolean filter) {

        viewHolder.setBranch(branches.get(position), filter);
    }

    @Override
    public int getBranchesCount() {

        return branches.size();
    }

    @Override
    public Store getBranch(int position) {

        return branches.get(position);
    }

    /**
     * Matches by id and returns the index of the first match, or -1 when no store has that id.
     */
    @Override
    public int getBranchPosition(String storeId) {

        for (Store currentItem : branches) {
            if (currentItem.getId().equals(storeId))
                return branches.indexOf(currentItem);
        }

        return -1;
    }

    @Override
    public void selectBranch(int position) {

        branchesView.selectBranch(position);
    }

    @Override
    public void callBranch(int position) {

        // Remembered so the no-argument callBranch can repeat the call for the same store.
        callBranch = branches.get(position);

        branchesView.callBranch(callBranch);
    }

    @Override
    public void callBranch() {

        if (callBranch != null)
            branchesView.callBranch(callBranch);
    }

    @Override
    public void getNewFusedLocation(Location location) {

        // Stored before getDistances runs so that pass can use it. If stores have not loaded yet,
        // the last page's getDistances uses this fix instead.
        this.location = location;

        if (branches.size() > 0) {

            getDistances();
        }

        // Stops updates after a single fix. This requires getLocation to have set the provider
        // first.
        fusedLocationProvider.disconnect();

        LatLng newLoc = new LatLng(location.getLatitude(), location.getLongitude());
        branchesView.showLocation(newLoc);
    }
}
