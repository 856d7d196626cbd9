/*
 * Drives a feedback screen through three stages: choosing a branch, choosing a recent order, and
 * filling in rating topics before sending. Branch pages are fetched one after another until the
 * last page, and the finished list is sorted by distance from the device location. Orders are
 * split by creation date into today and earlier this month, then each order's status history is
 * fetched one request at a time, with orderPosition as the cursor shared by the chained callbacks.
 * The view is told to render only when a chain ends, and submit checks the contact fields and the
 * first rating's comment before posting branch or order feedback.
 */
package com.ixravel.bk.feedback;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.feedback.viewholders.FeedbackBranchViewHolder;
import com.ixravel.bk.feedback.viewholders.FeedbackOrderViewHolder;
import com.ixravel.bk.feedback.viewholders.FeedbackTimeLineViewHolder;
import com.ixravel.bk.location.FusedLocationProvider;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.LocationApiCall;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.requestbodies.LocationFeedbackBody;
import com.ixravel.solosdk.api.models.requestbodies.OrderFeedbackBody;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view's presenter and also as the location callback, so it receives fixes from
 * whichever provider was last handed to getLocation.
 */
public class FeedbackPresenter implements FeedbackContract.Presenter, FusedLocationProvider.LocationResultCallback {

    /**
     * Set once in the constructor, which also registers this presenter on the view so the view can
     * call back into it.
     */
    private final FeedbackContract.View feedbackView;
    /**
     * Collects stores across pages: it is replaced when page 1 arrives and appended to for later
     * pages, so it stays in page order until getDistances sorts it.
     */
    private LinkedList<Store> branches = new LinkedList<>();
    /**
     * Branch most recently chosen for calling, kept so the no-argument callBranch can repeat the
     * call; it starts as an empty Store, not null.
     */
    private Store callBranch = new Store();
    /**
     * Latest device fix; it stays null until getNewFusedLocation runs, and until then getDistances
     * sorts on whatever distances the stores already carry.
     */
    private Location location;
    private FusedLocationProvider fusedLocationProvider;
    /**
     * Cursor for the status-fetch chains: it indexes todayOrders during getOrdersStatusesToday,
     * then is reset to 0 and reused as an index into thisMonthOrders.
     */
    int orderPosition = 0;
    /**
     * Sort direction for both order lists; it starts newest first, flips on each sortOrders call
     * and is passed to the view with every showOrders.
     */
    private boolean newestToOldest = true;
    /**
     * Ids of the orders in todayOrders, kept beside the list so selectOrder can tell which section
     * an order belongs to; they keep parse order, not sort order.
     */
    private LinkedHashSet<String> todayOrderIds = new LinkedHashSet<>();
    private LinkedList<OrderHistory> todayOrders = new LinkedList<>();
    /**
     * Ids of orders created this month but not today, used the same way as todayOrderIds.
     */
    private LinkedHashSet<String> thisMonthOrderIds = new LinkedHashSet<>();
    private LinkedList<OrderHistory> thisMonthOrders = new LinkedList<>();
    /**
     * Feedback topics for the chosen branch or order; the same list instance is cleared and
     * refilled by the topic fetches and edited in place by comment and rate.
     */
    private List<Rating> ratings = new LinkedList<>();

    public FeedbackPresenter(FeedbackContract.View feedbackView) {
        this.feedbackView = feedbackView;
        // Registers back with the view so the view holds this presenter before start is called on
        // it.
        this.feedbackView.setPresenter(this);
    }

    /*
     * PRESENTER METHODS
     * */

    @Override
    public void start() {
        // Setup runs in a fixed order: views, then fonts, then translations; none of these calls
        // takes data from this presenter.
        feedbackView.setupViews();
        feedbackView.setupFonts();
        feedbackView.setupTranslations();
    }

    /*
     * BRANCHES METHODS
     * */

    @Override
    public void getLocation(FusedLocationProvider fusedLocationProvider) {
        // Disconnects any earlier provider first, so only the newest one stays connected and
        // reports to this presenter.
        if (this.fusedLocationProvider != null)
            this.fusedLocationProvider.disconnect();

        this.fusedLocationProvider = fusedLocationProvider;
        // The callback is set before connect, so a fix that arrives right after connecting still
        // reaches getNewFusedLocation.
        this.fusedLocationProvider.setLocationResultCallback(this);
        this.fusedLocationProvider.connect();
    }

