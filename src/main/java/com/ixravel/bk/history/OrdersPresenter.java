package com.ixravel.bk.history;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.ably.AblyCallback;
import com.ixravel.bk.ably.Connection;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.bk.history.viewholders.OrderViewHolder;
import com.ixravel.bk.history.viewholders.TimeLineViewHolder;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CustomersApiCall;
import com.ixravel.solosdk.api.calls.LocationApiCall;
import com.ixravel.solosdk.api.calls.MenuApiCall;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.DriverData;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.requestbodies.OrderFeedbackBody;

import io.ably.lib.realtime.ChannelStateListener;
import io.ably.lib.types.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrdersPresenter implements OrdersContract.Presenter {

    /**
     * Receives every result and error message; the constructor registers this presenter on it, so
     * the view holds the presenter from the moment it is built.
     */
    private final OrdersContract.View ordersView;

    // List of orders
    private boolean newestToOldest = true;
    /**
     * Replaced by a new list on each getOrders response, success or failure, so positions handed
     * to getOrderStatuses, getOrderFeedbacks, onBindOrderViewAtPosition and the realtime row
     * refresh index whichever list is current when they run.
     */
    private LinkedList<OrderHistory> orders = new LinkedList<>();

    // Order Details
    private OrderDetails order = null;
    /**
     * Timeline for the order held in the order field; timeline callers select it by passing -1 as
     * the order position instead of a list index.
     */
    private LinkedList<OrderStatus> orderStatuses = new LinkedList<>();
    /**
     * Set by getStore from the location response, or to a fallback carrying only the order's
     * location id and name when that request fails.
     */
    private Store store = null;
    /**
     * Delivery address of the detail order, passed to showOrder as null whenever the order carries
     * no customer address id.
     */
    private Address address = null;

    // Menu Items
    private LinkedList<MenuItem> menuItems = new LinkedList<>();
    /**
     * Cursor into menuItems while a reorder runs: every step either increments it and calls
     * reorder again, or, after the last item, resets it to 0 and calls showCart, so the next
     * reorder starts at the first item.
     */
    private int menuItemsCount = 0;

    // Driver
    private Employee driver = null;

    /**
     * Realtime subscription shared by the list and detail screens; getOrders and getOrder
     * unsubscribe the previous one before registering a new callback, and unsubscribeAbly leaves
     * the reference in place.
     */
    private Connection ablyConnection = null;

    /**
     * Holds -1 until setSequence or getSequence(List) stores a value.
     */
    private int orderSequence = -1;

    /**
     * Feedback topics of the detail order; getOrderFeedbacks() writes the latest submitted rating
     * into each matching topic, and sendOrderFeedback replaces the reference with the caller's
     * list.
     */
    private List<Rating> ratings = new LinkedList<>();
    /**
     * Order id mapped to whether at least one feedback exists; cleared on every getOrders result
     * and read by hasOrderFeedbacks.
     */
    private HashMap<String, Boolean> orderRatings = new HashMap<>();

    public OrdersPresenter(OrdersContract.View ordersView) {
        this.ordersView = ordersView;
        ordersView.setPresenter(this);
    }

    /**
     * Only prepares the view, in the order translations, views, fonts; it loads no data itself.
     */
    @Override
    public void start() {
        ordersView.setupTranslations();
        ordersView.setupViews();
        ordersView.setupFonts();
    }

    /**
     * Loads the customer's orders with their included order items, sorts them by createdAt in the
     * current direction, shows them, and then resubscribes to realtime status messages for the
     * list. Any parse or request failure shows an empty list and skips the subscription.
     */
    @Override
    public void getOrders() {

        // The signed-in customer is dereferenced without a null check, so getOrders needs a
        // customer in AuthUtil.
        Customer customer = AuthUtil.getInstance().getCustomer();
        CustomersApiCall.getInstance().getOrdersInclude(customer.getId(), "1","10", new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {

                try {
                    // Building from obj.toString() accepts the response whether the listener
                    // delivers a JSONObject or JSON text; a missing data array throws and lands in
                    // the catch below, which shows an empty list.
                    JSONObject jobj = new JSONObject(obj.toString());
                    JSONArray dataJA = jobj.getJSONArray("data");

                    // A new list rather than clearing the old one, and the feedback flags are
                    // wiped, so hasOrderFeedbacks reports true for every order until
                    // getOrderFeedbacks runs for it again.
                    orders = new LinkedList<>();
                    orderRatings.clear();

                    // Parse Order History
                    for (int i = 0; i < dataJA.length(); i++) {
                        OrderHistory order = OrderHistory.parse(dataJA.getJSONObject(i));
                        orders.add(order);
                    }

                    // Parse Order-Items
                    JSONArray includedJA = jobj.optJSONArray("included");
                    // optJSONArray gives null when included is absent, and the orders are then
                    // shown without menu items.
                    if (includedJA != null) {
                        for (int i = 0; i < includedJA.length(); i++) {
                            JSONObject includedJO = includedJA.getJSONObject(i);
                            // Only order-item entries are attached; every other included type is
                            // skipped here.
                            if (includedJO.getString("type").equals("order-item")) {
                                MenuItem item = new Gson().fromJson(includedJO.toString(), new TypeToken<MenuItem>() {}.getType());
                                // An item goes to the first order whose menu item ids contain its
                                // id; the break keeps it from being attached to a second order,
                                // and an item that no order lists is dropped.
                                for (OrderHistory order : orders) {
                                    if (order.getMenuItemIds().contains(item.getId())) {
                                        // Builds a new list from the order's items plus this one
                                        // and sets it back, rather than adding to the list the
                                        // getter returned.
                                        List<MenuItem> menuItems = new ArrayList<>(order.getMenuItems());
                                        menuItems.add(item);
                                        order.setMenuItems(menuItems);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Compares createdAt values parsed as UTC. With newestToOldest true and order1
                    // older than order2, date2.compareTo(date1) is positive, so order1 sorts after
                    // order2; with the flag false the sign flips and order1 comes first.
                    Collections.sort(orders, new Comparator<OrderHistory>() {
                        @Override
                        public int compare(OrderHistory order1, OrderHistory order2) {
                            // SimpleDateFormat.parse(String) stops after the seconds field and
                            // ignores any trailing text, so fractional seconds or a zone suffix in
                            // createdAt raise no ParseException; the fixed GMT+0 zone is applied
                            // instead.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                            format.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                            Date date1;
                            Date date2;

                            try {
                                date1 = format.parse(order1.getCreatedAt());
                                date2 = format.parse(order2.getCreatedAt());

                                if (newestToOldest) {
                                    return date2.compareTo(date1);
                                } else {
                                    return date1.compareTo(date2);
                                }
                            } catch (ParseException e) {
                                // A createdAt that does not match the pattern makes the pair
                                // compare as equal instead of stopping the sort.
                                e.printStackTrace();
                                return 0;
                            }
                        }

                    });

                    // Adding Data in List
                    ordersView.showOrders(newestToOldest, orders);

                    // Drops whichever subscription is active, from an earlier load or from the
                    // detail screen, before the list registers its own callback.
                    if(ablyConnection!=null){
                        ablyConnection.unsubscribe();
                    }

                    // Subscribes on the concept id from CacheUtil; only the order-status callback
                    // does any work for the list.
                    ablyConnection = Connection.getInstance();
                    ablyConnection.init(CacheUtil.getInstance().getConcept().getId(), new AblyCallback() {
                        @Override
                        public void onAttach(ChannelStateListener.ChannelStateChange stateChange) {

                        }

                        @Override
                        public void onOrderStatusMessageReceived(Message message) {
                            // The message body's order object is matched by id, ignoring case,
                            // against the listed orders; the first match is refreshed through
                            // getOrder with statusUpdate true and its position, which rewrites
                            // that row's description and redraws it. Messages for orders not in
                            // the list are ignored, and a body that fails to parse is only logged.
                            try {
                                JSONObject js = new JSONObject(message.data.toString());
                                OrderData orderReceived = OrderData.parse(js.getJSONObject("order"));

                                for(int i = 0; i < orders.size();i++){
                                    OrderHistory order = orders.get(i);
                                    if(orderReceived.getId().equalsIgnoreCase(order.getId())){
                                        getOrder(order.getId(),i,true,false);
                                        break;
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Driver positions are not used on the list.
                        @Override
                        public void onDriverCoordinatesMessageReceived(Message message) {
                        }

                        @Override
                        public void onError(Exception exception) {

                        }
                    });

                } catch (JSONException e) {
                    // A parse failure leaves the list empty and shown, and no realtime
                    // subscription is made.
                    e.printStackTrace();
                    orders = new LinkedList<>();
                    orderRatings.clear();
                    ordersView.showOrders(newestToOldest, orders);
                }
            }

            @Override
            public void onError(Object obj) {

                // A request failure gives the same empty-list result as a parse failure.
                AppLogger.printRetrofitError(obj);
                orders = new LinkedList<>();
                orderRatings.clear();
                ordersView.showOrders(newestToOldest, orders);
            }
        });
    }

    /**
     * Fetches a listed order's statuses only when it has none yet, then in every path, whether
     * fetched, failed or skipped, continues to getOrderFeedbacks for the same position. An order
     * whose status list comes back empty is fetched again on each call.
     */
    @Override
    public void getOrderStatuses(final int orderPosition) {

        if(orders.get(orderPosition).getStatuses().size()==0) {
            OrdersApiCall.getInstance().getOrderStatuses(orders.get(orderPosition).getId(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object obj) {

                    try {

                        if (obj instanceof JSONObject) {
                            JSONArray dataJA = ((JSONObject) obj).getJSONArray("data");
                            // Cleared and refilled one status at a time, each time copying the
                            // current statuses into a new list and setting it back on the order.
                            orders.get(orderPosition).getStatuses().clear();
                            for (int i = 0; i < dataJA.length(); i++) {
                                OrderStatus status = OrderStatus.parse(dataJA.getJSONObject(i));
                                List<OrderStatus> statuses = new ArrayList<>(orders.get(orderPosition).getStatuses());
                                statuses.add(status);
                                orders.get(orderPosition).setStatuses(statuses);
                            }

                            // Ascending by sequence: statuses with sequences 3 and 1 give 3 - 1 =
                            // 2, so the one with 1 is placed first.
                            Collections.sort(orders.get(orderPosition).getStatuses(), new Comparator<OrderStatus>() {
                                @Override
                                public int compare(OrderStatus status1, OrderStatus status2) {
                                    return status1.getSequence() - status2.getSequence();
                                }
                            });

                            // The view is told only when the response is a JSONObject; any other
                            // response still reaches getOrderFeedbacks below without a redraw.
                            ordersView.showOrderStatuses(orderPosition);
                        }

                    } catch (JSONException e) {
                        // onError already calls getOrderFeedbacks, so the return keeps feedbacks
                        // from being requested twice.
                        e.printStackTrace();
                        onError(e);
                        return;
                    }

                    getOrderFeedbacks(orderPosition);
                }

                @Override
                public void onError(Object obj) {
                    AppLogger.printRetrofitError(obj.toString());
                    getOrderFeedbacks(orderPosition);
                }
            });
        }else{
            getOrderFeedbacks(orderPosition);
        }
    }

    /**
     * Records for one listed order whether any feedback exists, then asks the view to redraw that
     * order's feedback state. On failure nothing is recorded, so hasOrderFeedbacks keeps returning
     * true for that id.
     */
    @Override
    public void getOrderFeedbacks(final int orderPosition) {
        OrdersApiCall.getInstance().getOrderFeedbacks(orders.get(orderPosition).getId(), new ApiRequestListener() {
            @Override
            public void onSuccess (Object object){

                List<OrderFeedback> feedbacks = new ArrayList<>();
                try {

                    JSONObject jsonObject = new JSONObject(object.toString());
                    JSONArray data = jsonObject.optJSONArray("data");

                    if (data != null) {
                        feedbacks.addAll(new Gson().fromJson(data.toString(), new TypeToken<List<OrderFeedback>>() {}.getType()));
                    }

                    // Stores true when at least one feedback came back; a missing or empty data
                    // array stores false.
                    orderRatings.put(orders.get(orderPosition).getId(),feedbacks.size()>0);

                } catch (JSONException e) {
                    // The return stops a second showOrderFeedbacks, as onError already calls it.
                    e.printStackTrace();
                    onError(e.getMessage());
                    return;
                }
                ordersView.showOrderFeedbacks(orderPosition);
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                // A failure still redraws the row, with no flag recorded.
                ordersView.showOrderFeedbacks(orderPosition);
            }
        });
    }

    /**
     * True unless feedback was fetched for the id and found empty: an id never fetched has no
     * entry and yields true, an entry of false yields false, and an entry of true yields true.
     */
    @Override
    public boolean hasOrderFeedbacks(String id) {
      return !orderRatings.containsKey(id) || orderRatings.get(id);
    }

    /**
     * Position indexes the orders list as last built and sorted; fromNotification is handed to the
     * holder unchanged.
     */
    @Override
    public void onBindOrderViewAtPosition(int position, OrderViewHolder orderViewHolder, boolean fromNotification) {
        orderViewHolder.setOrder(orders.get(position),fromNotification);
    }

    @Override
    public int getOrdersCount() {
        return orders.size();
    }

    /**
     * Flips the direction first, since the comparator reads newestToOldest while sorting; from
     * newest-first this gives oldest-first, and the view receives the new direction with the list.
     * Statuses live on the OrderHistory objects and feedback flags are keyed by id, so both follow
     * the orders when positions change.
     */
    @Override
    public void sortOrders() {
        newestToOldest = !newestToOldest;
        Collections.sort(orders, new Comparator<OrderHistory>() {
            @Override
            public int compare(OrderHistory order1, OrderHistory order2) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                Date date1;
                Date date2;

                try {
                    date1 = format.parse(order1.getCreatedAt());
                    date2 = format.parse(order2.getCreatedAt());

                    if (newestToOldest) {
                        return date2.compareTo(date1);
                    } else {
                        return date1.compareTo(date2);
                    }
                } catch (ParseException e) {
                    // As in getOrders, unparsable dates make the pair compare as equal.
                    e.printStackTrace();
                    return 0;
                }
            }

        });

        ordersView.showOrders(newestToOldest, orders);
    }

    /**
     * Stores a sequence chosen by the caller, replacing any value found by getSequence(List).
     */
    @Override
    public void setSequence(int sequence) {
        orderSequence = sequence;
    }

    @Override
    public int getSequence() {
        return orderSequence;
    }

    /**
     * Takes the sequence of the last done status in list order, not the highest one, and -1 when
     * none is done. For done flags true, true, false on sequences 1, 2, 3 the result is 2. The
     * local variable shadows the field until the final assignment.
     */
    @Override
    public void getSequence(List<OrderStatus> statuses) {
        int orderSequence = -1;
        for(int i = 0; i < statuses.size(); i++){
            Log.e("AAAAAAA", "AAA:"+statuses.get(i).isDone() + " - " + statuses.get(i).getSequence());
            if (statuses.get(i).isDone()){
                orderSequence = statuses.get(i).getSequence();
            }
        }
        this.orderSequence = orderSequence;
    }

    /**
     * A null id or an empty list does nothing, and an id matching no order is ignored; matching
     * here is case-sensitive, unlike the realtime handler in getOrders.
     */
    @Override
    public void selectOrder(String orderId) {
        if(orderId!=null && !orders.isEmpty()){
            for(int i =0; i < orders.size();i++){
                OrderHistory order = orders.get(i);
                if(orderId.equals(order.getId())){
                    selectOrder(i,order);
                    break;
                }
            }
        }
    }

    /**
     * Starts the status and feedback requests, then selects the row in the view at once, without
     * waiting for either response.
     */
    @Override
    public void selectOrder(int orderPosition, OrderHistory order) {
        getOrderStatuses(orderPosition);
        ordersView.selectOrder(orderPosition);
    }

    /**
     * Passes the order straight to the view.
     */
    @Override
    public void trackOrder(OrderHistory order) {
        ordersView.trackOrder(order);
    }

    /**
     * Loads one order with its items, campaign promotion and challenges. With statusUpdate false
     * it rebuilds menuItems and runs the getStore chain, and when reorder is also false it
     * resubscribes to realtime updates, fetches the timeline and may fetch the driver. With
     * statusUpdate true it only refreshes status: a list row when orderPosition is 0 or more, the
     * detail screen when it is negative. Every successful response also passes order-challenge
     * entries to the view.
     */
    @Override
    public void getOrder(final String orderID, final int orderPosition, final boolean statusUpdate, final boolean reorder) {

        // Get Order Details and Order Items
        OrdersApiCall.getInstance().getOrderNew(orderID, "items,campaign.promotion,challenges.challenge", new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {

                // Stays true unless every step below completes, so a non-JSONObject response or
                // any JSONException shows the translated reorder or order-details error.
                boolean error = true;

                if (obj instanceof JSONObject) {
                    try {

                        JSONObject jobj = (JSONObject) obj;
                        JSONObject dataJO = jobj.getJSONObject("data");
                        // The shared order field is replaced in every mode, including a list-row
                        // refresh, so getStore, getAddress, getDriver and later callbacks read
                        // whichever order arrived last.
                        order = OrderDetails.parse(dataJO);

                        if(!statusUpdate){
                            if(!reorder){

                                // Only a full detail load resubscribes; the previous subscription,
                                // possibly the list's, is dropped first.
                                if(ablyConnection!=null){
                                    ablyConnection.unsubscribe();
                                }

                                ablyConnection = Connection.getInstance();
                                ablyConnection.init(CacheUtil.getInstance().getConcept().getId(), new AblyCallback() {
                                    @Override
                                    public void onAttach(ChannelStateListener.ChannelStateChange stateChange) {

                                    }

                                    @Override
                                    public void onOrderStatusMessageReceived(Message message) {
                                        // A status message reloads the detail timeline and
                                        // refetches the order with position -1, which takes the
                                        // detail status-update branch; both use the order id held
                                        // when the message arrives.
                                        getOrderStatuses();
                                        getOrder(order.getId(),-1,true,false);
                                    }

                                    @Override
                                    public void onDriverCoordinatesMessageReceived(Message message) {

                                            // Driver positions are used only while the order's
                                            // status sequence lies between DELIVERY_IN_PROGRESS
                                            // and ARRIVED_AT_CUSTOMER inclusive.
                                            OrderStatus orderStatus = order.getOrderStatus();
                                            if(orderStatus!=null && (orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                                                    orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue())){
                                                // With no driver loaded yet but a driver id on the
                                                // order, the driver is fetched and the view gets
                                                // updateDriver(null); this message's coordinates are
                                                // not used.
                                                if(driver==null && order.getDriverId()!=null && !order.getDriverId().isEmpty()){
                                                    getDriver();
                                                    ordersView.updateDriver(null);
                                                }else if(driver!=null){
                                                    try {
                                                        DriverData driverData = DriverData.parse(new JSONObject(message.data.toString()));
                                                        // Coordinates are accepted only for the order's own
                                                        // driver id, compared as text ignoring case, and
                                                        // only when both latitude and longitude are
                                                        // non-zero; a message with latitude 0.0 and any
                                                        // longitude is dropped.
                                                        if (String.valueOf(driverData.getId()).equalsIgnoreCase(order.getDriverId()) && (driverData.getLatitude() != 0.0 && driverData.getLongitude() != 0.0)) {
                                                            ordersView.updateDriver(new LatLng(driverData.getLatitude(),driverData.getLongitude()));
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                    }

                                    @Override
                                    public void onError(Exception exception) {

                                    }
                                });

                                // Requested after order has been stored, since getOrderStatuses
                                // reads its id.
                                getOrderStatuses();
                            }

                            // getJSONArray throws when included is missing, so in the non-status
                            // modes an order without it ends in the error message.
                            JSONArray includedJA = jobj.getJSONArray("included");

                            // A new list replaces the previous order's items, which reorder and
                            // the menu item binder read by position.
                            menuItems = new LinkedList<>();
                            // Save all menu items under order
                            for (int i = 0; i < includedJA.length(); i++) {
                                JSONObject obj1 = includedJA.getJSONObject(i);
                                if (obj1.getString("type").equals("order-item")) {
                                    MenuItem item = new Gson().fromJson(obj1.toString(), new TypeToken<MenuItem>() {}.getType());
                                    menuItems.add(item);
                                }
                            }

                            // Save modifier details under items ordered
                            for (MenuItem item : menuItems) {
                                // Second pass, per item, over every included entry: each modifier
                                // or ingredient whose id the item lists is attached to it, so an
                                // entry listed by two items is attached to both, and each such
                                // entry is parsed again for every item.
                                for (int i = 0; i < includedJA.length(); i++) {
                                    JSONObject obj1 = includedJA.getJSONObject(i);
                                    if (obj1.getString("type").equals("modifier")) {
                                        ModifierItem modifierItem = new Gson().fromJson(obj1.toString(), new TypeToken<ModifierItem>() {}.getType());
                                        if (item.getModifierItemsIds().contains(modifierItem.getId())) {
                                            List<ModifierItem> modifiers = new ArrayList<>(item.getModifierItems());
                                            modifiers.add(modifierItem);
                                            item.setModifierItems(modifiers);
                                        }
                                    } else if (obj1.getString("type").equals("item-ingredient")) {
                                        Ingredient ingredient = new Gson().fromJson(obj1.toString(), new TypeToken<Ingredient>() {}.getType());
                                        if (item.getIngredientsIds().contains(ingredient.getId())) {
                                            // Attached ingredients are marked not selected before
                                            // being stored on the item.
                                            ingredient.getAttributes().setSelected(false);
                                            List<Ingredient> ingredients = new ArrayList<>(item.getIngredients());
                                            ingredients.add(ingredient);
                                            item.setIngredients(ingredients);
                                        }
                                    }
                                }
                            }

                            // getStore continues to getAddress when the order has an address id,
                            // then to showOrder or, with reorder true, to checkReorder.
                            address = null;
                            getStore(reorder);

                            // A reorder leaves driver as it was; only a full detail load clears
                            // it.
                            if(!reorder){
                                driver = null;
                                // The driver is fetched again for each newly loaded order, and
                                // only inside the delivery range.
                                if(driver==null && (order.getOrderStatus()!=null && (order.getOrderStatus().getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                                        order.getOrderStatus().getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()))){
                                    getDriver();
                                }
                            }

                        }else{
                            // A list-row refresh copies the latest status description onto that
                            // row and redraws it; menuItems, store and the subscription are left
                            // alone.
                            if(orderPosition>=0){
                                OrderStatus orderStatus = order.getOrderStatus();
                                orders.get(orderPosition).setDescription(orderStatus.getDescription());
                                ordersView.updateOrder(orderPosition);
                            }else{
                                // A detail refresh updates the status, fetches the driver when
                                // none is loaded and the status has entered the delivery range,
                                // and redraws the ratings already held.
                                ordersView.updateStatus(order,order.getOrderStatus());
                                if(driver==null && (order.getOrderStatus()!=null && (order.getOrderStatus().getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                                        order.getOrderStatus().getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()))){
                                    getDriver();
                                }
                                ordersView.showRatings(order.getOrderStatus(),ratings);
                            }
                        }

                        // Challenges are read in every mode. In the status-update modes this is
                        // the first read of included, so a response without it throws here and the
                        // error message is shown.
                        JSONArray included = jobj.getJSONArray("included");
                        for(int i = 0; i < included.length(); i++) {
                            // Each entry has its own try, so one malformed challenge is logged and
                            // skipped without stopping the others or setting the error.
                            try {
                                JSONObject obj1 = included.getJSONObject(i);
                                if (obj1.getString("type").equals("order-challenge")){
                                    OrderChallenge challenge = new Gson().fromJson(obj1.toString(),OrderChallenge.class);
                                    Log.e("ADADADADA","ADADD:" + new Gson().toJson(challenge));
                                    ordersView.orderChallenge(challenge);
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }

                        // Reached only when every step above succeeded.
                        error = false;

                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }

                if (error) {
                    ordersView.showError(CacheUtil.getInstance().getTranslations(reorder ? "reorder_error" : "retrieving_order_details_error"));
                }
            }

            // Shows the server's detail text when the error body carries one, from an error object
            // directly or from the first element of an error array. Otherwise, including non-JSON
            // bodies or a missing detail, the translated reorder or order-details message is
            // shown.
            @Override
            public void onError(Object obj) {

                AppLogger.printRetrofitError(obj);
                boolean error = true;
                String errorMessage = "";

                if (obj instanceof JSONObject) {
                    try {
                        JSONObject jsonObject = (JSONObject) obj;

                        Object errorObj = jsonObject.get("error");
                        errorMessage = CacheUtil.getInstance().getTranslations(reorder ? "reorder_error" : "retrieving_order_details_error");

                        if (errorObj instanceof JSONObject) {
                            errorMessage = ((JSONObject) errorObj).getString("detail");
                            error = false;
                        } else if (errorObj instanceof JSONArray) {
                            errorMessage = ((JSONArray) errorObj).getJSONObject(0).getString("detail");
                            error = false;
                        }
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }

                if (error) {
                    ordersView.showError(CacheUtil.getInstance().getTranslations(reorder ? "reorder_error" : "retrieving_order_details_error"));
                } else {
                    ordersView.showError(errorMessage);
                }
            }
        });
    }

    /**
     * Loads the store of the detail order, then hands off to getAddress when the order has an
     * address id, or ends the chain by showing the order or, for a reorder, calling checkReorder.
     * A failed or unparsable response still continues the chain with a fallback store.
     */
    @Override
    public void getStore(boolean reorder) {
        LocationApiCall.getInstance().getStoreDetails(String.valueOf(order.getLocationId()), new ApiRequestListener() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof JSONObject) {
                    try {
                        JSONObject dataJO = ((JSONObject) o).getJSONObject("data");
                        store = Store.parseStore(dataJO);

                        // With no address id the fetch is skipped and the address field stays
                        // null, as getOrder clears it before this chain.
                        if (!order.getCustomerAddressId().isEmpty()) {
                            getAddress(reorder);
                        } else {
                            if(!reorder){
                                ordersView.showOrder(order, store, address);
                                ordersView.showMenuItems(order, menuItems);
                            }else{
                                checkReorder();
                            }
                        }

                    } catch (JSONException e) {
                        // Parse failures and non-JSONObject responses go through onError, so they
                        // also get the fallback store and the chain continues.
                        e.printStackTrace();
                        onError("");
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onError(Object obj) {

                AppLogger.printRetrofitError(obj);

                // Fallback built from the order itself, holding only the location id and name.
                store = new Store();
                store.setId(String.valueOf(order.getLocationId()));
                store.getAttributes().setName(order.getLocationName());
                if (!order.getCustomerAddressId().isEmpty()) {
                    getAddress(reorder);
                } else {
                    if(!reorder){
                        ordersView.showOrder(order, store, address);
                        ordersView.showMenuItems(order, menuItems);
                    }else{
                        checkReorder();
                    }
                }
            }
        });
    }

    /**
     * Loads the order's delivery address and then shows the order or, for a reorder, runs
     * checkReorder. Unlike getStore, a failure here shows an error and ends the chain, so a
     * reorder stops before checkReorder.
     */
    @Override
    public void getAddress(boolean reorder) {

        CustomersApiCall.getInstance().getCustomerAddress(AuthUtil.getInstance().getCustomer().getId(), order.getCustomerAddressId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {

                boolean error = true;

                if (obj instanceof JSONObject) {
                    try {
                        // A missing data object throws before anything is shown, leaving error
                        // true.
                        JSONObject dataJO = ((JSONObject) obj).getJSONObject("data");
                        address = Address.parseAddress(dataJO);
                        if(!reorder){
                            ordersView.showOrder(order, store, address);
                            ordersView.showMenuItems(order, menuItems);
                        }else{
                            checkReorder();
                        }
                        error = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (error) {
                    ordersView.showError(CacheUtil.getInstance().getTranslations(reorder ? "reorder_error" : "retrieving_order_details_error"));
                }
            }

            @Override
            public void onError(Object obj) {

                AppLogger.printRetrofitError(obj);
                // Same message choice as in onSuccess: the order-details error for a normal load,
                // the reorder error for a reorder.
                ordersView.showError(CacheUtil.getInstance().getTranslations(!reorder ? "retrieving_order_details_error" : "reorder_error"));
            }
        });
    }

    /**
     * Fetches the detail order's timeline, replacing orderStatuses and sorting it by ascending
     * sequence before showing it. A failure shows an empty timeline; a response that is not a
     * JSONObject changes nothing.
     */
    @Override
    public void getOrderStatuses() {

        OrdersApiCall.getInstance().getOrderStatuses(order.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {

                try {

                    if (obj instanceof JSONObject) {
                        JSONArray dataJA = ((JSONObject) obj).getJSONArray("data");

                        // Cleared and refilled in place, so the list instance passed to
                        // showOrderStatuses stays the same across reloads.
                        orderStatuses.clear();
                        for (int i = 0; i < dataJA.length(); i++) {
                            OrderStatus status = OrderStatus.parse(dataJA.getJSONObject(i));
                            orderStatuses.add(status);
                        }

                        Collections.sort(orderStatuses, new Comparator<OrderStatus>() {
                            @Override
                            public int compare(OrderStatus status1, OrderStatus status2) {
                                return status1.getSequence() - status2.getSequence();
                            }
                        });

                        ordersView.showOrderStatuses(orderStatuses);
                    }

                } catch (JSONException e) {
                    // A parse failure is handled as a request failure: the timeline is cleared and
                    // shown empty.
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Object obj) {
                AppLogger.printRetrofitError(obj.toString());
                orderStatuses.clear();
                ordersView.showOrderStatuses(orderStatuses);
            }
        });
    }

    /**
     * Position -1 binds the detail timeline, any other value a listed order's statuses. The first
     * flag is whether that order's sequence is at or beyond CANCELLED_BY_CUSTOMER's value; in the
     * detail case it is read from the order's current status, which must be non-null.
     */
    @Override
    public void onBindTimeLineViewAtPosition(int orderPosition, int position, TimeLineViewHolder timeLineViewHolder, boolean noDriver) {

        if(orderPosition==-1){
            timeLineViewHolder.setTimeLine(order.getOrderStatus().getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue(), orderStatuses.get(position), noDriver);
        }else{
            timeLineViewHolder.setTimeLine((orders.get(orderPosition)).getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue(), (orders.get(orderPosition).getStatuses().get(position)), noDriver);
        }
    }

    /**
     * Uses the same -1 selector as onBindTimeLineViewAtPosition, so count and binding read the
     * same list.
     */
    @Override
    public int getTimeLineCount(int orderPosition) {
        if(orderPosition==-1){
            return orderStatuses.size();
        }
        return orders.get(orderPosition).getStatuses().size();
    }

    /**
     * Position indexes menuItems from the last getOrder that rebuilt it.
     */
    @Override
    public void onBindMenuItemViewAtPosition(int position, OrderMenuItemViewHolder orderMenuViewHolder) {
        orderMenuViewHolder.setMenuItem(menuItems.get(position));
    }

    @Override
    public int getMenuItemsCount() {
        return menuItems.size();
    }

    /**
     * Null until a getOrder response has been parsed.
     */
    @Override
    public OrderDetails getOrder() {
        return order;
    }


    /**
     * Requests the order's staff and keeps each one whose roles contain driver, fetching its
     * position right away. The loop has no break, so with several drivers each triggers
     * getDriverBearing and the last one stays in driver. A failed request leaves driver unchanged.
     */
    @Override
    public void getDriver() {

        OrdersApiCall.getInstance().getDriver(order.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {

                if (object instanceof JSONObject) {
                    try {
                        JSONArray dataJA = ((JSONObject) object).getJSONArray("data");
                        for(int i=0; i<dataJA.length();i++){
                            Employee employee = Employee.parse(dataJA.getJSONObject(i));
                            if(employee.getRoles().contains("driver")){
                                driver = employee;
                                getDriverBearing();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
            }
        });
    }

    /**
     * Posts an order-status change to customer-arrived for the given id, which need not be the
     * loaded detail order. Any failure shows the generic retry message without reading the error
     * body.
     */
    @Override
    public void customerArrived(String orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order-status","customer-arrived");
        OrdersApiCall.getInstance().updateOrderStatus(orderId, jsonObject, new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                ordersView.customerArrivedSuccess();
            }

            @Override
            public void onError(Object object) {
               ordersView.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
            }
        });
    }

    /**
     * Fetches the loaded driver's position and shows it together with the customer location;
     * driver must be set. Any failure while reading the response, including missing lat or long
     * keys, is only logged.
     */
    @Override
    public void getDriverBearing() {

        OrdersApiCall.getInstance().getDriverBearing(driver.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    JSONObject attributes = jsonObject.getJSONObject("data").getJSONObject("attributes");

                    // The customer location comes from the loaded order, the driver's from the lat
                    // and long attributes of the response.
                    LatLng customerLoc = new LatLng(order.getCustomerLat(), order.getCustomerLng());
                    LatLng driverLoc = new LatLng(attributes.getDouble("lat"), attributes.getDouble("long"));

                    ordersView.showDriver(customerLoc, driverLoc);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);

            }
        });
    }

    /**
     * Does nothing if no subscription was made; the reference is kept, so a later getOrders or
     * getOrder unsubscribes it again before resubscribing.
     */
    @Override
    public void unsubscribeAbly(){
        if(ablyConnection!=null){
            ablyConnection.unsubscribe();
        }
    }

    /**
     * Loads the feedback topics of the detail order into ratings and then calls
     * getOrderFeedbacks() to fill in the last submitted values. Does nothing until an order is
     * loaded; on failure the view gets an empty topic list.
     */
    @Override
    public void getOrderFeedbackTopics() {
        if(order!=null){
            OrdersApiCall.getInstance().getOrderFeedbackTopics(order.getId(), new ApiRequestListener() {
                @Override
                public void onSuccess (Object object){

                    // Cleared before parsing, so a parse failure leaves no topics from a previous
                    // order. Clearing acts on whatever list ratings points at, including one
                    // handed to sendOrderFeedback.
                    ratings.clear();
                    try {

                        JSONObject jsonObject = new JSONObject(object.toString());
                        JSONArray data = jsonObject.optJSONArray("data");

                        if (data != null) {
                            ratings.addAll(new Gson().fromJson(data.toString(), new TypeToken<List<Rating>>() {}.getType()));
                        }

                        getOrderFeedbacks();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e.getMessage());
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);

                    ratings.clear();
                    ordersView.showRatings(order.getOrderStatus(), ratings);

                }
            });
        }
    }

    /**
     * Merges the last feedback returned for the detail order into the topics in ratings, then
     * shows them; the view gets the topics in every case, with values only when a feedback was
     * found.
     */
    @Override
    public void getOrderFeedbacks() {
        OrdersApiCall.getInstance().getOrderFeedbacks(order.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess (Object object){
                try {

                    JSONObject jsonObject = new JSONObject(object.toString());
                    JSONArray data = jsonObject.optJSONArray("data");
                    JSONArray included = jsonObject.optJSONArray("included");

                    List<OrderFeedback> feedbacks = new ArrayList<>();
                    if (data != null) {
                        feedbacks.addAll(new Gson().fromJson(data.toString(), new TypeToken<List<OrderFeedback>>() {}.getType()));
                    }

                    if(feedbacks.size()>0){
                        // Only the last element of data is used, in the order the server returned
                        // them.
                        OrderFeedback feedback = feedbacks.get(feedbacks.size()-1);
                        if(included!=null){
                            // Every included entry is parsed as a Rating; those whose id the
                            // feedback lists copy their value onto the first topic whose name
                            // equals their topic, ignoring case. An entry with topic "taste" and
                            // rating 4 sets 4 on a topic named "Taste".
                            for(int i =0; i < included.length();i++){
                                String jo = included.getJSONObject(i).toString();
                                Rating rating = new Gson().fromJson(jo,new TypeToken<Rating>() {}.getType());

                                if(feedback.getRatingIds().contains(rating.getId())){
                                    for(Rating rate: ratings){
                                        if(rating.getAttributes().getTopic().equalsIgnoreCase(rate.getAttributes().getName())){
                                            rate.getAttributes().setRating(rating.getAttributes().getRating());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ordersView.showRatings(order.getOrderStatus(), ratings);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure falls back to onError, which still shows the topics as they
                    // are.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                ordersView.showRatings(order.getOrderStatus(), ratings);
            }
        });
    }

    /**
     * Returns the field's list itself; topic reloads clear and refill it in place, while
     * sendOrderFeedback swaps in another list.
     */
    @Override
    public List<Rating> getRatings() {
        return ratings;
    }

    /**
     * Sends the given ratings as the detail order's feedback with the customer's name, email and
     * mobile. The field now refers to the caller's list, so later changes through either reference
     * are seen by both. Success shows the translated confirmation; failure shows the server's
     * detail text when present.
     */
    @Override
    public void sendOrderFeedback(List<Rating> ratings) {

        this.ratings = ratings;


        Customer customer = AuthUtil.getInstance().getCustomer();

        // First and last name joined with one space; a null part appears as the text null, as Java
        // string concatenation does.
        String customerName = customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName();
        String customerEmail = customer.getAttributes().getEmail();
        String customerPhone = customer.getAttributes().getMobile();

        OrderFeedbackBody body = new OrderFeedbackBody(
                customerName,
                customerEmail,
                customerPhone,
                "Order Feedback",
                "Order Feedback",
                this.ratings
        );

        OrdersApiCall.getInstance().sendOrderFeedback(
                order.getId(),
                body,
                null,
                new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {

                ordersView.showMessage(CacheUtil.getInstance().getTranslations("order_rating_sent"));
            }

            @Override
            public void onError(Object object) {

                AppLogger.printRetrofitError(object);

                // A detail from an error object, or from the first element of an error array,
                // replaces the generic retry message; any other error value keeps it.
                if (object instanceof JSONObject) {
                    try {

                        JSONObject jsonObject = (JSONObject) object;
                        Object errorObj = jsonObject.get("error");
                        String errorMsg = CacheUtil.getInstance()
                                .getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");

                        if (errorObj instanceof JSONObject) {
                            errorMsg = ((JSONObject) errorObj).getString("detail");

                        } else if (errorObj instanceof JSONArray) {
                            errorMsg = ((JSONArray) errorObj).getJSONObject(0).getString("detail");
                        }


                        ordersView.showError(errorMsg);
                    } catch (JSONException je) {
                        // A body that cannot be read, or one that is not JSON, shows the
                        // order-details error text instead.
                        je.printStackTrace();

                        ordersView.showError(CacheUtil.getInstance().getTranslations("retrieving_order_details_error"));
                    }
                } else {
                    ordersView.showError(CacheUtil.getInstance().getTranslations("retrieving_order_details_error"));
                }
            }
        });
    }



    /**
     * Cancels the loaded detail order; success shows the translated confirmation and tells the
     * view, while any failure shows the not-allowed message whatever the cause.
     */
    @Override
    public void cancel() {
        OrdersApiCall.getInstance().cancelOrder(order.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                ordersView.showMessage(CacheUtil.getInstance().getTranslations("order_cancelled"));
                ordersView.cancel();
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                ordersView.showMessage(CacheUtil.getInstance().getTranslations("cancel_order_not_allowed"));

            }
        });
    }

    /**
     * Refetches the order and scans its included entries; the first inactive order item, or
     * modifier group, modifier or ingredient with enabled equal to 0, stops the scan and fails the
     * check. If all pass, reorder starts adding items to the cart; otherwise the translated
     * reorder error is shown and nothing is added.
     */
    @Override
    public void checkReorder() {
        OrdersApiCall.getInstance().getOrder(order.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONArray jsonArray = ((JSONObject) o).getJSONArray("included");
                    boolean inStock = true;
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Entry types are compared ignoring case; types not listed below never
                        // block a reorder.
                        String type = jsonObject.getString("type");
                        if(type.equalsIgnoreCase("order-item")){
                            MenuItem menuItem = new Gson().fromJson(jsonObject.toString(),new TypeToken<MenuItem>() {}.getType());
                            if(!menuItem.getAttributes().isActive()){
                                inStock = false;
                                break;
                            }
                        }else if(type.equalsIgnoreCase("modifier-group")){
                            ModifierGroup modifierGroup = new Gson().fromJson(jsonObject.toString(),new TypeToken<ModifierGroup>() {}.getType());
                            if(modifierGroup.getAttributes().getEnabled() == 0){
                                inStock = false;
                                break;
                            }
                        }else if(type.equalsIgnoreCase("modifier")){
                            ModifierItem modifierItem = new Gson().fromJson(jsonObject.toString(),new TypeToken<ModifierItem>() {}.getType());
                            if(modifierItem.getAttributes().getEnabled() == 0){
                                inStock = false;
                                break;
                            }
                        }else if(type.equalsIgnoreCase("item-ingredient")){
                            Ingredient ingredient = new Gson().fromJson(jsonObject.toString(),new TypeToken<Ingredient>() {}.getType());
                            if(ingredient.getAttributes().getEnabled() == 0){
                                inStock = false;
                                break;
                            }
                        }
                    }

                    if(inStock){
                        // reorder reads menuItemsCount as it stands, which is 0 unless a reorder
                        // chain is still running.
                        reorder();
                    }else{
                        onError("");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onError("");
                }
            }

            @Override
            public void onError(Object obj) {
                AppLogger.printRetrofitError(obj.toString());
                // Reached for both request failures and failed stock checks, passing the fallback
                // text along with the key.
                ordersView.showError(CacheUtil.getInstance().getTranslations("reorder_error","Some items are no longer available in this order."));
            }
        });
    }

    /**
     * Adds menuItems.get(menuItemsCount) to the cart through getModifiers and getIngredients,
     * skipping promo items, and each step moves the cursor on until showCart. menuItems must not
     * be empty, since the current item is read without a size check.
     */
    @Override
    public void reorder() {

        String menuCategoryId = "";
        boolean found = false;
        // Finds the menu category whose item ids contain this item: found is tested at the top of
        // the next pass, so menuCategoryId keeps the key where it turned true. With keys A, B, C
        // in iteration order and the item in B, the passes give A, then B with found true, then a
        // break, leaving B. With no match the last key is kept, and an empty map leaves it as the
        // empty string.
        for(String menuCategory: CacheUtil.getInstance().getMenuCategories().keySet()){
            if(found){
                break;
            }
            found = CacheUtil.getInstance().getMenuCategories().get(menuCategory).second.contains(String.valueOf(menuItems.get(menuItemsCount).getAttributes().getItemId()));
            menuCategoryId = menuCategory;
        }

        // Promo items are never added to the cart; they only advance the cursor, and consecutive
        // promo items recurse synchronously, one call per item.
        if(menuItems.get(menuItemsCount).isPromo()){
            menuItemsCount++;
            if(menuItemsCount < menuItems.size()){
                reorder();
            }else{
                menuItemsCount = 0;
                ordersView.showCart();
            }
        }else{

            // Effectively final copy for use inside the callback.
            String finalMenuCategoryId = menuCategoryId;
            // Requests the item's current details from the cached menu by the ordered item's item
            // id.
            MenuApiCall.getInstance().getItemDetailsIncludeLocations(CacheUtil.getInstance().getMenuId(), String.valueOf(menuItems.get(menuItemsCount).getAttributes().getItemId()), new ApiRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        JSONArray data = new JSONObject(object.toString()).getJSONArray("data");
                        if(data.length() > 0){
                            // Only the first match is used; it takes the ordered quantity before
                            // the modifier step.
                            MenuItem menuItem = new Gson().fromJson(data.getJSONObject(0).toString(), MenuItem.class);
                            menuItem.getAttributes().setQuantity(menuItems.get(menuItemsCount).getAttributes().getQuantity());
                            menuItem.toCdn();
                            // Passes on the category found above, which is the last key tried when
                            // no category listed the item.
                            getModifiers(finalMenuCategoryId, menuItem);
                        }else{
                            // No match skips this item through onError, which advances the cursor.
                            onError("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }

                @Override
                public void onError(Object object) {
                    // Any failure skips the item and moves to the next, or ends with showCart
                    // after the last.
                    AppLogger.printRetrofitError(object);
                    menuItemsCount++;
                    if(menuItemsCount < menuItems.size()){
                        reorder();
                    }else{
                        menuItemsCount = 0;
                        ordersView.showCart();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the fetched item's sizes and option groups from the menu's modifier groups, applies
     * default selections, then re-selects the modifiers of the ordered item and sets group
     * visibility, before continuing to getIngredients. A failure skips the item as in reorder.
     */
    @Override
    public void getModifiers(final String menuCategoryId, final MenuItem menuItem) {
        MenuApiCall.getInstance().getModifierGroups(CacheUtil.getInstance().getMenuId(), menuCategoryId, menuItem.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject json = new JSONObject(object.toString());
                    LinkedList<ModifierGroup> modifierGroups = new Gson().fromJson(json.getJSONArray("data").toString(), new TypeToken<LinkedList<ModifierGroup>>() {}.getType());
                    for (ModifierGroup modifierGroup : modifierGroups) {
                        // Code, type and label are trimmed and lowercased, with null read as the
                        // empty string, so any of them equal to sizes marks a size group.
                        String code = modifierGroup.getAttributes().getCode() != null ? modifierGroup.getAttributes().getCode().trim().toLowerCase() : "";
                        String type = modifierGroup.getAttributes().getType() != null ? modifierGroup.getAttributes().getType().trim().toLowerCase() : "";
                        String label = modifierGroup.getAttributes().getLabel() != null ? modifierGroup.getAttributes().getLabel().trim().toLowerCase() : "";
                        // Only the first matching group becomes sizes: once set, the sizes group
                        // has type SIZES, so later matches fall to the options branch.
                        if (menuItem.getSizes().getType() == ModifierGroupType.OPTIONS && (code.equals("sizes") || type.equals("sizes") || label.equals("sizes"))) {
                            modifierGroup.setType(ModifierGroupType.SIZES);
                            menuItem.setSizes(modifierGroup);
                        } else {
                            modifierGroup.setType(ModifierGroupType.OPTIONS);
                            List<ModifierGroup> modifier = new ArrayList<>(menuItem.getModifierGroups());
                            modifier.add(modifierGroup);
                            menuItem.setModifierGroups(modifier);
                        }
                    }

                    // Without an included array no modifier items are attached here and no
                    // defaults are set.
                    if (json.has("included")) {
                        LinkedList<ModifierItem> modifierItems = new Gson().fromJson(json.getJSONArray("included").toString(), new TypeToken<LinkedList<ModifierItem>>() {}.getType());
                        for (ModifierItem modifierItem : modifierItems) {
                            // A modifier in the sizes group's id list goes there; otherwise it
                            // goes to the first option group listing it, and one listed by none is
                            // dropped.
                            if (menuItem.getSizes().getModifierItemsIds().contains(modifierItem.getId())) {
                                List<ModifierItem> modifier = new ArrayList<>(menuItem.getSizes().getModifierItems());
                                modifier.add(modifierItem);
                                menuItem.getSizes().setModifierItems(modifier);
                            } else {
                                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                                    if (modifierGroup.getModifierItemsIds().contains(modifierItem.getId())) {
                                        List<ModifierItem> modifier = new ArrayList<>(modifierGroup.getModifierItems());
                                        modifier.add(modifierItem);
                                        modifierGroup.setModifierItems(modifier);
                                        break;
                                    }
                                }
                            }
                        }

                        // By default the first size is selected.
                        if (menuItem.getSizes().getModifierItems().size() > 0) {
                            menuItem.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);
                        }

                        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                            if (modifierGroup.getModifierItems().size() > 0) {
                                // By default the first minimum items of each group are selected,
                                // capped at the group's size: a minimum of 2 with 3 items selects
                                // items 0 and 1, and a minimum of 4 with 3 items selects all
                                // three.
                                for (int i = 0; i < modifierGroup.getAttributes().getMinimum(); i++) {
                                    if (i < modifierGroup.getModifierItems().size()) {
                                        modifierGroup.getModifierItems().get(i).getAttributes().setSelected(true);
                                    }
                                }
                            }
                        }
                    }

                    // Groups with no items are removed and the rest sorted by ascending display
                    // order; with display orders 5 and 2, 5 - 2 = 3 places the group with 2 first.
                    LinkedList<ModifierGroup> displayedModifierGroups = new LinkedList<>();
                    for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                        if (modifierGroup.getModifierItems().size() > 0) {
                            displayedModifierGroups.add(modifierGroup);
                        }
                    }

                    Collections.sort(displayedModifierGroups, new Comparator<ModifierGroup>() {
                        @Override
                        public int compare(ModifierGroup modifierGroup1, ModifierGroup modifierGroup2) {
                            return modifierGroup1.getAttributes().getDisplayOrder() - modifierGroup2.getAttributes().getDisplayOrder();
                        }
                    });

                    // Only the non-empty, sorted groups stay on the item, so re-selection and
                    // visibility below see just those.
                    menuItem.setModifierGroups(displayedModifierGroups);

                    // Ids come from the attributes of the ordered item's modifiers and are matched
                    // against the ids of the fetched modifiers.
                    List<ModifierItem> selectedItems = menuItems.get(menuItemsCount).getModifierItems();
                    Set<String> modifierIds = new HashSet<>();
                    for (ModifierItem modifierItem : selectedItems) {
                        modifierIds.add(modifierItem.getAttributes().getId());
                    }

                    // Matching sizes are selected and take the ordered quantity; nothing is
                    // unselected, so a default selection made above stays selected alongside them.
                    for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                        if (modifierIds.contains(modifierItem.getId())) {
                            modifierItem.getAttributes().setSelected(true);
                            for (ModifierItem selectedItem : selectedItems) {
                                if (selectedItem.getAttributes().getId().equalsIgnoreCase(modifierItem.getId())) {
                                    modifierItem.getAttributes().setQuantity(selectedItem.getAttributes().getQuantity());
                                    break;
                                }
                            }

                        }
                    }
                    // The same re-selection for every option group.
                    for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                            if (modifierIds.contains(modifierItem.getId())) {
                                modifierItem.getAttributes().setSelected(true);
                                for (ModifierItem selectedItem : selectedItems) {
                                    if (selectedItem.getAttributes().getId().equalsIgnoreCase(modifierItem.getId())) {
                                        modifierItem.getAttributes().setQuantity(selectedItem.getAttributes().getQuantity());
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Only a group's first visibility rule is applied. When it targets another
                    // modifier group by id with targetIs selected, the group's initial value
                    // becomes hidden if that target has no selected item and is set to the empty
                    // string otherwise; the scan stops at the first target group whatever targetIs
                    // holds.
                    for (ModifierGroup group : menuItem.getModifierGroups()) {

                        VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                        if (visibilityConfig != null) {

                            List<VisibilityConfigRule> rules = visibilityConfig.getRules();
                            if (rules != null && rules.size() > 0) {
                                VisibilityConfigRule rule = rules.get(0);
                                if (rule.getTargetType() != null) {
                                    if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                                            if (!group.getId().equals(modifierGroup.getId()) && rule.getTargetId().equals(modifierGroup.getId())) {
                                                if (rule.getTargetIs() != null) {
                                                    if (rule.getTargetIs().equalsIgnoreCase("selected")) {

                                                        int selectedCount = 0;
                                                        for (ModifierItem item : modifierGroup.getModifierItems()) {
                                                            if (item.getAttributes().isSelected()) {
                                                                selectedCount++;
                                                            }
                                                        }

                                                        if (selectedCount > 0) {
                                                            group.getAttributes().getVisibilityConfig().setInitialValue("");
                                                        } else {
                                                            group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Continues the chain with the same category id and the item built so far.
                    getIngredients(menuCategoryId, menuItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Object object) {
                AppLogger.printRetrofitError(object);
                menuItemsCount++;
                if(menuItemsCount < menuItems.size()){
                    reorder();
                }else{
                    menuItemsCount = 0;
                    ordersView.showCart();
                }

            }
        });
    }

    /**
     * Loads the item's ingredients in the category, marks those listed on the ordered item as not
     * selected, and adds the item to the cart unless the cached order store is among its disabled
     * stores. It then advances the cursor: the next item goes to reorder, and after the last one
     * the cursor is reset to 0 and showCart is called. Failures skip the item the same way.
     */
    @Override
    public void getIngredients(String menuCategoryId, MenuItem menuItem) {
        MenuApiCall.getInstance().getCategoryItemIngredients(CacheUtil.getInstance().getMenuId(), menuCategoryId, menuItem.getId(), "1", new ApiRequestListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    LinkedList<Ingredient> ingredients = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<LinkedList<Ingredient>>() {}.getType());
                    // Ingredient ids come from the ordered item; matching fetched ingredients are
                    // set not selected and the rest keep their parsed state.
                    Set<String> ingredientIds = menuItems.get(menuItemsCount).getIngredientsIds();
                    for (Ingredient ingredient : ingredients) {
                        if (ingredientIds.contains(ingredient.getId())) {
                            ingredient.getAttributes().setSelected(false);
                        }
                    }
                    menuItem.setIngredients(ingredients);

                    boolean addToCart = true;
                    // With no cached order store the disabled-store check is skipped and the item
                    // is always added.
                    Store store = CacheUtil.getInstance().getOrderStore();
                    if (store!=null){
                        if(menuItem.getDisabledStores().containsKey(store.getId())){
                            addToCart = false;
                        }
                    }

                    if(addToCart){
                        // The item is flagged as a reorder before it goes into the cart.
                        menuItem.getAttributes().setReorder(true);
                        // Quantity is read before adding, so 0 means the cart was empty and this
                        // item starts it; only then is setCartExpiry called.
                        int quantity = CacheUtil.getInstance().getCartQuantity();
                        CacheUtil.getInstance().addToCart(menuItem);
                        if (quantity == 0) {
                            ordersView.setCartExpiry();
                        }
                    }

                    menuItemsCount++;
                    if(menuItemsCount < menuItems.size()){
                        reorder();
                    }else{
                        menuItemsCount = 0;
                        ordersView.showCart();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Object object) {

                AppLogger.printRetrofitError(object);

                menuItemsCount++;
                if(menuItemsCount < menuItems.size()){
                    reorder();
                }else{
                    menuItemsCount = 0;
                    ordersView.showCart();
                }
            }
        });
    }

    /**
     * Resets the cached feedback image before asking the view to open rating for the given order.
     */
    @Override
    public void rateOrder(String orderId){
        CacheUtil.getInstance().setFeedbackImage("");
        ordersView.rateOrder(orderId);
    }
}
