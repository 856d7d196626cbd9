/*
 * Drives the order-type screen: it loads the signed-in customer's saved addresses and the pickup
 * store list, adds distances from the device location, finds the store that serves a chosen store,
 * address or point, and then checks the cart items against that store before passing the store and
 * address to the shared cache and the view. Every network call reports back through an
 * ApiRequestListener, and each callback either updates the view or starts the next call. The cart
 * check moves through menuItems one item at a time, first in checkUnavailableMenuCategories and
 * then in checkUnavailableMenuItems, using the shared menuItemsCount cursor. Each entry point
 * resets the cart, the cursor and both result maps, and sets store and selectedAddress, before the
 * walk starts. When the walk finishes clean, setOrderType() reads currentOrderTypeSelected,
 * address and both address lists to pick the final view call.
 */
package com.ixravel.bk.ordertype;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.ably.Connection;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.ordertype.viewholder.StoreViewHolder;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.LocationApiCall;
import com.ixravel.solosdk.api.calls.MenuApiCall;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the screen presenter and the location callback, so
 * getLocation(FusedLocationProvider) registers this object and getNewFusedLocation receives the
 * fix. All state lives in fields that asynchronous callbacks change, so overlapping flows share
 * one current store, one cart cursor and one pair of result maps.
 */
public class OrderPresenter implements OrderContract.Presenter, FusedLocationProvider.LocationResultCallback {

    /**
     * Set once in the constructor; every result, error and message goes out through this view.
     */
    private final OrderContract.View orderView;
    /**
     * Provider from the latest getLocation call; a new call disconnects the previous one, and
     * getNewFusedLocation disconnects it after the first fix it receives.
     */
    private FusedLocationProvider fusedLocationProvider;
    /**
     * Pickup stores gathered across pages by getStores(int). The list is replaced only when page 1
     * arrives and is reordered in place by getDistances, so positions the view passes back index
     * into the current order of this list.
     */
    private LinkedList<Store> stores = new LinkedList<>();
    /**
     * Saved addresses whose label is non-null, non-empty and not the text null in any letter case.
     * getAddresses assigns a new list here instead of clearing it, so a reference obtained earlier
     * through getBookmarkedList keeps the old entries.
     */
    private LinkedList<com.ixravel.solosdk.api.models.objects.Address> bookmarkedAddresses = new LinkedList<>();
    /**
     * Saved addresses without a usable label (null, empty, or the text null), filled with the same
     * rule and replaced the same way as bookmarkedAddresses.
     */
    private LinkedList<com.ixravel.solosdk.api.models.objects.Address> otherAddresses = new LinkedList<>();
    /**
     * Platform geocoder result, set by getAddress(LatLng) or setAddress. When it is non-null,
     * updateAddAddress and addAddress take coordinates and text from it in preference to place.
     */
    private Address address;
    /**
     * Places result used only when address is null; getAddress(LatLng) sets it to null after each
     * successful reverse geocode.
     */
    private Place place;
    /**
     * Needed by getAddress(LatLng); until setGeocoder runs, every lookup returns an empty string.
     */
    private Geocoder geocoder;
    /**
     * Last device fix. It stays null until getNewFusedLocation runs, and while it is null
     * getDistances leaves store distances unchanged and getLocation(Store) has no origin for
     * pickup.
     */
    private Location location;

    /**
     * Store most recently chosen for a call. It starts as an empty Store rather than null, so
     * callStore() passes an object to the view even before callStore(int) has run.
     */
    private Store callStore = new Store();

    /**
     * Set by setFromAddAddress and cleared by every branch of setOrderType(). It lets the delivery
     * branch there run even when the cached order type is not delivery.
     */
    private boolean fromAddAddress = false;

    /**
     * Store the cart check runs against and the one setOrderType() writes to the cache.
     * continueStore, updateAddAddress, getStoreOpen and getStore(Address) each set it before
     * starting the check.
     */
    private Store store = null;
    /**
     * Saved address chosen for delivery. setOrderType() saves it directly when it is present; when
     * it is null, setOrderType() looks for a saved address that matches the geocoded coordinates
     * instead.
     */
    private com.ixravel.solosdk.api.models.objects.Address selectedAddress = null;
    /**
     * Category id mapped to the category and the set of item ids it holds, loaded from the cache
     * in start(). checkUnavailableMenuCategories searches it to find the category of each cart
     * item.
     */
    private HashMap<String, Pair<MenuCategory, Set<String>>> menuCategories = new HashMap<>();
    /**
     * Snapshot of the cart being checked. Each check flow reloads it from the cache, and
     * deleteUnavailableItems replaces it with the filtered list.
     */
    private LinkedList<MenuItem> menuItems = new LinkedList<>();
    /**
     * Index of the cart item currently being checked. Both check passes share it, and it goes back
     * to 0 between the category pass and the item pass.
     */
    private int menuItemsCount = 0;
    /**
     * Items whose detail lookup failed or returned no data, keyed by item id. When this map is
     * non-empty it takes precedence over unavailableMenuItems for the message, the returned list
     * and what gets deleted.
     */
    private HashMap<String, MenuItem> disabledMenuItems = new HashMap<>();
    /**
     * Items excluded by their category's location ids, by the order-type flags or by the store's
     * disabled list, keyed by item id so repeated cart entries collapse into one.
     */
    private HashMap<String, MenuItem> unavailableMenuItems = new HashMap<>();
    /**
     * Set through setOrderTypeCurrentSelected; only DELIVERY sends setOrderType() into the
     * address-resolving branch.
     */
    private OrderType currentOrderTypeSelected;

    // Order Tracker
    private OrderDetails order = null;
    private OrderStatus orderStatus = null;
    private LinkedList<OrderStatus> orderStatuses = new LinkedList<>();
    private Employee driver = null;
    private Connection ablyConnection = null;
    private List<Rating> ratings = new LinkedList<>();

    /**
     * Links view and presenter in both directions, so the view holds this presenter before start()
     * runs any setup.
     */
    public OrderPresenter(OrderContract.View orderView) {
        this.orderView = orderView;
        this.orderView.setPresenter(this);
    }

    /**
     * Sets up the view, then takes menuCategories from the cache. Until this runs the map is
     * empty, so the category pass finds no category for any item and sends no category request.
     */
    @Override
    public void start() {
        // Setup Order View
        orderView.setupViews();
        orderView.setupFonts();
        orderView.setupTranslations();

        // Setup variables
        menuCategories = CacheUtil.getInstance().getMenuCategories();
    }

    /**
     * position indexes stores directly with no range check, so it must be below getStoresCount().
     */
    @Override
    public void onBindStoreViewAtPosition(int position, StoreViewHolder vh, boolean isFromSearch) {
        vh.setStore(stores.get(position), isFromSearch);
    }

