/*
 * Binds one store row in a RecyclerView list of stores. It implements OrderContract.View so it can
 * share the order screen's presenter, but setStore is the only interface method that fills views;
 * every other one is empty or returns null. setStore shows the store's name, first address line,
 * distance, telephone, facility icons and an opening-hours badge. It also routes taps on the row
 * and on the phone number back to the presenter with the holder's adapter position at tap time.
 * Views are bound by ButterKnife in the constructor, so setStore must only run after construction.
 */
package com.ixravel.bk.ordertype.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.ordertype.OrderContract;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class StoreViewHolder extends RecyclerView.ViewHolder implements OrderContract.View {
    @BindView(R.id.addressContainer)
    ConstraintLayout addressContainer;
    @BindView(R.id.checkImage)
    ImageView checkImage;
    @BindView(R.id.addressName)
    TextView addressName;
    @BindView(R.id.addressDesc)
    TextView addressDesc;
    @BindView(R.id.kmAway)
    TextView kmAway;
    @BindView(R.id.telephone_container)
    LinearLayout telephoneContainer;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.kmImage)
    ImageView kmImage;
    @BindView(R.id.phoneImage)
    ImageView phoneImage;

    @BindView(R.id.bottomFacilities)
    FlowLayout bottomDetails;

    /**
     * Receives the row and phone taps from setStore; setPresenter can swap it after construction.
     */
    private OrderContract.Presenter orderPresenter;

    /**
     * Supplied by whoever creates the holder and used for Glide loads and color lookups; layout
     * inflation in setStore uses the item view's own context instead.
     */
    private Context context;

    public StoreViewHolder(Context context, OrderContract.Presenter orderPresenter, View itemView) {
        super(itemView);
        // Binding runs before the setup hooks so the annotated view fields are already set if
        // those hooks are given bodies.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.orderPresenter = orderPresenter;
        setupViews();
        setupFonts();
        setupTranslations();
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        this.orderPresenter = presenter;
    }

    @Override
    public void showOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public void showOrder(OrderDetails order) {

    }

    @Override
    public void showOrders() {

    }

    @Override
    public void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {

    }

    @Override
    public void selectDelivery() {

    }

    @Override
    public void selectPickup() {

    }

    @Override
    public void selectDineIn() {

    }

    @Override
    public void selectCurbside() {

    }

    @Override
    public void selectOrderType(OrderType orderType) {

    }

    @Override
    public void initializeLocation() {

    }

    @Override
    public void getLocation() {

    }

    @Override
    public void createOrderType(OrderType orderType, int counter) {

    }

    @Override
    public void showOrderType(OrderType orderType) {

    }

    /**
     * Always returns null, so a caller must not use this holder as a source of tabs.
     */
    @Override
    public TabLayout.Tab createTab(String tag, String text, Drawable icon) {
        return null;
    }

    @Override
    public void showAddresses(LinkedList<Address> bookmarkedAddresses, LinkedList<Address> otherAddresses) {

    }

    @Override
    public void showLocation(boolean isManualMode, LatLng latLng, String fullAddress) {

    }

    @Override
    public void selectStore(int position, Store store) {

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
    public void showStore(String storeId) {

    }

    @Override
    public void showStores(LinkedList<Store> stores) {

    }

    @Override
    public void showStore(boolean isActivity, Store store, String orderType) {
    }

    @Override
    public void setAddress(Address item, boolean isSelected) {
    }

    @Override
    public void updateAddress(String updateAddress) {
    }

    @Override
    public void saveAddress(Address address) {

    }

    @Override
    public void updateAddAddress(Address addresses, android.location.Address address) {
    }

    @Override
    public void saveAddress(String address) {
    }

    @Override
    public void showDeleteOption(boolean isManualMode, Address address) {
    }

    @Override
    public void updateDriver(LatLng driverLocation) {
    }

    @Override
    public void showDriver(LatLng driver) {
    }

    @Override
    public void updateMap(OrderType orderType, LatLng startLocation, LatLng endLocation, LatLngBounds bounds) {
    }

    @Override
    public void setTimeLine(OrderStatus it) {
    }

    @Override
    public void callStore(Store item) {
    }

    /**
     * Rebinds every view of the row, because a recycled holder still shows the previous store's
     * values until each one is overwritten or hidden.
     */
    @Override
    public void setStore(Store item, boolean isSelected) {
        // GONE rather than INVISIBLE, so an unselected row gives up the check mark's space instead
        // of leaving a blank gap.
        if (isSelected)
            checkImage.setVisibility(View.VISIBLE);
        else
            checkImage.setVisibility(View.GONE);

        // The position is read when the tap happens, not at bind time, so it follows rows that
        // moved after binding; RecyclerView reports NO_POSITION (-1) while a row has no adapter
        // position.
        addressContainer.setOnClickListener(view -> orderPresenter.selectStore(getAdapterPosition()));
        addressName.setText(item.getAttributes().getName());
        String line1 = item.getAttributes().getLine1();
        // getLine1 must not return null, since isEmpty is called on it; an empty line leaves the
        // description blank.
        addressDesc.setText(line1.isEmpty() ? "" : line1);

        // An empty formatted distance hides both the icon and the text; any other value shows
        // both, for example whatever string the formatter produces for the store's distance.
        String distance = StringUtil.getDistance(item.getAttributes().getDistance());
        if (!distance.isEmpty()) {
            kmAway.setText(distance);
            kmImage.setVisibility(View.VISIBLE);
            kmAway.setVisibility(View.VISIBLE);
        } else {
            kmImage.setVisibility(View.GONE);
            kmAway.setVisibility(View.GONE);
        }

        String telephoneNew = item.getAttributes().getTelephone();

        // A null value, an empty string or the literal text "null" in any letter case hides the
        // whole phone block; for example "NULL" is hidden, while "12345" is shown and becomes
        // tappable.
        if (telephoneNew != null && !telephoneNew.equalsIgnoreCase("null") && !telephoneNew.isEmpty()) {
            telephone.setText(telephoneNew);
            telephone.setOnClickListener(view -> orderPresenter.callStore(getAdapterPosition()));
            telephoneContainer.setVisibility(View.VISIBLE);
        } else {
            telephoneContainer.setVisibility(View.GONE);
        }

        bottomDetails.setRtl(LocaleUtil.getInstance().isArabic());
        // Clears the chips left from the previous bind; without this a recycled row would pile up
        // icons from several stores.
        bottomDetails.removeAllViews();
        // Each facility is inflated, but it is only added when its icon URL passes the same null,
        // "null" and empty check as the phone number, so facilities without an icon are left out
        // of the row.
        for (Facility value : item.getFacilities()) {
            View addView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.store_facility, bottomDetails, false);
            ImageView addImage = addView.findViewById(R.id.icon);

            if (value.getAttributes().getIcon() != null && !value.getAttributes().getIcon().equalsIgnoreCase("null") && !value.getAttributes().getIcon().isEmpty()) {
                // Center-crops into the chip's image view, keeps the memory cache on and caches
                // both the original and the transformed image on disk, so rebinding the same icon
                // while scrolling avoids a new download.
                Glide.with(context).load(value.getAttributes().getIcon())
                        .apply(RequestOptions.centerCropTransform())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(addImage);

                bottomDetails.addView(addView);
            }

        }

        //handle store status
        View addViewTime = LayoutInflater.from(itemView.getContext()).inflate(R.layout.store_time, bottomDetails, false);
        TextView time = addViewTime.findViewById(R.id.time);

        // Add "-" in case opening hours are not available
        String hours = StringUtil.getOpeningHours(item);
        time.setText(hours.isEmpty() ? "-" : hours);
        // An open store keeps the hours text, or "-" when it is empty, on a green badge; a closed
        // store has that text replaced by the translated "closed" label (fallback "Closed") on a
        // red badge, whatever its hours.
        if (item.getAttributes().getOpen()) {
            time.setBackgroundResource(R.drawable.background_time_green);
            time.setTextColor(context.getResources().getColor(R.color.timeColorGreen));
        } else {
            time.setText(CacheUtil.getInstance().getTranslations("closed", "Closed"));
            time.setBackgroundResource(R.drawable.background_time_red);
            time.setTextColor(context.getResources().getColor(R.color.timeColorRed));

        }
        // Added after the facility loop, so the hours badge always comes last in the flow layout.
        bottomDetails.addView(addViewTime);
    }

    @Override
    public void showStatus(OrderStatus orderStatus) {
    }

    @Override
    public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

    }

    /**
     * The constructor calls these three hooks, but in this holder they do nothing.
     */
    @Override
    public void setupViews() {
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void showPhoneNumberError(String error) {
    }

    @Override
    public void showUnavailableMenuItems() {
    }

    @Override
    public void deleteUnavailableItems() {
    }

    @Override
    public void setCartExpiry() {

    }
}
