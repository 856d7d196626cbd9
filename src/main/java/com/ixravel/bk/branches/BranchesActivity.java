/*
 * Shows store branches as markers on a map and as a list inside a sliding panel, with a presenter
 * supplying the data through the view callbacks. Resume opens a loading dialog and starts the
 * presenter. Once the map is ready, a location-settings check leads to a permission check and a
 * location request, and the branch fetch ends in showBranches, which redraws the markers and
 * anchors the panel. Each marker's title is its list index, so a marker tap and a list selection
 * both go through selectBranch. The returningFromLocationPrompt flag links the prompt callbacks to
 * the next onResume.
 */
package com.ixravel.bk.branches;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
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
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.AnimUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.NestedScrollableViewHelper;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.LinkedList;

public class BranchesActivity extends BaseActivity implements BranchesContract.View {

    /**
     * Created in onCreate; setPresenter can replace it.
     */
    private BranchesContract.Presenter branchesPresenter;

    @BindView(R.id.backArrow)
    ConstraintLayout back;
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;
    @BindView(R.id.cartQuantityMenu)
    TextView cartQuantity;

    @BindView(R.id.mainTitleText)
    TextView title;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.map_container)
    ConstraintLayout mapContainer;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.locationUser)
    FloatingActionButton location;

    private LinearLayoutManager layoutManager;
    private BranchesRecyclerViewAdapter adapter;
    /**
     * Markers in list order; marker i carries the title "i", which selectBranch matches against
     * list positions.
     */
    private LinkedList<Marker> branchMarkers;
    /**
     * Null until the first onMapReady; onResume uses that to tell the first resume from later
     * ones.
     */
    private GoogleMap map;
    /**
     * Last location given to showLocation; directions links are built only once it is set.
     */
    private LatLng originLocation;
    private Marker locationMarker;
    private Marker mapMarker;
    /**
     * Set when a location prompt (settings dialog or permission request) returns, and cleared by
     * the next onResume, which then skips one location check.
     */
    private boolean returningFromLocationPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        branchesPresenter = new BranchesPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is closed again by showBranches or showError.
        showLoadingDialog();
        branchesPresenter.start();

        // An Arabic locale lays the map container out right to left, any other locale left to
        // right.
        if(mapContainer != null){
            if(!LocaleUtil.getInstance().isArabic()){
                mapContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }else{
                mapContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        // On the first resume the map is not ready yet, so the location check and branch fetch
        // wait for onMapReady; later resumes run them here, except that the resume following a
        // location prompt skips the location check so the same prompt does not reopen.
        if(map != null) {
            if (returningFromLocationPrompt) {
                returningFromLocationPrompt = false;
            } else {
                initializeLocation();
            }
            branchesPresenter.getBranches(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings dialog started in initializeLocation returns here under the same request
        // code as the permission request; getLocation runs whatever the result code is and then
        // checks the permission itself.
        if (requestCode == Values.PERMISSION_LOCATION) {
            returningFromLocationPrompt = true;
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is set even when the permission is denied, so the resume that follows the
        // dialog does not ask again.
        if (requestCode == Values.PERMISSION_LOCATION) {
            returningFromLocationPrompt = true;
        }
        // An empty result array, as for an interrupted request, is treated as not granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == Values.PERMISSION_LOCATION) {
                getLocation();
            } else if (requestCode == Values.PERMISSION_CALL) {
                // No branch is passed here; which branch to call is left to the presenter.
                branchesPresenter.callBranch();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super, once the finish has been requested.
        overridePendingTransition(AnimUtil.outF(), AnimUtil.outS());
    }

    @Override
    public void setPresenter(BranchesContract.Presenter presenter) {
        branchesPresenter = presenter;
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //cart
        cart.setVisibility(View.VISIBLE);
        try {
            // A zero count hides the badge; any other count is shown in localized digits. An
            // exception from the cache is only printed, leaving the badge as the layout defines
            // it.
            int quantity = CacheUtil.getInstance().getCartQuantity();
            if(quantity == 0){
                cartQuantity.setVisibility(View.GONE);
            }else {
                String count = StringUtil.localize(String.valueOf(quantity));
                cartQuantity.setText(count);
                cartQuantity.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BranchesActivity.this, MainActivity.class);
                // Reorder-to-front brings an existing main screen forward instead of stacking a
                // new one; the cart extra asks it to show the cart.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("cart", true);
                startActivity(intent);
                overridePendingTransition(AnimUtil.inF(), AnimUtil.inS());
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.branches_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Only the first ready callback, while map is still null, fetches location and
                    // branches; later resumes do this in onResume.
                    if (map == null) {
                        initializeLocation();
                        branchesPresenter.getBranches(1);
                    }

                    map = googleMap;
                    map.getUiSettings().setCompassEnabled(false);
                    map.getUiSettings().setZoomControlsEnabled(false);
                    map.getUiSettings().setMapToolbarEnabled(false);
                    // 420dp of bottom padding matches the anchored panel that showBranches sets,
                    // keeping camera moves centered in the part of the map above the panel.
                    map.setPadding(0, 0, 0, ViewUtil.dpToPx(BranchesActivity.this, 420));
                    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            // The title is the list index set in showBranches; returning true
                            // consumes the tap so the map's default marker behavior does not run.
                            selectBranch(Integer.parseInt(marker.getTitle()));
                            return true;
                        }
                    });
                }
            });
        }
        if(locationMarker != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(locationMarker.getPosition()));
        }

        //sliding panel
        slidingPanel.setScrollableViewHelper(new NestedScrollableViewHelper());
        // The panel stays hidden until showBranches anchors it.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panelHeader, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
                // The bottom padding follows the panel: none when expanded or hidden, 420dp when
                // anchored and 250dp when collapsed, so camera moves center on the visible map.
                switch (state) {
                    case EXPANDED:
                    case HIDDEN:
                        map.setPadding(0, 0, 0, 0);
                        break;
                    case ANCHORED:
                        map.setPadding(0, 0, 0, ViewUtil.dpToPx(BranchesActivity.this, 420));
                        break;
                    case COLLAPSED:
                        map.setPadding(0, 0, 0, ViewUtil.dpToPx(BranchesActivity.this, 250));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPanelSlide(View panelHeader, float slideOffset) {
            }
        });

        //recyclerview
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the presenter, so list rows and map markers work on the same branch
        // positions.
        adapter = new BranchesRecyclerViewAdapter(BranchesActivity.this, branchesPresenter);
        recyclerView.setAdapter(adapter);

        //location
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdjustEventUtil.tracking();
                // Tapping the location button reruns the whole settings, permission and location
                // chain.
                initializeLocation();
            }
        });
    }

    @Override
    public void setupTranslations() {
        // Each text falls back to its English default when no translation is cached.
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        title.setText(CacheUtil.getInstance().getTranslations("find_your_bk", "FIND YOUR BK"));
    }

    @Override
    public void initializeLocation() {

        // The request, high accuracy at one-minute (60000 ms) intervals, only describes what the
        // settings check must allow; the location itself is fetched through the presenter.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(60000);
        mLocationRequest.setFastestInterval(60000);
        mLocationRequest.setSmallestDisplacement(0f);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws ApiException when the device settings do not meet the
                    // request; otherwise they do, and getLocation runs.
                    task.getResult(ApiException.class);
                    getLocation();
                } catch (ApiException e) {
                    e.printStackTrace();
                    switch (e.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                // Opens the system dialog to turn location on; its outcome arrives
                                // in onActivityResult under PERMISSION_LOCATION.
                                resolvableApiException.startResolutionForResult(BranchesActivity.this, Values.PERMISSION_LOCATION);
                            } catch (IntentSender.SendIntentException ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // No dialog can change the settings here, so the flow stops with a log
                            // entry and no location.
                            AppLogger.error("Settings change unavailable");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void getLocation() {
        // Below Android M permissions are granted at install, so the runtime check applies only
        // from M on; a request made here is answered in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Values.PERMISSION_LOCATION);
        } else {
            // A new provider is made for each request.
            branchesPresenter.getLocation(new FusedLocationProvider(this));
        }
    }

    @Override
    public void showLocation(LatLng location) {
        // Stored for the directions links built in selectBranch.
        originLocation = location;
        this.location.setImageResource(R.drawable.ic_location_enabled);
        this.location.setColorFilter(Color.parseColor("#ff8533"));
        if(locationMarker != null) {
            locationMarker.remove();
        }
        if(mapMarker != null) {
            mapMarker.remove();
        }

        // Centers on the user at zoom 13, wider than the 15 used for a selected branch.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 13f));
        this.location.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBranches(LinkedList<Store> list) {
        // The list is refreshed before the markers are rebuilt.
        adapter.notifyDataSetChanged();
        // All old markers come off the map before the list is replaced, so repeated fetches do not
        // stack duplicate markers.
        if(branchMarkers != null && branchMarkers.size() > 0) {
            for(Marker marker : branchMarkers) {
                marker.remove();
            }
        }
        branchMarkers = new LinkedList<>();

        for(int i = 0; i < list.size(); i++) {
            Store store = list.get(i);

            // The marker_store layout is inflated and drawn into a bitmap for the icon; unselected
            // markers hide its button.
            View marker = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker_store, null);
            ImageView icon = marker.findViewById(R.id.icon);
            icon.setImageResource(R.drawable.bk_map_marker);
            MaterialButton button = marker.findViewById(R.id.open);
            button.setVisibility(View.GONE);

            MarkerOptions m = new MarkerOptions();
            // The index in the title is what ties the marker to selectBranch and to the
            // presenter's positions.
            m.title(String.valueOf(i));
            m.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
            m.icon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(BranchesActivity.this, marker)));
            // Anchor (0.5, 1.0) puts the bottom center of the bitmap on the branch coordinate.
            m.anchor(0.5f, 1.0f);

            Marker mrk = map.addMarker(m);
            branchMarkers.add(mrk);
        }
        // Anchoring the panel triggers the listener that sets the 420dp map padding.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

        dismissDialogs();
    }

    @Override
    public void setBranch(Store store, boolean isSelected) {

    }

    @Override
    public void selectBranch(int position) {
        // Choosing the position that is already selected opens driving directions instead of
        // selecting again; with no location yet this does nothing.
        if(adapter.getSelected() == position) {
            //open google map
            if (originLocation != null) {
                Store branch = branchesPresenter.getBranch(position);
                // The empty path segment gives maps/dir/ a trailing slash, and the builder encodes
                // each comma, so origin 24.5,54.4 becomes origin=24.5%2C54.4 in the query.
                Uri.Builder uri = new Uri.Builder()
                        .scheme("https")
                        .authority("www.google.com")
                        .appendPath("maps")
                        .appendPath("dir")
                        .appendPath("")
                        .appendQueryParameter("api", "1")
                        .appendQueryParameter("travelmode", "driving")
                        .appendQueryParameter("origin", originLocation.latitude + "," + originLocation.longitude)
                        .appendQueryParameter("destination", branch.getAttributes().getLat() + "," + branch.getAttributes().getLng());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());

                startActivity(intent);
            }
        }else {
            // scrollToPosition brings the row into view; when the last fully visible row is not
            // the chosen one, the row is placed again with an offset of minus a fifth of that
            // row's height plus 24dp. For a 300px row at 3x density that is -60 + 72 = 12px from
            // the top.
            adapter.setSelected(position);
            layoutManager.scrollToPosition(position);
            if (layoutManager.findLastCompletelyVisibleItemPosition() != position && layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition()) != null) {
                layoutManager.scrollToPositionWithOffset(position, -layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition()).getHeight() / 5 + ViewUtil.dpToPx(this, 24));
            }
            // Every marker is restyled: the one titled with the chosen position gets the selected
            // icon, a visible directions button and a camera move, and all others go back to the
            // plain icon.
            for (Marker marker : branchMarkers) {
                if(marker.getTitle() != null && marker.getTitle().equals(String.valueOf(position))) {
                    Store branch = branchesPresenter.getBranch(Integer.parseInt(marker.getTitle()));
                    View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker_store, null);
                    ImageView icon = view.findViewById(R.id.icon);
                    icon.setImageResource(R.drawable.bk_map_marker_selected);
                    MaterialButton button = view.findViewById(R.id.open);
                    button.setVisibility(View.VISIBLE);
                    button.setText(CacheUtil.getInstance().getTranslations("open_in_google_maps", "Open in Google Maps"));
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //open google map
                            Uri.Builder uri = new Uri.Builder()
                                    .scheme("https")
                                    .authority("www.google.com")
                                    .appendPath("maps")
                                    .appendPath("dir")
                                    .appendPath("")
                                    .appendQueryParameter("api", "1")
                                    .appendQueryParameter("travelmode", "driving")
                                    .appendQueryParameter("origin", originLocation.latitude + "," + originLocation.longitude)
                                    .appendQueryParameter("destination", branch.getAttributes().getLat() + "," + branch.getAttributes().getLng());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());

                            startActivity(intent);
                        }
                    });
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(BranchesActivity.this, view)));
                    // The horizontal anchor moves to 0.9 of the bitmap width while the bottom edge
                    // stays on the coordinate; plain markers go back to 0.5 below.
                    marker.setAnchor(0.9f, 1.0f);
                    // Zooms to 15 on the selected branch, closer than the 13 used for the user's
                    // location.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15f));
                }else {
                    //set all others to unselected
                    View markerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker_store, null);
                    ImageView icon = markerView.findViewById(R.id.icon);
                    icon.setImageResource(R.drawable.bk_map_marker);
                    MaterialButton button = markerView.findViewById(R.id.open);
                    button.setVisibility(View.GONE);
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtil.createDrawableFromView(BranchesActivity.this, markerView)));
                    marker.setAnchor(0.5f, 1.0f);
                }
            }
        }
    }

    @Override
    public void callBranch(Store branch) {
        // Same permission pattern as getLocation; a grant lands in onRequestPermissionsResult,
        // which calls the presenter's no-argument callBranch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, Values.PERMISSION_CALL);
        } else {
            Intent i = new Intent(Intent.ACTION_CALL);
            // Spaces are stripped from the number, so " 04 123 4567 " dials tel:041234567;
            // ACTION_CALL dials directly, which is why CALL_PHONE is needed.
            i.setData(Uri.parse("tel:" + branch.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(i);
        }
    }

    @Override
    public void showError(String error) {
        // Closes the loading dialog opened in onResume before the message shows.
        dismissDialogs();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setupFonts() {

    }

}