    @Override
    public void showDeleteOption(boolean show, com.ixravel.solosdk.api.models.objects.Address address) {
        orderView.showDeleteOption(show, address);
    }

    /**
     * Returns the live list. After the next getAddresses call the presenter holds a new list, so
     * callers must fetch it again.
     */
    @Override
    public LinkedList<com.ixravel.solosdk.api.models.objects.Address> getBookmarkedList() {
        return bookmarkedAddresses;
    }

    @Override
    public LinkedList<com.ixravel.solosdk.api.models.objects.Address> getOtherList() {
        return otherAddresses;
    }

    @Override
    public void setFromAddAddress() {
        fromAddAddress = true;
    }

    /**
     * Order types come from the cached application attributes; no request is made.
     */
    @Override
    public void getOrderTypes() {
        orderView.showOrderTypes(CacheUtil.getInstance().getApplication().getAttributes().getOrderTypes());
    }

    @Override
    public void setGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    /**
     * Disconnects any earlier provider before switching to the new one, so only one provider held
     * here is connected and reporting back. The fix arrives in getNewFusedLocation.
     */
    @Override
    public void getLocation(FusedLocationProvider fusedLocationProvider) {
        if (this.fusedLocationProvider != null) {
            this.fusedLocationProvider.disconnect();
        }
        this.fusedLocationProvider = fusedLocationProvider;
        this.fusedLocationProvider.setLocationResultCallback(this);
        this.fusedLocationProvider.connect();
    }

    /**
     * Both lists start empty. A signed-out user therefore sees two empty lists, and a request
     * failure shows whatever the lists held at that point.
     */
    @Override
    public void getAddresses(boolean addAddress) {
        bookmarkedAddresses = new LinkedList<>();
        otherAddresses = new LinkedList<>();

        if (AuthUtil.getInstance().isSignedIn()) {
            CustomersApiCall.getInstance().getCustomerAddresses(
                    AuthUtil.getInstance().getCustomer().getId(),
                    "1",
                    new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            try {
                                // The addresses are read from the data array of the response; a
                                // missing key throws JSONException and goes to onError.
                                JSONArray addressesJson = new JSONObject(response.toString()).getJSONArray("data");
                                com.ixravel.solosdk.api.models.objects.Address firstAddedAddress = null;
                                for (int i = 0; i < addressesJson.length(); i++) {
                                    com.ixravel.solosdk.api.models.objects.Address address = com.ixravel.solosdk.api.models.objects.Address.parseAddress(addressesJson.getJSONObject(i));
                                    // The first entry of the response, whatever its label, is
                                    // kept. addAddress calls this method with true after a
                                    // successful create, and this entry is the one that gets
                                    // saved.
                                    if (i == 0) {
                                        firstAddedAddress = address;
                                    }
                                    String label = address.getAttributes().getLabel();
                                    // Same label rule as selectAddress. For example, Home goes to
                                    // the bookmarked list, while NULL, an empty label or a null
                                    // label goes to the other list.
                                    if (label == null ||
                                            label.equalsIgnoreCase("null")
                                            || label.isEmpty()) {
                                        otherAddresses.add(address);
                                    } else {
                                        bookmarkedAddresses.add(address);
                                    }
                                }
                                // The address list screen uses false and the lists are shown. With
                                // true the lists are not shown; the first address becomes the
                                // delivery address instead, and an empty response leads to no view
                                // update at all.
                                if (!addAddress) {
                                    orderView.showAddresses(bookmarkedAddresses, otherAddresses);
                                } else {
                                    if (firstAddedAddress != null) {
                                        CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
                                        Log.e("==+AAAAAA1", "AAAA:");
                                        CacheUtil.getInstance().setOrderAddress(firstAddedAddress);
                                        orderView.saveAddress(firstAddedAddress);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure uses the same path as a request failure, so the
                                // addresses parsed before the bad entry are still shown.
                                onError(e);
                            }
                        }

                        @Override
                        public void onError(Object error) {
                            AppLogger.printRetrofitError(error);
                            orderView.showAddresses(bookmarkedAddresses, otherAddresses);
                        }
                    }
            );
        } else {
            // No request is made when signed out; the freshly emptied lists are shown.
            orderView.showAddresses(bookmarkedAddresses, otherAddresses);
        }
    }

    @Override
    public int getAddressesCount() {
        return bookmarkedAddresses.size() + otherAddresses.size();
    }

    /**
     * Home and work both count the bookmarked list; any other case counts the unlabeled list.
     */
    @Override
    public int getAddressesCount(boolean isHome, boolean isWork) {
        if (isHome) {
            return bookmarkedAddresses.size();
        } else if (isWork) {
            return bookmarkedAddresses.size();
        } else {
            return otherAddresses.size();
        }
    }

    /**
     * Forces the cached order type to delivery and keeps the address for setOrderType(). The view
     * callback is chosen by the same label rule that getAddresses uses to split the lists.
     */
    @Override
    public void selectAddress(int position, com.ixravel.solosdk.api.models.objects.Address address) {
        CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
        this.selectedAddress = address;
        String label = address.getAttributes().getLabel();
        if (label == null ||
                label.equalsIgnoreCase("null")
                || label.isEmpty()) {
            orderView.selectAddressOther(position, address);
        } else {
            orderView.selectAddressHome(position, address);
        }
    }

    /**
     * Returns null for a position at or past the end; a negative position reaches LinkedList.get,
     * which throws IndexOutOfBoundsException.
     */
    @Override
    public com.ixravel.solosdk.api.models.objects.Address getAddressHome(int position) {
        if (position < bookmarkedAddresses.size()) {
            return bookmarkedAddresses.get(position);
        } else {
            return null;
        }
    }

    /**
     * Reads the bookmarked list in the same way as getAddressHome.
     */
    @Override
    public com.ixravel.solosdk.api.models.objects.Address getAddressWork(int position) {
        if (position < bookmarkedAddresses.size()) {
            return bookmarkedAddresses.get(position);
        } else {
            return null;
        }
    }