    @Override
    public void getBranches(int page) {
        // Requests one page of store locations; on success it either calls itself with page + 1
        // or, on the last page, passes the whole list on, so a call with 1 loads every page in
        // turn.
        LocationApiCall.getInstance().getStoreLocations(String.valueOf(page), new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject resultObject = new JSONObject(result.toString());
                    JSONArray dataArray = resultObject.getJSONArray("data");
                    Pagination pagination = Pagination.parse(resultObject);

                    // Page 1 starts a fresh list and later pages append to it, so reloading from
                    // page 1 drops the stores from the last load.
                    if (page == 1)
                        branches = new LinkedList<>();

                    for (int i = 0; i < dataArray.length(); i++)
                        branches.add(Store.parseStore(dataArray.getJSONObject(i)));

                    // Facilities come in a separate included array and are read with Gson, while
                    // the stores themselves are parsed by Store.parseStore.
                    if (resultObject.has("included") && !resultObject.isNull("included")) {
                        JSONArray includedArray = resultObject.getJSONArray("included");
                        LinkedList<Facility> facilities = new Gson().fromJson(includedArray.toString(), new TypeToken<LinkedList<Facility>>() {
                        }.getType());

                        // Each facility is attached to every store of this page whose facility ids
                        // contain it.
                        for (Facility facility : facilities) {
                            // The sublist covers only the stores just appended, the last
                            // dataArray.length() entries; with 3 stores on this page and 23 in the
                            // list, that is indices 20 to 22. Each match copies the store's
                            // facility list, adds the facility and sets the copy back.
                            for (Store store : branches.subList(branches.size() - dataArray.length(), branches.size())) {
                                if (store.getFacilitiesIds().contains(facility.getId())) {
                                    List<Facility> storeFacilities = new ArrayList<>(store.getFacilities());
                                    storeFacilities.add(facility);
                                    store.setFacilities(storeFacilities);
                                }
                            }
                        }
                    }

                    // The recursion ends only when page equals the total page count from
                    // pagination; an empty result skips the distance step and shows the empty list
                    // directly.
                    if (page == pagination.getTotalPages()) {
                        if (branches.size() > 0)
                            getDistances();
                        else
                            feedbackView.showBranches(branches);
                    } else {
                        getBranches(page + 1);
                    }
                } catch (JSONException e) {
                    // A parse failure on any page ends the chain with a translated generic error;
                    // the stores loaded so far stay in branches but are not shown.
                    e.printStackTrace();
                    feedbackView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);

                // A server error may carry an error member that is either an object or an array of
                // objects. The detail text of that object, or of the first array entry, replaces
                // the generic message; any other shape keeps the generic message.
                if (error instanceof JSONObject) {
                    try {
                        // JSONObject.get throws when the key is missing, which lands in the catch
                        // below and shows the generic message.
                        Object detail = ((JSONObject) error).get("error");
                        String errorString = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");

                        if (detail instanceof JSONObject)
                            errorString = ((JSONObject) detail).getString("detail");
                        else if (detail instanceof JSONArray)
                            errorString = ((JSONArray) detail).getJSONObject(0).getString("detail");

                        feedbackView.showError(errorString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        feedbackView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else
                    feedbackView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        });
    }

    @Override
    public void getDistances() {
        // Without a fix, the stores keep their existing distance values and are only re-sorted on
        // them.
        if (location != null) {
            // get distance from user fused location to each store location
            for (Store store : branches) {
                // get distance using fused location and compute distance
                Location loc = new Location("Store Location");
                loc.setLatitude(store.getAttributes().getLat());
                loc.setLongitude(store.getAttributes().getLng());

                // distanceTo returns metres as a float, widened here to double and stored on the
                // store's attributes.
                double distance = location.distanceTo(loc);
                store.getAttributes().setDistance(distance);
            }
        }

        // Sorts nearest first on distances rounded to whole metres, so 10.4 m and 10.2 m both
        // round to 10 and compare equal; since Collections.sort is stable, such stores keep their
        // previous relative order.
        Collections.sort(branches, new Comparator<Store>() {
            @Override
            public int compare(Store s1, Store s2) {
                return (int) Math.round(s1.getAttributes().getDistance()) - (int) Math.round(s2.getAttributes().getDistance());
            }
        });

        // showBranches is reached from here after the last page loads and again after each new
        // location fix while branches are loaded.
        feedbackView.showBranches(branches);
    }

    @Override
    public void onBindBranchViewAtPosition(int position, FeedbackBranchViewHolder branchViewHolder, boolean selected) {
        // position indexes branches in its current sorted order, so view positions must come from
        // the list that was last shown.
        branchViewHolder.setBranch(branches.get(position), selected);
    }

    @Override
    public int getBranchesCount() {
        return branches.size();
    }

    @Override
    public Store getBranch(int position) {
        return branches.get(position);
    }

    @Override
    public int getBranchPosition(String id) {
        // Linear scan by id; indexOf then searches again and returns the index of the first store
        // equal to the match. When no id matches, -1 is returned.
        for (Store store : branches)
            if (store.getId().equals(id))
                return branches.indexOf(store);
        return -1;
    }

    @Override
    public void selectBranch(int position) {
        feedbackView.selectBranch(position);
    }

    @Override
    public void callBranch(int position) {
        // Remembers the branch so the no-argument callBranch can call it again later.
        callBranch = branches.get(position);
        feedbackView.callBranch(callBranch);
    }

    @Override
    public void callBranch() {
        // Repeats the call for the remembered branch; before any branch is chosen, the view
        // receives the initial empty Store.
        if (callBranch != null)
            feedbackView.callBranch(callBranch);
    }

    @Override
    public void getNewFusedLocation(Location location) {
        // Stores the fix and re-sorts any branches already loaded; if branches are still loading,
        // getDistances on the final page uses this location.
        this.location = location;

        if (branches.size() > 0)
            getDistances();

        // Disconnecting after the first fix means each getLocation call yields one location
        // update.
        fusedLocationProvider.disconnect();
        // The fix is converted to the maps LatLng type before being passed to the view.
        feedbackView.showLocation(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /*
     * ORDERS METHODS
     * */

    @Override
    public void getOrders() {
        // Requires a signed-in customer from AuthUtil; only the orders returned by this single
        // request are sorted into sections, and no further pages are requested.
        Customer customer = AuthUtil.getInstance().getCustomer();
        CustomersApiCall.getInstance().getOrdersInclude(customer.getId(), "1", "10", new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject resultObject = new JSONObject(result.toString());
                    JSONArray dataArray = resultObject.getJSONArray("data");

                    // Both lists are replaced rather than cleared and both id sets are cleared, so
                    // a reload starts empty; lists the view already received keep their old
                    // contents.
                    todayOrders = new LinkedList<>();
                    thisMonthOrders = new LinkedList<>();
                    todayOrderIds.clear();
                    thisMonthOrderIds.clear();

                    LinkedList<OrderHistory> orderHistories = new LinkedList<>();

                    for (int i = 0; i < dataArray.length(); i++)
                        orderHistories.add(OrderHistory.parse(dataArray.getJSONObject(i)));

                    // optJSONArray gives null when included is absent, so responses without
                    // included items simply skip attaching menu items.
                    JSONArray includedArray = resultObject.optJSONArray("included");

                    if (includedArray != null) {
                        // Each order-item include is attached to the first order whose item ids
                        // contain its id, then the labelled continue moves on to the next include,
                        // so one item is never added to two orders. Includes of any other type are
                        // skipped.
                        outerLoop:
                        for (int i = 0; i < includedArray.length(); i++) {
                            JSONObject include = includedArray.getJSONObject(i);

                            if (include.getString("type").equals("order-item")) {
                                MenuItem menuItem = new Gson().fromJson(include.toString(), new TypeToken<MenuItem>() {
                                }.getType());

                                for (OrderHistory order : orderHistories) {
                                    if (order.getMenuItemIds().contains(menuItem.getId())) {
                                        List<MenuItem> menuItems = new ArrayList<>(order.getMenuItems());
                                        menuItems.add(menuItem);
                                        order.setMenuItems(menuItems);
                                        continue outerLoop;
                                    }
                                }
                            }
                        }
                    }

                    // compute for date today and date this month
                    // and pick out orders to separate tables
                    Calendar today = Calendar.getInstance();

                    // check orders date created
                    for (OrderHistory order : orderHistories) {
                        try {
                            // Only the leading date-time text is read, as UTC with second
                            // precision; an order whose date fails to parse is left out of both
                            // lists.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                            Date orderCreatedAt = sdf.parse(order.getCreatedAt());

                            // convert order date to calendar to easily compare dates
                            Calendar orderCreatedDate = Calendar.getInstance();
                            // The Calendar uses the device's default time zone, so year, month and
                            // day are compared in local time, and an order near midnight UTC may
                            // fall on a different local day than its UTC date.
                            orderCreatedDate.setTime(orderCreatedAt);

                            // check if order was created this month
                            if (today.get(Calendar.YEAR) == orderCreatedDate.get(Calendar.YEAR) &&
                                    today.get(Calendar.MONTH) == orderCreatedDate.get(Calendar.MONTH)) {
                                // check if order was created today
                                if (today.get(Calendar.DAY_OF_MONTH) == orderCreatedDate.get(Calendar.DAY_OF_MONTH)) {
                                    todayOrderIds.add(order.getId());
                                    todayOrders.add(order);
                                } else {
                                    // Other days of the current month go here; orders from earlier
                                    // months end up in neither list.
                                    thisMonthOrderIds.add(order.getId());
                                    thisMonthOrders.add(order);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Dates are parsed again on every comparison, and the direction flag is read
                    // at compare time; an unparseable date compares equal to everything.
                    Comparator<OrderHistory> orderHistoryComparator = new Comparator<OrderHistory>() {
                        @Override
                        public int compare(OrderHistory h1, OrderHistory h2) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                                Date d1 = sdf.parse(h1.getCreatedAt());
                                Date d2 = sdf.parse(h2.getCreatedAt());

                                return newestToOldest ? d2.compareTo(d1) : d1.compareTo(d2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            return 0;
                        }
                    };

                    Collections.sort(todayOrders, orderHistoryComparator);
                    Collections.sort(thisMonthOrders, orderHistoryComparator);

                    // orderPosition is reset before the status chain starts, which walks
                    // todayOrders first and then thisMonthOrders; showOrders is called when the
                    // chain ends, or at once when both lists are empty.
                    if (todayOrders.size() > 0 || thisMonthOrders.size() > 0) {
                        orderPosition = 0;
                        if (todayOrders.size() > 0)
                            getOrdersStatusesToday();
                        else
                            getOrdersStatusesThisMonth();
                    } else
                        feedbackView.showOrders(newestToOldest, todayOrders, thisMonthOrders);
                } catch (JSONException e) {
                    // A malformed response shows empty sections rather than an error message.
                    e.printStackTrace();
                    todayOrders = new LinkedList<>();
                    thisMonthOrders = new LinkedList<>();
                    feedbackView.showOrders(newestToOldest, todayOrders, thisMonthOrders);
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                // A failed request also shows empty sections, so the view always gets a showOrders
                // call.
                todayOrders = new LinkedList<>();
                thisMonthOrders = new LinkedList<>();
                feedbackView.showOrders(newestToOldest, todayOrders, thisMonthOrders);
            }
        });
    }

    @Override
    public void getOrdersStatusesToday() {
        // Fetches statuses for the order at orderPosition, then calls itself for the next
        // position, so requests run one after another. With 2 today orders and 3 this month,
        // positions run 0, 1 over today, then 0, 1, 2 over this month, and then showOrders is
        // called.
        OrdersApiCall.getInstance().getOrderStatuses(todayOrders.get(orderPosition).getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {

                if (result instanceof JSONObject) {
                    try {
                        JSONArray jsonArray = ((JSONObject) result).getJSONArray("data");
                        // Old statuses are cleared first, then each parsed status is added by
                        // copying the list and setting it back, so a repeated fetch does not
                        // duplicate entries.
                        todayOrders.get(orderPosition).getStatuses().clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderStatus status = OrderStatus.parse(jsonArray.getJSONObject(i));
                            List<OrderStatus> statuses = new ArrayList<>(todayOrders.get(orderPosition).getStatuses());
                            statuses.add(status);
                            todayOrders.get(orderPosition).setStatuses(statuses);
                        }

                        // Statuses are ordered by ascending sequence so the timeline rows follow
                        // that order.
                        Collections.sort(todayOrders.get(orderPosition).getStatuses(), new Comparator<OrderStatus>() {
                            @Override
                            public int compare(OrderStatus o1, OrderStatus o2) {
                                return o1.getSequence() - o2.getSequence();
                            }
                        });

                        // After the last today order, the chain moves on to this month's list with
                        // the cursor reset, or shows the orders when that list is empty.
                        if (orderPosition + 1 == todayOrders.size()) {
                            if (thisMonthOrders.size() > 0) {
                                orderPosition = 0;
                                getOrdersStatusesThisMonth();
                            } else {
                                feedbackView.showOrders(newestToOldest, todayOrders, thisMonthOrders);
                            }
                        } else {
                            orderPosition++;
                            getOrdersStatusesToday();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A bad status payload is passed to onError, so the chain still advances
                        // to the next order instead of stopping.
                        onError(e);
                    }
                }
            }

            @Override
            public void onError(Object error) {
                // A failed request leaves that order's earlier statuses as they were and moves on;
                // the branching matches onSuccess.
                AppLogger.printRetrofitError(error.toString());
                if (orderPosition + 1 == todayOrders.size()) {
                    if (thisMonthOrders.size() > 0) {
                        orderPosition = 0;
                        getOrdersStatusesThisMonth();
                    } else {
                        feedbackView.showOrders(newestToOldest, todayOrders, thisMonthOrders);
                    }
                } else {
                    orderPosition++;
                    getOrdersStatusesToday();
                }
            }
        });
    }

    @Override
    public void getOrdersStatusesThisMonth() {
        // Walks thisMonthOrders one request at a time, like the today chain; reaching the last
        // index is its only end point, where both sections are shown.
        OrdersApiCall.getInstance().getOrderStatuses(thisMonthOrders.get(orderPosition).getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof JSONObject) {
                    try {
                        JSONArray jsonArray = ((JSONObject) result).getJSONArray("data");
                        thisMonthOrders.get(orderPosition).getStatuses().clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderStatus status = OrderStatus.parse(jsonArray.getJSONObject(i));
                            List<OrderStatus> statuses = new ArrayList<>(thisMonthOrders.get(orderPosition).getStatuses());
                            statuses.add(status);
                            thisMonthOrders.get(orderPosition).setStatuses(statuses);
                        }

                        Collections.sort(thisMonthOrders.get(orderPosition).getStatuses(), new Comparator<OrderStatus>() {
                            @Override
                            public int compare(OrderStatus o1, OrderStatus o2) {
                                return o1.getSequence() - o2.getSequence();
                            }
                        });

                        // This is the only place the month chain calls showOrders on success, with
                        // both sections and the current direction.
                        if (orderPosition + 1 == thisMonthOrders.size()) {
                            feedbackView.showOrders(newestToOldest, todayOrders, thisMonthOrders);
                        } else {
                            orderPosition++;
                            getOrdersStatusesThisMonth();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }
            }

            @Override
            public void onError(Object error) {
                // As in the today chain, a failed request skips this order and continues, and the
                // last index still ends with showOrders.
                AppLogger.printRetrofitError(error.toString());
                if (orderPosition + 1 == thisMonthOrders.size()) {
                    feedbackView.showOrders(newestToOldest, todayOrders, thisMonthOrders);
                } else {
                    orderPosition++;
                    getOrdersStatusesThisMonth();
                }
            }
        });
    }

    @Override
    public void onBindOrderViewAtPosition(boolean today, int position, FeedbackOrderViewHolder orderViewHolder, boolean selected) {
        // The today flag picks the list and is passed on to the holder; position indexes that list
        // in its current sort order.
        if (today)
            orderViewHolder.setOrder(true, todayOrders.get(position), selected);
        else
            orderViewHolder.setOrder(false, thisMonthOrders.get(position), selected);
    }

    @Override
    public int getOrdersCount(boolean today) {
        // Counts come from the lists as last built or sorted, so they match the indexes used by
        // the bind methods.
        return today ? todayOrders.size() : thisMonthOrders.size();
    }

    @Override
    public void sortOrders() {
        // Flips the direction, re-sorts both lists in place with a comparator that reads the new
        // flag, then redraws; status histories already attached move with their orders.
        newestToOldest = !newestToOldest;

        Comparator<OrderHistory> orderHistoryComparator = new Comparator<OrderHistory>() {
            @Override
            public int compare(OrderHistory h1, OrderHistory h2) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                    Date d1 = sdf.parse(h1.getCreatedAt());
                    Date d2 = sdf.parse(h2.getCreatedAt());

                    // For newest first the arguments are swapped, so later dates sort earlier.
                    return newestToOldest ? d2.compareTo(d1) : d1.compareTo(d2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return 0;
            }
        };

        Collections.sort(todayOrders, orderHistoryComparator);
        Collections.sort(thisMonthOrders, orderHistoryComparator);

        feedbackView.showOrders(newestToOldest, todayOrders, thisMonthOrders);
    }

    @Override
    public void selectOrder(boolean today, int position, OrderHistory order) {
        // The section is chosen by which id set holds the order, not by the today argument, and
        // position must lie inside that list; an order in neither set, or a position past the end,
        // selects nothing.
        if (todayOrderIds.contains(order.getId()) && position < todayOrders.size())
            feedbackView.selectOrder(true, position);
        else if (thisMonthOrderIds.contains(order.getId()) && position < thisMonthOrders.size())
            feedbackView.selectOrder(false, position);
    }

    @Override
    public void pickOrder(String orderId) {
        // Passes the id to the view unchanged.
        feedbackView.pickOrder(orderId);
    }

    @Override
    public void onBindTimeLineViewAtPosition(boolean today, int orderPosition, int position, FeedbackTimeLineViewHolder timeLineViewHolder) {
        // The first flag given to the holder is whether the order's sequence is at or above the
        // customer-cancelled status value; position indexes that order's statuses, which are
        // sorted by sequence.
        if (today)
            timeLineViewHolder.setTimeLine(todayOrders.get(orderPosition).getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue(), todayOrders.get(orderPosition).getStatuses().get(position));
        else
            timeLineViewHolder.setTimeLine(thisMonthOrders.get(orderPosition).getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue(), thisMonthOrders.get(orderPosition).getStatuses().get(position));
    }

    @Override
    public int getTimeLineCount(boolean today, int position) {
        // position here is an order index, and the count is the size of that order's status list
        // as filled by the status chains.
        return today ? todayOrders.get(position).getStatuses().size() : thisMonthOrders.get(position).getStatuses().size();
    }

    /*
     * FEEDBACK METHODS
     * */

    @Override
    public void getStoreFeedbackTopics(String storeId) {
        // Replaces ratings with the branch's topics read by Gson; a response without a data array
        // keeps the previous topics, while a failed request clears them.
        LocationApiCall.getInstance().getLocationFeedbackTopics(storeId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject resultObject = new JSONObject(o.toString());
                    JSONArray dataArray = resultObject.optJSONArray("data");

                    if (dataArray != null) {
                        ratings.clear();
                        ratings.addAll(new Gson().fromJson(dataArray.toString(), new TypeToken<List<Rating>>() {
                        }.getType()));
                    }

                    // The empty second argument means no validation message; submit passes a
                    // message in this slot when the comment is missing.
                    feedbackView.showRatings(ratings, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors go through onError with the message text, which clears the
                    // topics and shows an empty list.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                ratings.clear();
                feedbackView.showRatings(ratings, "");
            }
        });
    }

    @Override
    public void getOrderFeedbackTopics(String orderId) {
        // Works like the branch topic fetch but is keyed by order id; both write to the same
        // ratings list, so the response that arrives last sets the topics.
        OrdersApiCall.getInstance().getOrderFeedbackTopics(orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject resultObject = new JSONObject(o.toString());
                    JSONArray dataArray = resultObject.optJSONArray("data");

                    if (dataArray != null) {
                        ratings.clear();
                        ratings.addAll(new Gson().fromJson(dataArray.toString(), new TypeToken<List<Rating>>() {
                        }.getType()));
                    }

                    feedbackView.showRatings(ratings, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                ratings.clear();
                feedbackView.showRatings(ratings, "");
            }
        });
    }

