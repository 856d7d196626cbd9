/*
 * Lists stores (branches) as markers on a map and as rows in a list inside a sliding panel, and
 * lets the user choose one and continue to the next screen with its id and name. The presenter is
 * asked for data through getBranches, getLocation, getBranch and callBranch, and the view methods
 * here display what comes back: showBranches, showLocation, selectBranch, callBranch and
 * showError. Each marker's title holds its store's list index as a string, and that index is the
 * only link between a marker, an adapter row and presenter.getBranch. The map field stays null
 * until the map is ready; the first ready callback starts the first data load, and onResume
 * reloads only once map is set.
 */
package com.ixravel.bk.feedback.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.FeedbackPresenter;
import com.ixravel.bk.feedback.adapters.FeedbackBranchesRecyclerViewAdapter;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.NestedScrollableViewHelper;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.LinkedList;
import java.util.List;

public class FeedbackBranchesFragment extends BaseFragment implements FeedbackContract.View {

    /**
     * ButterKnife fills these in onCreateView, so they are null before then.
     */
    @BindView(R.id.map_container)
    ConstraintLayout mapContainer;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.locationUser)
    FloatingActionButton location;
    @BindView(R.id.next)
    MaterialButton next;

    /**
     * Kept as a field so selectBranch can read visible positions and scroll the list to a row.
     */
    private LinearLayoutManager layoutManager;

    private FeedbackBranchesRecyclerViewAdapter adapter;

    private FeedbackContract.Presenter feedbackPresenter;

    private ActivityResultContracts.RequestPermission requestPermissionLocation;
    private ActivityResultContracts.RequestPermission requestPermissionCall;

    /**
     * Registered in onCreate because the Activity Result API only accepts registration before the
     * fragment is started.
     */
    private ActivityResultLauncher<String> locationPermissionActivityResultLauncher;
    private ActivityResultLauncher<String> callPermissionActivityResultLauncher;

    /**
     * Null until the map-ready callback first runs; both onResume and that callback check it to
     * decide which of them starts the first data load.
     */
    private GoogleMap map;
    private Marker locationMarker;
    private Marker mapMarker;
    /**
     * Markers in store-list order, where index i has title String.valueOf(i); each showBranches
     * call replaces the whole list.
     */
    private LinkedList<Marker> branchMarkers;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On grant, getLocation runs again and now passes its permission check; on denial nothing
        // happens.
        locationPermissionActivityResultLauncher = registerForActivityResult(requestPermissionLocation = new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean aBoolean) {
                // only continue once the permission was granted
                if (Boolean.TRUE.equals(aBoolean)) {
                    getLocation();
                }
            }
        });
        // On grant, control goes back to the presenter's callBranch, which takes no argument.
        callPermissionActivityResultLauncher = registerForActivityResult(requestPermissionCall = new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    feedbackPresenter.callBranch();
                }
            }
        });
        // Created after the launchers are registered; setPresenter can swap it later.
        feedbackPresenter = new FeedbackPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_feedback_branches, container, false);
        // Binds the @BindView fields to this inflated view.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void setPresenter(FeedbackContract.Presenter presenter) {
        feedbackPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start any data call
        ((BaseActivity) requireActivity()).showLoadingDialog();
        feedbackPresenter.start();
        if (mapContainer != null) {
            // English keeps the map area left-to-right, and every other locale mirrors it.
            if (LocaleUtil.getInstance().isEnglish()) {
                mapContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else {
                mapContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }

        // reload location and branches once the map is ready
        if (map != null) {
            // Skipped on the first resume because map is still null; the map-ready callback makes
            // that first load, so it is not issued twice.
            initializeLocation();

            feedbackPresenter.getBranches(1);
        }
    }

    @Override
    public void setupViews() {
        // get branch layout map
        SupportMapFragment FeedbackMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.feedback_branches_map);
        if (FeedbackMapFragment != null) {
            // load branch layout map
            FeedbackMapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(final GoogleMap googleMap) {
                    // Only the first ready callback starts these loads; a later one only reapplies
                    // the map settings.
                    if (map == null) {
                        // get users location if exist
                        initializeLocation();

                        // display branches on map
                        feedbackPresenter.getBranches(1);
                    }

                    // store map
                    map = googleMap;

                    // adjust maps settings
                    map.getUiSettings().setCompassEnabled(false);
                    map.getUiSettings().setZoomControlsEnabled(false);
                    map.getUiSettings().setMapToolbarEnabled(false);

                    // A 420dp bottom padding matches the ANCHORED panel height in the state
                    // listener below, so the map's centre and controls stay above the panel.
                    map.setPadding(0, 0, 0, ViewUtil.dpToPx(requireActivity(), 420));

                    // set map marker tap listener
                    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            // Titles are store indexes written by showBranches, so parsing
                            // recovers the row. Returning true consumes the tap, so the map skips
                            // its default info window and camera move.
                            selectBranch(Integer.parseInt(marker.getTitle()));
                            return true;
                        }
                    });
                }
            });
        }

        if (locationMarker != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(locationMarker.getPosition()));
        }

        slidingPanel.setScrollableViewHelper(new NestedScrollableViewHelper());
        // Starts hidden; showBranches anchors it once the markers are placed.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        //set panel movement listener
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
            }

            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState beforePanelState, SlidingUpPanelLayout.PanelState newPanelState) {
                // Padding follows the panel: 250dp when collapsed, 420dp when anchored, and none
                // when it is hidden or covers the map. Other states, such as DRAGGING, leave the
                // padding unchanged.
                switch (newPanelState) {
                    case COLLAPSED:
                        map.setPadding(0, 0, 0, ViewUtil.dpToPx(requireActivity(), 250));
                        break;

                    case ANCHORED:
                        map.setPadding(0, 0, 0, ViewUtil.dpToPx(requireActivity(), 420));
                        break;

                    case EXPANDED:
                    case HIDDEN:
                        map.setPadding(0, 0, 0, 0);
                        break;
                }
            }
        });

        layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the presenter rather than a list, and showBranches refreshes it with
        // notifyDataSetChanged alone.
        adapter = new FeedbackBranchesRecyclerViewAdapter(requireActivity(), feedbackPresenter);
        recyclerView.setAdapter(adapter);

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdjustEventUtil.tracking();
                // Each tap reruns the settings check and the permission flow, so the user can
                // recover after turning location on.
                initializeLocation();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row is selected, so the button does nothing until a store is chosen.
                // orderId is passed as an empty string because the action rejects null.
                if (adapter.getSelected() != -1) {
                    Store branch = feedbackPresenter.getBranch(adapter.getSelected());
                    FeedbackBranchesFragmentDirections.ActionFeedbackBranchesToMain action = FeedbackBranchesFragmentDirections.actionFeedbackBranchesToMain(branch.getId(), branch.getAttributes().getName(), "");
                    NavHostFragment.findNavController(FeedbackBranchesFragment.this).navigate(action);
                }
            }
        });
    }

    @Override
    public void setupTranslations() {
        // Falls back to NEXT when no cached translation exists for next_caps.
        next.setText(CacheUtil.getInstance().getTranslations("next_caps", "NEXT"));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void initializeLocation() {
        // High-accuracy request with a 60000 ms (one-minute) interval and no minimum displacement;
        // it is used only to ask the settings client whether the device can serve such a request.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(60000);
        mLocationRequest.setFastestInterval(60000);
        mLocationRequest.setSmallestDisplacement(0);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows the task's ApiException, so a failure goes to the catch
                    // below instead of returning.
                    task.getResult(ApiException.class);
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                    getLocation();
                } catch (ApiException exception) {
                    exception.printStackTrace();
                    // Status codes other than the two below are only printed.
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult().
                                resolvable.startResolutionForResult(requireActivity(), Values.PERMISSION_LOCATION);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                                e.printStackTrace();
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            AppLogger.error("Settings change unavailable");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void getLocation() {
        // Before API 23, location permission is granted at install, so only newer releases need
        // the runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionActivityResultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            // A new provider is built on each call and handed to the presenter.
            feedbackPresenter.getLocation(new FusedLocationProvider(requireActivity()));
        }
    }

    @Override
    public void showLocation(LatLng latLng) {
        // Switches the location button to its enabled icon and tint.
        location.setImageResource(R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor("#ff8533"));

        // Removes earlier user and pin markers; no new marker is added here, so the camera move
        // alone shows the position.
        if (locationMarker != null) {
            locationMarker.remove();
        }

        if (mapMarker != null) {
            mapMarker.remove();
        }

        // Zoom 13 frames the surrounding area; selectBranch zooms closer, to 15, on a single
        // store.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        location.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBranches(LinkedList<Store> branches) {
        // Redraws the list from whatever data the adapter reads; branches itself is used only for
        // the markers below.
        adapter.notifyDataSetChanged();

        // remove current locations markers
        if (branchMarkers != null && branchMarkers.size() > 0) {
            for (Marker current : branchMarkers) {
                current.remove();
            }
        }
        // add all current locations markers
        branchMarkers = new LinkedList<>();

        // getActivity may be null if the fragment is detached. In that case no markers are drawn
        // and the panel stays as it was, though the list has already been refreshed and the old
        // markers cleared.
        BaseActivity activity = (BaseActivity) getActivity();

        if (activity != null) {
            try {
                // go over each store
                for (int i = 0; i < branches.size(); i++) {
                    Store s = branches.get(i);

                    // create marker view
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent and then drawn to a bitmap, because map markers take
                    // images rather than live views.
                    View markerView = inflater.inflate(R.layout.marker_store, null);
                    // set marker icon
                    ((ImageView) markerView.findViewById(R.id.icon)).setImageResource(R.drawable.bk_map_marker);

                    // hide the directions button
                    (markerView.findViewById(R.id.open)).setVisibility(View.GONE);

                    MarkerOptions mapMarkerOptions = new MarkerOptions();
                    // The title carries the list index, so the third store gets "2"; selectBranch
                    // and the marker click listener parse it back.
                    mapMarkerOptions.title(String.valueOf(i));
                    mapMarkerOptions.position(new LatLng(s.getAttributes().getLat(), s.getAttributes().getLng()));

                    mapMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(requireActivity(), markerView)));
                    // Anchors the bitmap's bottom centre on the coordinate, so the pin's tip marks
                    // the store.
                    mapMarkerOptions.anchor(0.5f, 1);
                    // add new marker to map
                    branchMarkers.add(map.addMarker(mapMarkerOptions));

                }

                // pop the panel up
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

                activity.dismissDialogs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void selectBranch(int position) {
        // A second tap on the store that is already selected opens directions; a first tap selects
        // and highlights it.
        if (adapter.getSelected() == position) {
            // if its already selected, open the route to the branch directions in google maps
            Store temp = feedbackPresenter.getBranch(position);

            // Driving directions from the cached order coordinates to the store, opened as a maps
            // URL with ACTION_VIEW so that any app handling it can respond.
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("origin", CacheUtil.getInstance().getOrderLatitude() + "," + CacheUtil.getInstance().getOrderLongitude())
                    .appendQueryParameter("destination", temp.getAttributes().getLat() + "," + temp.getAttributes().getLng());

            Intent i = new Intent(Intent.ACTION_VIEW, builder.build());
            startActivity(i);
        } else {
            // select branch
            adapter.setSelected(position);

            // scroll to branch position
            layoutManager.scrollToPosition(position);

            // If the row is not the last fully visible one, the list scrolls again with an offset
            // of minus a fifth of that last row's height plus 24dp. With a 500px row and 24dp =
            // 48px, the offset is -100 + 48 = -52px.
            if (layoutManager.findLastCompletelyVisibleItemPosition() != position && layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition()) != null) {
                layoutManager.scrollToPositionWithOffset(position, -layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition()).getHeight() / 5 + ViewUtil.dpToPx(requireActivity(), 24));
            }

            // Every marker's icon is rebuilt: unselected ones get the plain pin, and the marker
            // whose title equals position gets the selected pin with a visible directions button.
            for (Marker current : branchMarkers) {
                // A null title counts as unselected.
                if (current.getTitle() == null || !current.getTitle().equals(String.valueOf(position))) {
                    LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View markerLayout = inflater.inflate(R.layout.marker_store, null);
                    ((ImageView) markerLayout.findViewById(R.id.icon)).setImageResource(R.drawable.bk_map_marker);
                    (markerLayout.findViewById(R.id.open)).setVisibility(View.GONE);

                    current.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(requireActivity(), markerLayout)));
                    current.setAnchor(0.5f, 1);
                } else {
                    // Get branch
                    Store temp = feedbackPresenter.getBranch(Integer.parseInt(current.getTitle()));

                    // Set marker icon
                    LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View markerLayout = inflater.inflate(R.layout.marker_store, null);
                    // set marker icon
                    ((ImageView) markerLayout.findViewById(R.id.icon)).setImageResource(R.drawable.bk_map_marker_selected);
                    // set the directions button
                    MaterialButton directions = markerLayout.findViewById(R.id.open);

                    directions.setVisibility(View.VISIBLE);
                    directions.setText(CacheUtil.getInstance().getTranslations("open_in_google_maps", "Open in Google Maps"));
                    directions.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same driving-directions link as the repeat-tap branch above, built
                            // for this marker's store.
                            Uri.Builder builder = new Uri.Builder()
                                    .scheme("https")
                                    .authority("www.google.com")
                                    .appendPath("maps")
                                    .appendPath("dir")
                                    .appendPath("")
                                    .appendQueryParameter("api", "1")
                                    .appendQueryParameter("travelmode", "driving")
                                    .appendQueryParameter("origin", CacheUtil.getInstance().getOrderLatitude() + "," + CacheUtil.getInstance().getOrderLongitude())
                                    .appendQueryParameter("destination", temp.getAttributes().getLat() + "," + temp.getAttributes().getLng());

                            Intent i = new Intent(Intent.ACTION_VIEW, builder.build());
                            requireActivity().startActivity(i);
                        }
                    });

                    // create marker icon
                    current.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(requireActivity(), markerLayout)));
                    // Anchored at 90% of the width instead of the 0.5 used for plain pins.
                    current.setAnchor(0.9f, 1);

                    // zoom marker
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(current.getPosition(), 15));
                }
            }
        }
    }

    @Override
    public void callBranch(Store branch) {
        // ACTION_CALL dials directly and needs CALL_PHONE; without the permission the launcher
        // asks for it, and a grant goes back through the presenter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            callPermissionActivityResultLauncher.launch(Manifest.permission.CALL_PHONE);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Spaces are removed, so " 012 345 " becomes tel:012345.
            callIntent.setData(Uri.parse("tel:" + branch.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(callIntent);
        }
    }

    /**
     * This empty contract method and the others below it are no-ops on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {
        ((BaseActivity) requireActivity()).dismissDialogs();
        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showSuccess(String success) {

    }

    @Override
    public void showOrders(boolean today, LinkedList<OrderHistory> orders, LinkedList<OrderHistory> uFOrders) {

    }

    @Override
    public void selectOrder(boolean today, int position) {

    }

    @Override
    public void setOrder(boolean today, OrderHistory order, boolean show) {

    }

    @Override
    public void updateOrder(int position) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void setBranch(Store branch, boolean show) {

    }

    @Override
    public void pickOrder(String orderId) {

    }

    @Override
    public void showErrorFullName(String error) {

    }

    @Override
    public void showErrorEmailAddress(String error) {

    }

    @Override
    public void showErrorPhoneNumber(String error) {

    }

    @Override
    public void showErrorComment(String error) {

    }

    @Override
    public void showRatings(List<Rating> ratings, String type) {

    }

    @Override
    public void setTimeLine(boolean isUFOrder, OrderStatus status) {

    }

    @Override
    public void setRating(Rating rating) {

    }

    @Override
    public void setMenuItem(MenuItem item) {

    }
}