    @Override
    public com.ixravel.solosdk.api.models.objects.Address getAddressOther(int position) {
        if (position < otherAddresses.size()) {
            return otherAddresses.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns the live list, which getStores(int) and getDistances later change or replace.
     */
    @Override
    public LinkedList<Store> getStores() {
        return stores;
    }

    /**
     * Loads pickup stores one page per request and requests the next page from inside the
     * callback, so a call with page 1 gathers every page before anything is shown. For example,
     * with 3 total pages: page 1 resets the list, appends and asks for page 2; page 2 appends and
     * asks for page 3; page 3 equals the total, so the distances are computed and the list is
     * shown.
     */
    @Override
    public void getStores(int page) {
        LocationApiCall.getInstance().getPickupStoreLocations(
                String.valueOf(page),
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject object = new JSONObject(response.toString());
                            JSONArray storesJson = object.getJSONArray("data");
                            Pagination pagination = Pagination.parse(object);
                            // The reset happens only when page 1 arrives, so the previous list
                            // stays readable until then, and later pages append to it.
                            if (page == 1) {
                                stores = new LinkedList<>();
                            }
                            for (int i = 0; i < storesJson.length(); i++) {
                                Store store = Store.parseStore(storesJson.getJSONObject(i));
                                stores.add(store);
                            }
                            // Facilities come in the optional included array and are parsed with
                            // Gson; when the key is absent or null, the stores keep the facilities
                            // they were parsed with.
                            if (object.has("included") && !object.isNull("included")) {
                                Gson gson = new Gson();
                                LinkedList<Facility> facilities = gson.fromJson(object.getJSONArray("included").toString(), new TypeToken<LinkedList<Facility>>() {}.getType());
                                for (Facility facility : facilities) {
                                    // A facility is attached to every store of this page that lists
                                    // its id. The facility list is rebuilt as a new ArrayList rather
                                    // than appended to in place.
                                    for (Store storeItem : stores.subList(stores.size() - storesJson.length(), stores.size())) {
                                        if (storeItem.getFacilitiesIds().contains(facility.getId())) {
                                            List<Facility> newFacilities = new ArrayList<>(storeItem.getFacilities());
                                            newFacilities.add(facility);
                                            storeItem.setFacilities(newFacilities);
                                        }
                                    }
                                }
                            }
                            // A total of 0 ends the walk after the first response, and so does
                            // reaching the last page; any other page asks for page + 1.
                            if (pagination.getTotalPages() == 0 ||
                                    page == pagination.getTotalPages()) {
                                // An empty result is shown straight away with no sorting.
                                if (stores.size() > 0) {
                                    getDistances();
                                } else {
                                    orderView.showStores(stores);
                                }
                            } else {
                                getStores(page + 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed page stops the walk, and stores keeps the pages added so
                            // far.
                            orderView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                        }
                    }

                    // The detail text is read from the error object, or from the first element
                    // when error holds an array. Any other shape keeps the generic translated
                    // text, and a missing key falls back to that text through the catch.
                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error);
                        if (error instanceof JSONObject) {
                            try {
                                Object object = ((JSONObject) error).get("error");
                                String message = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                                if (object instanceof JSONObject) {
                                    message = ((JSONObject) object).getString("detail");
                                } else if (object instanceof JSONArray) {
                                    message = ((JSONArray) object).getJSONObject(0).getString("detail");
                                }
                                orderView.showError(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                orderView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                            }
                        } else {
                            orderView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                        }
                    }
                }
        );
    }

    /**
     * Computes straight-line distances from the last fix to each store, then sorts nearest first
     * and shows the list. With no fix, each store keeps the distance it already had, but the list
     * is still sorted and shown.
     */
    @Override
    public void getDistances() {
        if (location != null) {
            for (Store store : stores) {
                Location loc = new Location("Store Location");
                loc.setLatitude(store.getAttributes().getLat());
                loc.setLongitude(store.getAttributes().getLng());
                // Location.distanceTo gives the distance in metres, which is stored on the store
                // attributes that the sort reads.
                double distance = location.distanceTo(loc);
                store.getAttributes().setDistance(distance);
            }
        }
        Collections.sort(stores, new Comparator<Store>() {
            @Override
            public int compare(Store lhs, Store rhs) {
                // Distances are rounded to whole metres before subtracting. For example, 1234.4
                // and 980.6 give 1234 - 981 = 253, so the 980.6 store comes first. Stores within
                // half a metre of each other tie, and Collections.sort is stable, so tied stores
                // keep their earlier order.
                return (int) Math.round(lhs.getAttributes().getDistance()) - (int) Math.round(rhs.getAttributes().getDistance());
            }
        });
        orderView.showStores(stores);
    }

    @Override
    public int getStoresCount() {
        return stores.size();
    }

    /**
     * Keeps the store so that callStore() can repeat the request later without a position.
     */
    @Override
    public void callStore(int position) {
        callStore = stores.get(position);
        orderView.callStore(callStore);
    }

    /**
     * Passes the store from the last callStore(int) again, or the initial empty Store if that
     * method never ran.
     */
    @Override
    public void callStore() {
        if (callStore != null) {
            orderView.callStore(callStore);
        }
    }

    /**
     * Positions at or past the end are ignored without notifying the view.
     */
    @Override
    public void selectStore(int position) {
        if (position < stores.size()) {
            orderView.selectStore(position, stores.get(position));
        }
    }

    /**
     * Starts the cart check for a pickup store. searchStore wins when given, otherwise the store
     * at position is used. When neither applies, store keeps its previous value and the check runs
     * against that store if it is non-null.
     */
    @Override
    public void continueStore(int position, Store searchStore) {
        menuItems = CacheUtil.getInstance().getCart();
        menuItemsCount = 0;
        disabledMenuItems.clear();
        unavailableMenuItems.clear();
        // The store path has no saved address, so if setOrderType() later takes the delivery
        // branch, it matches a saved address by coordinates instead.
        selectedAddress = null;
        try {
            if (searchStore != null) {
                this.store = searchStore;
            } else if (position < stores.size()) {
                this.store = stores.get(position);
            }
        } catch (Exception e) {
            this.store = null;
        }
        // The check ends in showUnavailableMenuItems or setOrderType(), so nothing else is sent to
        // the view from here.
        if (this.store != null) {
            checkUnavailableMenuCategories();
        }
    }

    @Override
    public void setOrderType(OrderType orderType) {
        CacheUtil.getInstance().setOrderType(orderType);
        this.orderView.showOrderType(orderType);
    }

    @Override
    public Address getAddress() {
        return this.address;
    }

