/*
 * Defines the contract between the order-type screen and its presenter. It covers order types,
 * stores, delivery addresses, map and location, order status and unavailable menu items. The View
 * side receives display and selection calls. The Presenter side serves data such as stores and
 * address lists and takes user actions.
 */
package com.ixravel.bk.ordertype;

import android.graphics.drawable.Drawable;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.ordertype.viewholder.StoreViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public interface OrderContract {


    /**
     * BaseView is parameterised with this contract's Presenter, which ties a view to this
     * presenter type; inside the contract the name View shadows android.view.View.
     */
    interface View extends BaseView<Presenter> {

        void showOrder(OrderDetails orders);

        void showMessage(String message);

        void showPhoneNumberError(String message);

        void showError(String error);

        void setStore(Store store,boolean isLogout);

        /**
         * saveAddress is overloaded with a String and an Address variant; a caller passing a bare
         * null must cast it to pick one, or the call does not compile.
         */
        void saveAddress(String store);

        void saveAddress(Address address);

        void updateAddress(String address);

        void setTimeLine(OrderStatus timeline);

        void showOrders();

        void showOrderTypes(Set<OrderType> orderTypes);

        void createOrderType(OrderType type, int position);

        /**
         * Unlike the other View methods, this one returns a value: a TabLayout.Tab built from a
         * title, a type string and an icon.
         */
        TabLayout.Tab createTab(String title, String type, Drawable drawable);

        void selectOrderType(OrderType type);

        void showDriver(LatLng latLng);

        void updateDriver(LatLng latLng);

        void getLocation();

        void updateMap(OrderType type, LatLng locationBranch, LatLng locationUser, LatLngBounds bounds);

        void showLocation(boolean isFirst, LatLng latLng, String address);

        void callStore(Store store);

        void initializeLocation();

        void showRatings(OrderStatus timeline, List<Rating> ratings);

        void showOrderType(OrderType type);

        void showUnavailableMenuItems();

        void deleteUnavailableItems();

        void showStores(LinkedList<Store> stores);

        /**
         * Two overloads: one takes a distance flag, a Store and an address string; the other takes
         * only a string.
         */
        void showStore(boolean distance, Store store, String address);

        void showStore(String store);

        void setAddress(Address address,boolean isFromAdapter);

        void selectStore(int position, Store store);

        void showStatus(OrderStatus status);

        void showOrderStatuses(LinkedList<OrderStatus> list);

        /**
         * android.location.Address is written out in full because the simple name Address refers
         * to the imported SDK Address.
         */
        void updateAddAddress(Address address, android.location.Address addressFromLatLng);

        void selectDelivery();

        void selectDineIn();

        void selectPickup();

        void selectCurbside();

        /**
         * The Home and Other variants take the chosen Address, while selectAddressWork takes only
         * the type.
         */
        void selectAddressHome(int type,Address address);

        void selectAddressOther(int type,Address address);

        void selectAddressWork(int type);

        void showAddresses(LinkedList<Address> bookmarked,LinkedList<Address> other);

        void showDeleteOption(boolean showDeleteOption,Address selectedAddress);

    }

    /**
     * BasePresenter supplies the shared base; everything listed below is specific to the
     * order-type screen.
     */
    interface Presenter extends BasePresenter {

        void setOrderType();

        void getDistances();

        /**
         * getStore is overloaded by argument: a name or an index returns a Store, while the
         * Address variant returns nothing. getLocation is split the same way, by provider or by
         * Store.
         */
        Store getStore(String storeName);

        int getStorePosition(String storeName);

        int getStoresCount();

        Store getStore(int position);

        LinkedList<Store> getStores();

        void getLocation(FusedLocationProvider fusedLocationProvider);

        void getLocation(Store store);

        void checkUnavailableMenuItems();

        String getUnavailableMenuItemsMessage();

        LinkedList<MenuItem> getUnavailableMenuItems();

        void checkUnavailableMenuCategories();

        void setOrderType(OrderType type);

        void setOrderTypeCurrentSelected(OrderType type);

        void getStores(int brandId);

        void getStore(Address address);

        void selectStore(int position);

        void continueStore(int position, Store store);

        void getStoreDetails();

        void getStoreOpen(Store store, Address userAddress);

        void setGeocoder(Geocoder geocoder);

        /**
         * Takes a StoreViewHolder and its position, so filling a store row can be delegated to the
         * presenter; pointOnMap is passed with each bind.
         */
        void onBindStoreViewAtPosition(int position, StoreViewHolder holder, boolean pointOnMap);

        String getAddress(LatLng center);

        /**
         * Returns the platform's android.location.Address, unlike getAddressHome and its siblings,
         * which return the SDK Address; setAddress below takes the same platform type.
         */
        android.location.Address getAddress();

        void setAddress(android.location.Address addressCenterPoint);

        void getOrderTypes();

        void updateAddAddress();

        void addAddress(String addressType, String addressNickname, String googleAddress);

        boolean validateUpdateAddAddress(String nickname);

        /**
         * Distinct from the no-argument getAddressesCount further down; the compiler picks between
         * them by argument count.
         */
        int getAddressesCount(boolean isBookmarked,boolean isFirst);

        LinkedList<Address> getBookmarkedList();

        LinkedList<Address> getOtherList();

        void selectAddress(int type,Address address);

        void bookmarkAddress(Address address);

        void deleteAddress(Address address);

        void setFromAddAddress();

        Address getAddressHome(int type);

        Address getAddressWork(int type);

        Address getAddressOther(int type);

        void getAddresses(boolean forceGet);

        int getAddressesCount();

        void callStore(int branchID);

        void callStore();

        void deleteUnavailableItems();

        void showDeleteOption(boolean show,Address address);

        void updateAddress(boolean defaultAddress,Address selectedAddress);

    }

}