    @Override
    public void comment(int position, String body) {
        // Sets the text on the rating at position in place; submit reads only the first rating's
        // body as the main comment.
        ratings.get(position).getAttributes().setBody(body);
    }

    @Override
    public String getComment(int position) {
        return ratings.get(position).getAttributes().getBody();
    }

    @Override
    public void rate(int position, int value) {
        // The value is stored as given; no range is checked here.
        ratings.get(position).getAttributes().setRating(value);
    }

    @Override
    public void submit(String locationId, String orderId, File image, String fullName, String emailAddress, String phoneNumber) {
        // Every field is checked even after an earlier one fails, so all error messages are set in
        // one pass, and a valid field gets an empty message.
        String comment = "";
        boolean isValid = true;

        if (fullName.isEmpty()) {
            feedbackView.showErrorFullName(CacheUtil.getInstance().getTranslations("name_required","Name is required"));
            isValid = false;
        } else {
            // A non-empty name must also pass StringUtil.isValidName, and the message passed on
            // failure asks for no numbers or special characters.
            if (StringUtil.isValidName(fullName)) {
                feedbackView.showErrorFullName("");
            } else {
                feedbackView.showErrorFullName(CacheUtil.getInstance().getTranslations("name_validation","Name fields should not accept numbers and special character."));
                isValid = false;
            }
        }

        if (emailAddress.isEmpty()) {
            feedbackView.showErrorEmailAddress(CacheUtil.getInstance().getTranslations("email_address_required"));
            isValid = false;
        } else {
            if (StringUtil.isValidEmail(emailAddress)) {
                feedbackView.showErrorEmailAddress("");
            } else {
                feedbackView.showErrorEmailAddress(CacheUtil.getInstance().getTranslations("email_address_invalid"));
                isValid = false;
            }
        }

        if (phoneNumber.isEmpty()) {
            feedbackView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_required"));
            isValid = false;
        } else {
            if (StringUtil.isValidPhoneNumber(phoneNumber)) {
                feedbackView.showErrorPhoneNumber("");
            } else {
                feedbackView.showErrorPhoneNumber(CacheUtil.getInstance().getTranslations("phone_number_invalid"));
                isValid = false;
            }
        }

        // Only the first rating's body is required and becomes the comment; with no ratings
        // loaded, the comment stays empty and this check is skipped.
        if (ratings.size() > 0) {
            comment = ratings.get(0).getAttributes().getBody();
            if (comment == null || comment.isEmpty()) {
                feedbackView.showRatings(ratings, CacheUtil.getInstance().getTranslations("feedback_required","Feedback required"));
                isValid = false;
            }
        }

        if (isValid) {
            // A non-empty locationId sends branch feedback and takes priority; otherwise a
            // non-empty orderId sends order feedback. When both are empty, valid input sends
            // nothing.
            if (!locationId.isEmpty()) {
                // The whole ratings list is sent along with the comment, so the per-topic bodies
                // and values set by comment and rate go with it; the image file goes to the call
                // separately.
                LocationFeedbackBody body = new LocationFeedbackBody(fullName, emailAddress, phoneNumber, "Branch Feedback", comment, ratings);
                LocationApiCall.getInstance().sendLocationFeedback(locationId, body, image, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        feedbackView.showSuccess(CacheUtil.getInstance().getTranslations("feedback_sent"));
                    }

                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error);

                        // Uses the same error-detail extraction as getBranches: an error object or
                        // the first entry of an error array supplies the message, and anything
                        // else falls back to the generic text.
                        if (error instanceof JSONObject) {
                            try {
                                Object detail = ((JSONObject) error).get("error");
                                String errorString = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");

                                if (detail instanceof JSONObject)
                                    errorString = ((JSONObject) detail).getString("detail");
                                else if (detail instanceof JSONArray)
                                    errorString = ((JSONArray) detail).getJSONObject(0).getString("detail");

                                feedbackView.showError(errorString);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                feedbackView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                            }
                        } else
                            feedbackView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                });
            } else if (!orderId.isEmpty()) {
                // Built from the same validated fields and ratings as the branch body, but sent to
                // the order's feedback endpoint.
                OrderFeedbackBody body = new OrderFeedbackBody(fullName, emailAddress, phoneNumber, "Order Feedback", comment, ratings);
                OrdersApiCall.getInstance().sendOrderFeedback(orderId, body, image, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        feedbackView.showSuccess(CacheUtil.getInstance().getTranslations("feedback_sent"));
                    }

                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error);
                        // Same error handling as the branch submission, so both paths show the
                        // same messages for the same server replies.
                        if (error instanceof JSONObject) {
                            try {
                                Object detail = ((JSONObject) error).get("error");
                                String errorString = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");

                                if (detail instanceof JSONObject)
                                    errorString = ((JSONObject) detail).getString("detail");
                                else if (detail instanceof JSONArray)
                                    errorString = ((JSONArray) detail).getJSONObject(0).getString("detail");

                                feedbackView.showError(errorString);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                feedbackView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                            }
                        } else
                            feedbackView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                });
            }
        }
    }
}