    @Override
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Reverse geocodes one result. On success it stores the result in address, sets place to null
     * and returns the first address line. It returns an empty string when there is no geocoder, no
     * result or an IOException. After an empty result address becomes null, but after an
     * IOException it keeps its earlier value.
     */
    @Override
    public String getAddress(LatLng location) {
        if (geocoder != null) {
            try {
                // Asks for at most one result for the given coordinates.
                List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
                address = addresses.isEmpty() ? null : addresses.get(0);
                if (address != null) {
                    place = null;
                    return address.getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Finds the store nearest to the geocoded address, or to the place when address is null. When
     * both are null, empty strings are sent as the coordinates and the server's answer decides the
     * outcome.
     */
    @Override
    public void updateAddAddress() {
        String latitude = "";
        String longitude = "";
        if (address != null) {
            latitude = String.valueOf(address.getLatitude());
            longitude = String.valueOf(address.getLongitude());
        } else if (place != null) {
            latitude = String.valueOf(place.getLatLng().latitude);
            longitude = String.valueOf(place.getLatLng().longitude);
        }
        LocationApiCall.getInstance().getNearestStoreOrderOptions(
                latitude,
                longitude,
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject object = new JSONObject(response.toString());
                            // data may be one store object or an array of stores. Any other value,
                            // such as JSON null, matches neither branch, and the view gets no
                            // update.
                            Object data = object.get("data");
                            if (data instanceof JSONObject) {
                                menuItems = CacheUtil.getInstance().getCart();
                                menuItemsCount = 0;
                                disabledMenuItems.clear();
                                unavailableMenuItems.clear();
                                store = Store.parseStore((JSONObject) data);
                                selectedAddress = null;
                                checkUnavailableMenuCategories();
                            } else if (data instanceof JSONArray) {
                                JSONArray storesJson = (JSONArray) data;
                                // An empty array means no store serves the point, which is
                                // reported with the we-do-not-deliver message.
                                if (storesJson.length() > 0) {
                                    menuItems = CacheUtil.getInstance().getCart();
                                    menuItemsCount = 0;
                                    disabledMenuItems.clear();
                                    unavailableMenuItems.clear();
                                    // Only the first store in the array is used. As in the object
                                    // branch, the check state is reset and selectedAddress is
                                    // cleared before the check starts.
                                    store = Store.parseStore(storesJson.getJSONObject(0));
                                    selectedAddress = null;
                                    checkUnavailableMenuCategories();
                                } else {
                                    orderView.showError(CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            orderView.showError(CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area"));
                        }
                    }

                    // Same error handling as getStores, except that the fallback text is the
                    // we-do-not-deliver message.
                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error);
                        if (error instanceof JSONObject) {
                            try {
                                Object object = ((JSONObject) error).get("error");
                                String message = CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area");
                                if (object instanceof JSONObject) {
                                    message = ((JSONObject) object).getString("detail");
                                } else if (object instanceof JSONArray) {
                                    message = ((JSONArray) object).getJSONObject(0).getString("detail");
                                }
                                orderView.showError(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                orderView.showError(CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area"));
                            }
                        } else {
                            orderView.showError(CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area"));
                        }
                    }
                }
        );
    }

    /**
     * On success it reloads the lists through getAddresses(false), which replaces both lists and
     * shows them again.
     */
    @Override
    public void deleteAddress(com.ixravel.solosdk.api.models.objects.Address address) {
        if (address != null) {
            CustomersApiCall.getInstance().deleteCustomerAddress(
                    AuthUtil.getInstance().getCustomer().getId(),
                    address.getId(),
                    new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            getAddresses(false);
                        }

                        @Override
                        public void onError(Object error) {
                            AppLogger.printRetrofitError(error);
                            orderView.showMessage(CacheUtil.getInstance().getTranslations("deleting_address_error"));
                        }
                    }
            );
        } else {
            // A null address produces the error message without any request.
            orderView.showMessage(CacheUtil.getInstance().getTranslations("deleting_address_error"));
        }
    }

    /**
     * Asks the server whether the store is open now, then runs the cart check with the given
     * address as the delivery address.
     */
    @Override
    public void getStoreOpen(Store store, com.ixravel.solosdk.api.models.objects.Address address) {
        // The time is sent in UTC without seconds. For example, a device showing 14:05 at UTC+2
        // sends 12:05 of the same UTC date in the yyyy-MM-dd HH:mm pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        LocationApiCall.getInstance().isOpen(
                store.getId(),
                simpleDateFormat.format(new Date()),
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject storeJson = ((JSONObject) response).getJSONObject("data");
                            Store storeParsed = Store.parseStore(storeJson);
                            // Only an open store resets the check state and becomes the current
                            // store; a closed store leaves the earlier store and cart state
                            // untouched.
                            if (storeParsed.getAttributes().getOpen()) {
                                menuItems = CacheUtil.getInstance().getCart();
                                menuItemsCount = 0;
                                disabledMenuItems.clear();
                                unavailableMenuItems.clear();
                                OrderPresenter.this.store = storeParsed;
                                selectedAddress = address;
                                checkUnavailableMenuCategories();
                            } else {
                                orderView.showError(CacheUtil.getInstance().getTranslations("store_is_closed"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures end in the store-closed message too, because onError
                            // shows that text for any failure.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error);
                        orderView.showError(CacheUtil.getInstance().getTranslations("store_is_closed"));
                    }
                }
        );
    }

    /**
     * First pass of the cart check. For the item at the cursor it finds the category that lists
     * the item's id, fetches that category, and marks the item unavailable when the category's
     * location ids include the current store. Each branch then either moves on to the next item or
     * resets the cursor and starts checkUnavailableMenuItems. For example, with 3 items: item 0
     * triggers a request, count becomes 1; item 1 has no category, count becomes 2; item 2
     * triggers a request, count becomes 3, which equals the size, so count goes back to 0 and the
     * second pass starts.
     */
    @Override
    public void checkUnavailableMenuCategories() {
        Log.e("==AAAAOrderSelected:","AAAAKasulod:");
        // An empty cart, or a cursor at or past the end, goes straight to the second pass, which
        // then finishes at once.
        if (menuItemsCount < menuItems.size()) {
            String menuCategoryId = "";
            // HashMap iteration order is unspecified, so if an item appears in several categories,
            // whichever matching category is reached first is used.
            for (String categoryId : menuCategories.keySet()) {
                if (menuCategories.get(categoryId) != null &&
                        menuCategories.get(categoryId).second.contains(menuItems.get(menuItemsCount).getId())) {
                    menuCategoryId = categoryId;
                    break;
                }
            }
            // An empty id means the item is in no cached category, so no request is sent and the
            // cursor moves on.
            if (!menuCategoryId.isEmpty()) {
                MenuApiCall.getInstance().getCategory(
                        CacheUtil.getInstance().getMenuId(),
                        menuCategoryId,
                        new ApiRequestListener() {
                            @Override
                            public void onSuccess(Object response) {
                                try {
                                    JSONObject categoryJson = new JSONObject(response.toString()).getJSONObject("data");
                                    Gson gson = new Gson();
                                    MenuCategory category = gson.fromJson(categoryJson.toString(), new TypeToken<MenuCategory>() {}.getType());
                                    // The item is marked unavailable when its category's location
                                    // ids include the current store; when store is null, nothing
                                    // is marked.
                                    if (store != null && category.getLocationIds().contains(store.getId())) {
                                        // Guards against reading past the cart if menuItems or the
                                        // cursor changed while the request was in flight.
                                        if (menuItemsCount < menuItems.size()) {
                                            unavailableMenuItems.put(menuItems.get(menuItemsCount).getId(), menuItems.get(menuItemsCount));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The cursor moves on even after a parse failure, so one bad
                                // category response does not stall the pass.
                                menuItemsCount++;
                                if (menuItemsCount == menuItems.size()) {
                                    menuItemsCount = 0;
                                    Log.e("==AAAAOrderSelected:","AAAAC:");
                                    checkUnavailableMenuItems();
                                } else {
                                    Log.e("==AAAAOrderSelected:","AAAAF:");
                                    checkUnavailableMenuCategories();
                                }
                            }

                            // A failed category request marks nothing; the item still goes through
                            // the detail check in the second pass.
                            @Override
                            public void onError(Object error) {
                                AppLogger.printRetrofitError(error);
                                menuItemsCount++;
                                if (menuItemsCount == menuItems.size()) {
                                    menuItemsCount = 0;
                                    checkUnavailableMenuItems();
                                } else {
                                    checkUnavailableMenuCategories();
                                }
                            }
                        }
                );
            } else {
                // Reached without a request, so the next step follows straight away.
                menuItemsCount++;
                if (menuItemsCount == menuItems.size()) {
                    menuItemsCount = 0;
                    checkUnavailableMenuItems();
                } else {
                    checkUnavailableMenuCategories();
                }
            }
        } else {
            // Resets the cursor before the second pass.
            menuItemsCount = 0;
            checkUnavailableMenuItems();
        }
    }

    /**
     * Second pass of the cart check. Promo items are skipped without a request. Every other item's
     * details are fetched with its locations. The item is marked unavailable when it is disabled
     * for the cached order type or when the current store is in its disabled-store list, and a
     * failed or empty lookup marks it disabled instead. After the last item, either list being
     * non-empty shows the unavailable-items view; otherwise setOrderType() continues the flow.
     */
    @Override
    public void checkUnavailableMenuItems() {
        if (menuItemsCount < menuItems.size()) {
            // Promo items are counted but never checked, so they can't land in either map.
            if (menuItems.get(menuItemsCount).isPromo()) {
                menuItemsCount++;
                if (menuItemsCount == menuItems.size()) {
                    if (disabledMenuItems.size() > 0 || unavailableMenuItems.size() > 0) {
                        orderView.showUnavailableMenuItems();
                    } else {
                        setOrderType();
                    }
                } else {
                    checkUnavailableMenuItems();
                }
            } else {
                MenuApiCall.getInstance().getItemDetailsIncludeLocations(
                        CacheUtil.getInstance().getMenuId(),
                        menuItems.get(menuItemsCount).getId(),
                        new ApiRequestListener() {
                            @Override
                            public void onSuccess(Object response) {
                                try {
                                    JSONObject object = new JSONObject(response.toString());
                                    JSONArray itemsJson = object.getJSONArray("data");
                                    // An empty data array is treated as a failed lookup, which
                                    // puts the item in disabledMenuItems.
                                    if (itemsJson.length() > 0) {
                                        Gson gson = new Gson();
                                        MenuItem item = gson.fromJson(itemsJson.getJSONObject(0).toString(), MenuItem.class);
                                        boolean disabled = false;
                                        // Delivery reads the delivery flag, while pickup and
                                        // dine-in read the pickup flag. Only the value 1 disables
                                        // an item, and any other cached order type checks no flag.
                                        if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY) {
                                            if (item.getAttributes().getDisableForDelivery() == 1) {
                                                disabled = true;
                                            }
                                        } else {
                                            if (CacheUtil.getInstance().getOrderType() == OrderType.PICKUP ||
                                                    CacheUtil.getInstance().getOrderType() == OrderType.DINE_IN) {
                                                if (item.getAttributes().getDisableForPickup() == 1) {
                                                    disabled = true;
                                                }
                                            }
                                        }
                                        // Each store in included is parsed and added to the item's
                                        // disabled stores under its id.
                                        if (object.has("included") && !object.isNull("included")) {
                                            JSONArray storesJson = object.getJSONArray("included");
                                            for (int i = 0; i < storesJson.length(); i++) {
                                                Store disabledStore = Store.parseStore(storesJson.getJSONObject(i));
                                                item.getDisabledStores().put(disabledStore.getId(), disabledStore);
                                            }
                                        }
                                        // Either reason puts the item in unavailableMenuItems, and
                                        // store must be non-null here; every flow sets it before
                                        // the check starts.
                                        if (disabled ||
                                                item.getDisabledStores().containsKey(store.getId())) {
                                            if (menuItemsCount < menuItems.size()) {
                                                unavailableMenuItems.put(menuItems.get(menuItemsCount).getId(), menuItems.get(menuItemsCount));
                                            }
                                        }
                                        menuItemsCount++;
                                        if (menuItemsCount == menuItems.size()) {
                                            if (disabledMenuItems.size() > 0 || unavailableMenuItems.size() > 0) {
                                                orderView.showUnavailableMenuItems();
                                            } else {
                                                setOrderType();
                                            }
                                        } else {
                                            checkUnavailableMenuItems();
                                        }
                                    } else {
                                        // Reuses onError so an empty result is handled like a
                                        // request failure.
                                        onError("");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A parse failure also marks the item disabled and then moves
                                    // on.
                                    onError(e);
                                }
                            }

                            // Failures are the only way items reach disabledMenuItems, and their
                            // presence changes the message, the list returned and what
                            // deleteUnavailableItems removes.
                            @Override
                            public void onError(Object error) {
                                if (menuItemsCount < menuItems.size()) {
                                    disabledMenuItems.put(menuItems.get(menuItemsCount).getId(), menuItems.get(menuItemsCount));
                                }
                                menuItemsCount++;
                                if (menuItemsCount == menuItems.size()) {
                                    if (disabledMenuItems.size() > 0 || unavailableMenuItems.size() > 0) {
                                        orderView.showUnavailableMenuItems();
                                    } else {
                                        setOrderType();
                                    }
                                } else {
                                    checkUnavailableMenuItems();
                                }
                            }
                        }
                );
            }
        } else {
            // Reached when the cursor is already at or past the end, for example with an empty
            // cart, so the same end decision is made with no request.
            if (disabledMenuItems.size() > 0 || unavailableMenuItems.size() > 0) {
                orderView.showUnavailableMenuItems();
            } else {
                setOrderType();
            }
        }
    }

    /**
     * Starts from the delivery or pickup wording according to the cached order type. Any disabled
     * item replaces that with the general message, which has an English fallback text. For
     * example, a pickup order with only unavailable items gets the pickup wording.
     */
    @Override
    public String getUnavailableMenuItemsMessage() {
        String disabledItemsMessage = CacheUtil.getInstance().getTranslations("disabled_items_delivery");
        if (CacheUtil.getInstance().getOrderType() != OrderType.DELIVERY) {
            disabledItemsMessage = CacheUtil.getInstance().getTranslations("disabled_items_pickup");
        }
        // Disabled items win over unavailable ones here, just as in getUnavailableMenuItems and
        // deleteUnavailableItems.
        if (disabledMenuItems.size() > 0) {
            disabledItemsMessage = CacheUtil.getInstance().getTranslations(
                    "disabled_items",
                    "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout."
            );
        }
        return disabledItemsMessage;
    }

    /**
     * Returns a new list built from one map, never both, in HashMap order rather than cart order.
     * When any disabled item exists, unavailable items are left out until a later check.
     */
    @Override
    public LinkedList<MenuItem> getUnavailableMenuItems() {
        if (disabledMenuItems.size() > 0) {
            return new LinkedList<>(disabledMenuItems.values());
        }
        return new LinkedList<>(unavailableMenuItems.values());
    }

    /**
     * Removes from the cart every entry whose id is in the chosen map; disabled items take
     * precedence as elsewhere. The ids are copied first, and entries that share a removed id all
     * go. For example, cart A, B, A with A unavailable becomes B. The maps keep their entries
     * until the next flow resets them.
     */
    @Override
    public void deleteUnavailableItems() {
        Set<String> keysDisabledItems = new HashSet<>(disabledMenuItems.keySet());
        Set<String> keysUnavailableItems = new HashSet<>(unavailableMenuItems.keySet());

        LinkedList<MenuItem> availableMenuItems = new LinkedList<>();
        if (keysDisabledItems.size() > 0) {
            for (MenuItem item : menuItems) {
                if (!keysDisabledItems.contains(item.getId())) {
                    availableMenuItems.add(item);
                }
            }
        } else {
            for (MenuItem item : menuItems) {
                if (!keysUnavailableItems.contains(item.getId())) {
                    availableMenuItems.add(item);
                }
            }
        }
        // The filtered cart is written back to the cache and also becomes menuItems, so the cache
        // and this presenter hold the same list.
        CacheUtil.getInstance().setCart(availableMenuItems);
        this.menuItems = availableMenuItems;
        // An empty cart after removal turns on the upsell flag in the cache.
        if (availableMenuItems.size() == 0) {
            CacheUtil.getInstance().setUpsell(true);
        }
        orderView.deleteUnavailableItems();
    }

    /**
     * Writes the store to the cache first, then picks the next screen. The address branch runs
     * only when the chosen order type is delivery and either the cached type is delivery or
     * fromAddAddress is set. Every other case shows the store with its open flag. Each branch sets
     * fromAddAddress back to false.
     */
    @Override
    public void setOrderType() {
        CacheUtil.getInstance().setOrderStore(this.store);
        if (currentOrderTypeSelected == OrderType.DELIVERY) {
            if (CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY || fromAddAddress) {
                fromAddAddress = false;
                // A chosen saved address becomes the order address, and the free-text delivery
                // address is cleared so the two never both apply.
                if (selectedAddress != null) {
                    Log.e("==+AAAAAA2", "AAAA:");
                    CacheUtil.getInstance().setOrderAddress(selectedAddress);
                    CacheUtil.getInstance().setOrderDeliveryAddress(null);
                    this.orderView.saveAddress(selectedAddress.getAttributes().getLine1());
                } else {
                    // Without a chosen address, it looks for a saved address whose stored latitude
                    // and longitude equal the geocoded coordinates written as text. The bookmarked
                    // list is searched first and the other list only when that finds nothing.
                    // Signed-out users skip the search.
                    com.ixravel.solosdk.api.models.objects.Address deliveryAddress = null;
                    if (AuthUtil.getInstance().isSignedIn()) {
                        for (com.ixravel.solosdk.api.models.objects.Address item : bookmarkedAddresses) {
                            try {
                                // The comparison is exact text, so 1.5 matches String.valueOf(1.5)
                                // but 1.50 does not. Any exception for one entry, including one
                                // caused by a null address, is caught and the search moves on.
                                if (item.getAttributes().getLat().equals(String.valueOf(address.getLatitude()))) {
                                    if (item.getAttributes().getLongt().equals(String.valueOf(address.getLongitude()))) {
                                        deliveryAddress = item;
                                        break;
                                    }
                                }
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                        if (deliveryAddress == null) {
                            for (com.ixravel.solosdk.api.models.objects.Address item : otherAddresses) {
                                try {
                                    if (item.getAttributes().getLat().equals(String.valueOf(address.getLatitude()))) {
                                        if (item.getAttributes().getLongt().equals(String.valueOf(address.getLongitude()))) {
                                            deliveryAddress = item;
                                            break;
                                        }
                                    }
                                } catch (Exception e) { e.printStackTrace(); }
                            }
                        }
                    }
                    // A match opens the update form for that saved address; otherwise the form is
                    // opened to add the geocoded address.
                    if (deliveryAddress != null) {
                        this.orderView.updateAddAddress(deliveryAddress, null);
                    } else {
                        this.orderView.updateAddAddress(null, this.address);
                    }
                }
            } else {
                // Reached when delivery is chosen but the cached type is not delivery and
                // fromAddAddress is false, so the store is shown instead of an address form.
                fromAddAddress = false;
                this.orderView.showStore(store.getAttributes().getOpen(), this.store, CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        } else {
            fromAddAddress = false;
            this.orderView.showStore(store.getAttributes().getOpen(), this.store, CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
        }
    }

    /**
     * setOrderType() reads this value, so it must be set before the cart check ends.
     */
    @Override
    public void setOrderTypeCurrentSelected(OrderType orderType) {
        currentOrderTypeSelected = orderType;
    }

    /**
     * The empty check comes first so that a blank field gets its own message; a valid number
     * clears the error by passing an empty string and returns true.
     */
    @Override
    public boolean validateUpdateAddAddress(String phone) {
        if (phone.isEmpty()) {
            orderView.showPhoneNumberError(CacheUtil.getInstance().getTranslations("phone_number_required"));
            return false;
        } else if (!StringUtil.isValidPhoneNumber(phone)) {
            orderView.showPhoneNumberError(CacheUtil.getInstance().getTranslations("phone_number_invalid"));
            return false;
        } else {
            orderView.showPhoneNumberError("");
            return true;
        }
    }

    /**
     * For a signed-in user it saves the geocoded address, or the place when address is null, on
     * the server, then reloads the list and makes the first returned address the delivery address.
     * A guest's details go only into the order cache.
     */
    @Override
    public void addAddress(String phoneNumber, String label, String instructions) {
        if (AuthUtil.getInstance().isSignedIn()) {
            CreateCustomerAddressBody body = null;
            if (address != null) {
                // Only the label, address line, coordinates, phone and instructions carry values;
                // the remaining fields are sent as empty strings.
                body = new CreateCustomerAddressBody(
                        "",
                        label,
                        "",
                        "",
                        "",
                        "",
                        "",
                        address.getAddressLine(0),
                        address.getLatitude(),
                        address.getLongitude(),
                        phoneNumber,
                        instructions,
                        ""
                );
            } else if (place != null) {
                // The place name serves as the address line when no geocoded address exists.
                body = new CreateCustomerAddressBody(
                        "",
                        label,
                        "",
                        "",
                        "",
                        "",
                        "",
                        place.getName(),
                        place.getLatLng().latitude,
                        place.getLatLng().longitude,
                        phoneNumber,
                        instructions,
                        ""
                );
            }
            if (body != null) {
                CustomersApiCall.getInstance().addCustomerAddress(
                        body,
                        AuthUtil.getInstance().getCustomer().getId(),
                        "1",
                        new ApiRequestListener() {
                            @Override
                            public void onSuccess(Object response) {
                                // getAddresses(true) sets the order type to delivery and saves the
                                // first returned address.
                                getAddresses(true);
                            }

                            @Override
                            public void onError(Object error) {
                                AppLogger.printRetrofitError(error);
                                if (error instanceof JSONObject) {
                                    try {
                                        Object object = ((JSONObject) error).get("error");
                                        String message = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                                        if (object instanceof JSONObject) {
                                            message = ((JSONObject) object).getString("detail");
                                        } else if (object instanceof JSONArray) {
                                            message = ((JSONArray) object).getJSONObject(0).getString("detail");
                                        }
                                        orderView.showError(message);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        orderView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                                    }
                                } else {
                                    orderView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                                }
                            }
                        }
                );
            } else {
                // With neither an address nor a place there is nothing to save, and only the
                // generic error is shown.
                orderView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        } else {
            // A guest has no saved address, so the cached order address is cleared and the
            // delivery fields in the cache carry the location instead.
            CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
            CacheUtil.getInstance().setOrderAddress(null);
            // With neither address nor place, the coordinates and address text keep their earlier
            // cached values, while phone, label and instructions are still overwritten.
            if (address != null) {
                CacheUtil.getInstance().setOrderDeliveryLatitude(String.valueOf(address.getLatitude()));
                CacheUtil.getInstance().setOrderDeliveryLongitude(String.valueOf(address.getLongitude()));
                CacheUtil.getInstance().setOrderDeliveryAddress(address.getAddressLine(0));
            } else if (place != null) {
                CacheUtil.getInstance().setOrderDeliveryLatitude(String.valueOf(place.getLatLng().latitude));
                CacheUtil.getInstance().setOrderDeliveryLongitude(String.valueOf(place.getLatLng().longitude));
                CacheUtil.getInstance().setOrderDeliveryAddress(place.getName());
            }
            // These three fields are stored even when no location was available, and saveAddress
            // then receives whatever address text is cached.
            CacheUtil.getInstance().setOrderDeliveryTelephone(phoneNumber);
            CacheUtil.getInstance().setOrderDeliveryLabel(label);
            CacheUtil.getInstance().setOrderDeliveryInstructions(instructions);
            orderView.saveAddress(CacheUtil.getInstance().getOrderDeliveryAddress());
        }
    }

    /**
     * Sends only the label, telephone and instructions; the address location is not part of the
     * update body.
     */
    @Override
    public void updateAddress(boolean isFromSaveAddress, com.ixravel.solosdk.api.models.objects.Address address) {
    if (AuthUtil.getInstance().isSignedIn()) {
            UpdateCustomerAddressBody body = new UpdateCustomerAddressBody(
                    address.getAttributes().getLabel(),
                    address.getAttributes().getTelephone(),
                    address.getAttributes().getInstructions()
            );

            CustomersApiCall.getInstance().updateCustomerAddress(
                    AuthUtil.getInstance().getCustomer().getId(),
                    address.getId(),
                    body,
                    new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            // Coming from the save step, the updated address becomes the delivery
                            // address straight away.
                            if (isFromSaveAddress) {
                                CacheUtil.getInstance().setOrderType(OrderType.DELIVERY);
                                Log.e("==+AAAAAA3", "AAAA:");
                                CacheUtil.getInstance().setOrderAddress(address);
                            } else {
                                // Otherwise the new label is copied into the first local entry
                                // whose coordinates match by text. The bookmarked list is searched
                                // before the other list, and an entry does not move between the
                                // lists until getAddresses runs again.
                                if (AuthUtil.getInstance().isSignedIn()) {
                                    boolean existingAddress = false;
                                    for (com.ixravel.solosdk.api.models.objects.Address item : bookmarkedAddresses) {
                                        if (item.getAttributes().getLat().equals(String.valueOf(address.getAttributes().getLat()))) {
                                            if (item.getAttributes().getLongt().equals(String.valueOf(address.getAttributes().getLongt()))) {
                                                existingAddress = true;
                                                bookmarkedAddresses.get(bookmarkedAddresses.indexOf(item)).getAttributes().setLabel(address.getAttributes().getLabel());
                                                break;
                                            }
                                        }
                                    }
                                    if (!existingAddress) {
                                        for (com.ixravel.solosdk.api.models.objects.Address item : otherAddresses) {
                                            if (item.getAttributes().getLat().equals(String.valueOf(address.getAttributes().getLat()))) {
                                                if (item.getAttributes().getLongt().equals(String.valueOf(address.getAttributes().getLongt()))) {
                                                    otherAddresses.get(otherAddresses.indexOf(item)).getAttributes().setLabel(address.getAttributes().getLabel());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Both branches end by showing the address's first line.
                            orderView.updateAddress(address.getAttributes().getLine1());
                        }


                        @Override
                        public void onError(Object error) {
                            AppLogger.printRetrofitError(error);
                            if (error instanceof JSONObject) {
                                try {
                                    Object object = ((JSONObject) error).get("error");
                                    String message = CacheUtil.getInstance().getTranslations("unable_to_save_address");
                                    if (object instanceof JSONObject) {
                                        message = ((JSONObject) object).getString("detail");
                                    } else if (object instanceof JSONArray) {
                                        message = ((JSONArray) object).getJSONObject(0).getString("detail");
                                    }
                                    orderView.showMessage(message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    orderView.showMessage(CacheUtil.getInstance().getTranslations("unable_to_save_address"));
                                }
                            } else {
                                orderView.showMessage(CacheUtil.getInstance().getTranslations("unable_to_save_address"));
                            }
                        }
                    }
            );
        } else {
            orderView.showMessage(CacheUtil.getInstance().getTranslations("unable_to_save_address"));
        }
    }

    /**
     * Only opens the update form for the given saved address; no request is sent.
     */
    @Override
    public void bookmarkAddress(com.ixravel.solosdk.api.models.objects.Address address) {
        orderView.updateAddAddress(address, null);
    }

    /**
     * For a signed-in user it asks the server for the store closest to a saved address, then runs
     * the cart check with that address as the delivery address. A guest gets the we-do-not-deliver
     * message without a request.
     */
    @Override
    public void getStore(com.ixravel.solosdk.api.models.objects.Address address) {
        if (AuthUtil.getInstance().isSignedIn()) {
            LocationApiCall.getInstance().getClosestStoreToAddress(
                    AuthUtil.getInstance().getCustomer().getId(),
                    address.getId(),
                    new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            // Only a JSONObject response is parsed; any other type is turned into
                            // its text and sent through onError, which shows the we-do-not-deliver
                            // message.
                            if (response instanceof JSONObject) {
                                try {
                                    JSONObject storeJson = ((JSONObject) response).getJSONObject("data");
                                    menuItems = CacheUtil.getInstance().getCart();
                                    menuItemsCount = 0;
                                    disabledMenuItems.clear();
                                    unavailableMenuItems.clear();
                                    store = Store.parseStore(storeJson);
                                    selectedAddress = address;
                                    checkUnavailableMenuCategories();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onError(e);
                                }
                            } else {
                                onError(response.toString());
                            }
                        }

                        @Override
                        public void onError(Object error) {
                            AppLogger.printRetrofitError(error);
                            orderView.showError(CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area"));
                        }
                    }
            );
        } else {
            orderView.showError(CacheUtil.getInstance().getTranslations("we_do_not_deliver_to_your_area"));
        }
    }

    /**
     * Returns a new empty Store when no id matches, so callers receive an object, never null.
     */
    @Override
    public Store getStore(String storeId) {
        for (Store store : stores) {
            if (store.getId().equals(storeId)) {
                return (store);
            }
        }
        return (new Store());
    }

    /**
     * Gives the position of the first store with that id, or -1 when there is none.
     */
    @Override
    public int getStorePosition(String storeId) {
        for (Store store : stores) {
            if (store.getId().equals(storeId)) {
                return (stores.indexOf(store));
            }
        }
        return (-1);
    }

    /**
     * No range check; an invalid position makes LinkedList.get throw.
     */
    @Override
    public Store getStore(int position) {
        return (stores.get(position));
    }

    /**
     * order must be set before this runs. The store for the order's location is fetched and passed
     * to getLocation(Store) to frame the map.
     */
    @Override
    public void getStoreDetails() {
        LocationApiCall.getInstance().getStoreDetails(
                String.valueOf(order.getLocationId()),
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof JSONObject) {
                            try {
                                JSONObject storeJson = ((JSONObject) response).getJSONObject("data");
                                Store store = Store.parseStore(storeJson);
                                getLocation(store);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                orderView.showError(CacheUtil.getInstance().getTranslations("retrieving_order_details_error"));
                            }
                        } else {
                            orderView.showError(CacheUtil.getInstance().getTranslations("retrieving_order_details_error"));
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error);
                        orderView.showError(CacheUtil.getInstance().getTranslations("retrieving_order_details_error"));
                    }
                }
        );
    }

    /**
     * Works out the two map endpoints and the order type from the order's delivery option, then
     * sends both points and their bounds to the view.
     */
    @Override
    public void getLocation(Store store) {
        OrderType orderType = OrderType.NONE;
        // Pickup and dine-in go from the device location to the store; delivery goes from the store to the customer
        LatLng originLatLng = null, destinationLatLng = null;
        // The option is lower-cased first, so Dine-In and dine-in both match the same case.
        switch (order.getDeliveryOption().toLowerCase()) {
            case "eat-in":
            case "dine-in":
            case "أكلت داخل": {
                // The dine-in labels fall through into the pickup block. Because orderType is then
                // no longer NONE, it stays DINE_IN while the same endpoints are computed. An
                // unrecognised option keeps NONE with both points null.
                if (orderType == OrderType.NONE) {
                    orderType = OrderType.DINE_IN;
                }
            }
            case "to-go":
            case "pickup":
            case "امسك": {
                if (orderType == OrderType.NONE) {
                    orderType = OrderType.PICKUP;
                }
                if (location != null) {
                    originLatLng = new LatLng(
                            location.getLatitude(),
                            location.getLongitude()
                    );
                }
                if (store != null) {
                    destinationLatLng = new LatLng(
                            store.getAttributes().getLat(),
                            store.getAttributes().getLng()
                    );
                }
                break;
            }
            // Delivery always sets the destination from the order's customer coordinates, even
            // when store is null and the origin stays null.
            case "deliver":
            case "ايصال": {
                orderType = OrderType.DELIVERY;
                if (store != null) {
                    originLatLng = new LatLng(
                            store.getAttributes().getLat(),
                            store.getAttributes().getLng()
                    );
                }
                destinationLatLng = new LatLng(
                        order.getCustomerLat(),
                        order.getCustomerLng()
                );
                break;
            }
        }

        // LatLngBounds.Builder.build() throws IllegalStateException unless at least one point was
        // included, so with no point (an unrecognised option, or pickup with neither a location
        // fix nor a store) the bounds are null.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        if (originLatLng != null) {
            boundsBuilder.include(originLatLng);
        }
        if (destinationLatLng != null) {
            boundsBuilder.include(destinationLatLng);
        }
        orderView.updateMap(orderType, originLatLng, destinationLatLng, originLatLng != null || destinationLatLng != null ? boundsBuilder.build() : null);
    }
    /**
     * Uses one fix only: the provider is disconnected on arrival, the fix is stored, the stores
     * are re-sorted if loaded, and the fix's address is shown.
     */
    @Override
    public void getNewFusedLocation(Location location) {
        // Disconnecting here stops further updates, so the next fix needs another getLocation
        // call.
        fusedLocationProvider.disconnect();
        this.location = location;
        // The fix overwrites both the order coordinates and the delivery coordinates in the cache,
        // including any delivery coordinates a guest saved earlier through addAddress.
        CacheUtil.getInstance().setOrderLatitude(String.valueOf(location.getLatitude()));
        CacheUtil.getInstance().setOrderLongitude(String.valueOf(location.getLongitude()));
        CacheUtil.getInstance().setOrderDeliveryLatitude(String.valueOf(location.getLatitude()));
        CacheUtil.getInstance().setOrderDeliveryLongitude(String.valueOf(location.getLongitude()));
        // When the fix arrives after the store list, the list is sorted again by distance and
        // shown.
        if (stores.size() > 0) {
            getDistances();
        }

        LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
        Boolean isFromDeliveryAddress = false;
        // getAddress also replaces address and clears place, so later updateAddAddress and
        // addAddress calls use the device position unless another address is set first.
        String address = getAddress(latLng);
        orderView.showLocation(isFromDeliveryAddress,latLng,address);
    }
}
