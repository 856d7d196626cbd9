/*
 * Lets the user pick a delivery address on a Google map and save it through an OrderPresenter,
 * which this activity creates and drives as an OrderContract.View. onCreate builds the presenter
 * with a Geocoder in the app's language and fixes the order type to delivery. The first time the
 * map is ready, the device location settings are checked, permission is requested if needed, and
 * the fused location is requested through the presenter; showLocation then marks location as
 * enabled and moves the camera. Map taps and camera stops send a point to the presenter to be
 * turned into an address. updateAddAddress opens a dialog for phone number and instructions, and
 * either save path ends the activity.
 */
package com.ixravel.bk.address;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.ordertype.OrderContract;
import com.ixravel.bk.ordertype.OrderPresenter;
import com.ixravel.bk.util.AdjustEventUtil;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AddressActivity extends BaseActivity implements OrderContract.View {
    /**
     * Request code shared by the location-settings resolution and the permission request. Both
     * results lead back to getLocation.
     */
    private static final int LOCATION_REQUEST = 1;
    /**
     * Views
     */
    @BindView(R.id.backText)
    TextView backText;
    @BindView(R.id.mainTitleText)
    TextView mainTitleText;
    @BindView(R.id.backArrow)
    ConstraintLayout backArrow;
    @BindView(R.id.location)
    FloatingActionButton location;
    @BindView(R.id.useThisLocationButton)
    MaterialButton useThisLocationButton;
    /**
     * Fields
     */
    private OrderContract.Presenter orderPresenter;
    /**
     * Set on the first onMapReady callback and null until then.
     */
    private GoogleMap googleMap;
    /**
     * Null until updateAddAddress shows the dialog, so it is checked before phone errors are
     * forwarded or the dialog is dismissed.
     */
    private UpdateAddAddressDialogFragment updateAddAddressDialogFragment;
    /**
     * Last tapped point or settled camera centre that was sent to the presenter.
     */
    private LatLng currentLatLng;
    private boolean permissions = false;
    /**
     * Becomes true when the settings check succeeds or showLocation runs. Until then the map
     * starts at the cached country and the use-this-location button only shows a warning.
     */
    private boolean isLocationEnabled = false;

    /**
     * Overrides
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init view
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);

        // init presenter
        orderPresenter = new OrderPresenter(this);
        // The Geocoder locale follows the app language, either English (US) or Arabic (Saudi
        // Arabia), so address text from the presenter's lookups uses the same language as the
        // screen.
        orderPresenter.setGeocoder(new Geocoder(AddressActivity.this, LocaleUtil.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")));
        // This screen only adds delivery addresses, so the order type is fixed before any other
        // presenter call.
        orderPresenter.setOrderTypeCurrentSelected(OrderType.DELIVERY);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the settings or permission dialogs,
        // so the presenter restarts and reloads saved addresses each time.
        orderPresenter.start();
        orderPresenter.getAddresses(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code once the settings resolution returns. getLocation itself checks
        // the permission again.
        if (requestCode == LOCATION_REQUEST) {
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which covers the single permission requested in
        // getLocation. A denial leads to no further action.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == LOCATION_REQUEST) {
            getLocation();
        }
    }

    @Override
    public void setupViews() {
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.address_map);

        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    // googleMap is still null only on the first callback, and it is checked before
                    // the assignment below, so location setup runs once.
                    if (googleMap == null) {
                        initializeLocation();
                    }

                    googleMap = map;
                    googleMap.getUiSettings().setCompassEnabled(false);
                    googleMap.getUiSettings().setZoomControlsEnabled(false);
                    googleMap.getUiSettings().setMapToolbarEnabled(false);
                    // Without a known device location, the camera starts at the cached country's
                    // coordinates.
                    if (!isLocationEnabled) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(CacheUtil.getInstance().getCountry().getLatitude(), CacheUtil.getInstance().getCountry().getLongitude())));
                    }

                    // A tap stores the point, asks the presenter for its address and centres the
                    // camera. When that animation ends, onCameraIdle sends the new centre again,
                    // so one tap leads to two lookups.
                    googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            currentLatLng = latLng;
                            orderPresenter.getAddress(latLng);
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                    });

                    googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            // Every pan or zoom that settles, including the animation after a tap,
                            // makes the camera target the chosen point.
                            currentLatLng = googleMap.getCameraPosition().target;
                            orderPresenter.getAddress(googleMap.getCameraPosition().target);
                        }
                    });
                }
            });
        }

        // Records the event, then reruns the settings check, which can lead to the settings dialog
        // or the permission prompt.
        location.setOnClickListener((View view) -> {
            AdjustEventUtil.locateMe();
            initializeLocation();
        });

        useThisLocationButton.setOnClickListener((View view) -> {
            // Blocks saving until device location has been enabled at least once, and asks the
            // user to choose a delivery address instead.
            if (!isLocationEnabled) {
                showError(CacheUtil.getInstance().getTranslations("location_warning", "Location warning: It seems like you're not using your current location. Please select your desired delivery address."));
                return;
            }
            showLoadingDialog();
            // setFromAddAddress is called before updateAddAddress, so the flag is already set when
            // that call runs.
            orderPresenter.setFromAddAddress();
            orderPresenter.updateAddAddress();

        });
    }

    @Override
    public void setupTranslations() {
        // Texts come from the translation cache with an English fallback. The button and title are
        // upper-cased in code, and the back label is not.
        useThisLocationButton.setText(CacheUtil.getInstance().getTranslations("use_this_location_caps", "USE THIS LOCATION").toUpperCase());
        mainTitleText.setText(CacheUtil.getInstance().getTranslations("add_new_address_caps", "ADD NEW ADDRESS").toUpperCase());
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
    }

    @Override
    public void setupFonts() {
    }

    /**
     * Left empty because the presenter is created in onCreate rather than passed in.
     */
    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
    }

    /**
     * This and the other empty OrderContract.View methods below have no body in this class. Only
     * the location, address, error and cart callbacks act on this screen.
     */
    @Override
    public void setAddress(Address address, boolean fromEvent) {

    }

    @Override
    public void setStore(Store store, boolean fromEvent) {

    }

    @Override
    public void setTimeLine(OrderStatus orderDETAILS) {

    }

    @Override
    public void createOrderType(OrderType orderType, int position) {

    }

    @Override
    public TabLayout.Tab createTab(String tabLabel, String tabSubTitle, Drawable tabIcon) {
        // Returns null because this screen builds no tabs.
        return null;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String error) {
        // Shows the error in an alert dialog with an empty title.
        showAlertDialog("", error);
    }

    @Override
    public void selectCurbside() {

    }

    @Override
    public void selectDineIn() {

    }

    @Override
    public void selectDelivery() {

    }

    @Override
    public void selectPickup() {

    }

    @Override
    public void selectOrderType(OrderType orderType) {

    }

    @Override
    public void showPhoneNumberError(String error) {
        // Phone errors go to the add/update dialog and are dropped if that dialog has not been
        // created yet.
        if (updateAddAddressDialogFragment != null)
            updateAddAddressDialogFragment.showPhoneNumberError(error);
    }

    @Override
    public void selectAddressHome(int position, Address address) {

    }

    @Override
    public void selectAddressWork(int position) {

    }

    @Override
    public void selectAddressOther(int position, Address address) {

    }

    @Override
    public void selectStore(int position, Store store) {

    }

    @Override
    public void callStore(Store store) {

    }

    @Override
    public void updateMap(OrderType orderType, LatLng startLatLang, LatLng endLatLang, LatLngBounds latLngBounds) {

    }

    @Override
    public void updateDriver(LatLng driverLatLang) {

    }

    @Override
    public void showAddresses(LinkedList<Address> addresses, LinkedList<Address> moreAddresses) {

    }

    @Override
    public void showDeleteOption(boolean show, Address address) {

    }

    @Override
    public void showDriver(LatLng driverLatLang) {

    }

    @Override
    public void showOrderStatuses(LinkedList<OrderStatus> statusList) {

    }

    @Override
    public void showOrder(OrderDetails order) {

    }

    @Override
    public void showOrderTypes(Set<OrderType> allowedOrderTypes) {

    }

    @Override
    public void showOrders() {

    }

    @Override
    public void showOrderType(OrderType orderType) {

    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }

    @Override
    public void showStore(String platform) {

    }

    @Override
    public void showStore(boolean savedStore, Store store, String title) {

    }

    @Override
    public void showStores(LinkedList<Store> stores) {

    }

    @Override
    public void showStatus(OrderStatus orderDETAILS) {

    }

    @Override
    public void initializeLocation() {
        // Describes high-accuracy updates every 60 000 ms with no minimum displacement. Here it is
        // only used to check that the device settings allow such requests.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60 * 1000);
        locationRequest.setFastestInterval(60 * 1000);
        locationRequest.setSmallestDisplacement(0);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows a failed check as ApiException, so reaching the next line
                    // means the settings are satisfied.
                    task.getResult(ApiException.class);
                    isLocationEnabled = true;
                    getLocation();
                } catch (ApiException e) {
                    e.printStackTrace();
                    // RESOLUTION_REQUIRED means the user can fix the settings through a system
                    // dialog. Its outcome arrives in onActivityResult under LOCATION_REQUEST.
                    if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                            resolvableApiException.startResolutionForResult(AddressActivity.this, LOCATION_REQUEST);
                        } catch (IntentSender.SendIntentException ex) {
                            ex.printStackTrace();
                        }
                    } else if (e.getStatusCode() == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                        AppLogger.error("Settings change unavailable");
                    }
                }
            }
        });
    }

    @Override
    public void getLocation() {
        // Runtime permission checks exist only from Android M. Below that version, or once the
        // permission is granted, the fused provider is used directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions = true;
            //set not supported lat lng for backend
            CacheUtil.getInstance().setOrderLatitude("0.0");
            CacheUtil.getInstance().setOrderLongitude("0.0");

            // The answer comes back in onRequestPermissionsResult, which calls getLocation again
            // if the permission was granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        } else {
            // get Lat Lng from the fused location provider
            orderPresenter.getLocation(new FusedLocationProvider(this));
        }
    }

    @Override
    public void showLocation(boolean fromEvent, LatLng latLng, String address) {
        // Marks location as known, so the use-this-location button works from now on.
        isLocationEnabled = true;

        //change icon location from add to marked colored
        location.setImageResource(R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor("#FF8533"));

        // update Map location
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        // After the camera zooms to the location at level 15, any open progress dialog is closed.
        dismissDialogs();
    }

    @Override
    public void updateAddAddress(Address address, android.location.Address updateAddress) {
        dismissDialogs(); // dismiss Dialog
        try {
            // Kept in a field so that showPhoneNumberError and updateAddress can reach the dialog
            // later.
            updateAddAddressDialogFragment =
                    UpdateAddAddressDialogFragment.newInstance(orderPresenter, address, updateAddress, new UpdateAddAddressDialogFragment.OnAction() {
                        @Override
                        public void onConfirm(String phoneNumber, String extraDescription) {
                            showLoadingDialog();
                            // The phone number is validated first. On failure only the loading
                            // dialog is closed, and the message can reach the dialog through
                            // showPhoneNumberError.
                            if (orderPresenter.validateUpdateAddAddress(phoneNumber)) {
                                // if address is == null its case adding address
                                if (address != null) {
                                    // When editing, the existing address object is changed in
                                    // place with the new phone and instructions before it is sent
                                    // for update.
                                    address.getAttributes().setTelephone(phoneNumber);
                                    address.getAttributes().setInstructions(extraDescription);
                                    orderPresenter.updateAddress(false, address);
                                } else {
                                    orderPresenter.addAddress(
                                            phoneNumber,
                                            "",
                                            extraDescription
                                    );
                                }
                            } else {
                                dismissDialogs(); // wrong inputs, dismiss progress dialog
                            }
                        }
                    });

            updateAddAddressDialogFragment.show(getSupportFragmentManager(), "UpdateAddAddressDialogFragment");
        } catch (Exception ex) {
            ex.printStackTrace();
            showError(CacheUtil.getInstance().getTranslations("error_message", "Something went wrong. Please try again."));
        }
    }

    @Override
    public void saveAddress(String address) {
        // Both save paths end in updateAddress, and the Address variant passes its first address
        // line.
        updateAddress(address);
    }

    @Override
    public void saveAddress(Address address) {
        updateAddress(address.getAttributes().getLine1());
    }

    @Override
    public void updateAddress(String address) {
        // The address text is not used: this closes the dialog and the loading indicator, then
        // ends the activity.
        if (updateAddAddressDialogFragment != null) updateAddAddressDialogFragment.dismiss();
        dismissDialogs(); // dismiss Loading Dialog
        // dismiss Activity with finish
        finish();
    }

    @Override
    public void showUnavailableMenuItems() {
        dismissDialogs();
        // After closing any progress dialog, shows the cart dialog with the same presenter.
        CartDialogFragment.newInstance(orderPresenter).show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public void deleteUnavailableItems() {
        showMessage(CacheUtil.getInstance().getTranslations("removed_item_cart_successfully", "Item removed from cart"));
        orderPresenter.setOrderType();
    }
}
