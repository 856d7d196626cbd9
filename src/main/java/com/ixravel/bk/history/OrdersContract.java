/*
 * Defines the view and presenter contract for the order history screen. The presenter loads
 * orders, order details, statuses, ratings, store, address and driver location, and pushes the
 * results to the view through its show, set and update callbacks. The list adapters hold no rows
 * of their own. They ask the presenter for counts and call its onBind...AtPosition methods with
 * their holders, so the presenter owns the data behind those lists. Several calls come in
 * overloaded pairs: one form takes no argument and the other is keyed by a list position.
 */
package com.ixravel.bk.history;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.history.challenge.OrderChallenge;
import com.ixravel.bk.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.bk.history.viewholders.OrderViewHolder;
import com.ixravel.bk.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;

public interface OrdersContract {
    /**
     * Callbacks the presenter drives. showOrderStatuses is overloaded: one form takes a visibility
     * int and the other takes the status list to display.
     */
    interface View extends BaseView<Presenter>{
        void trackOrder(OrderHistory history);
        void showMessage(String message);
        void showError(String error);
        void showOrderFeedbacks(int visibility);
        void showOrderStatuses(int visibility);
        void showOrderStatuses(LinkedList<OrderStatus> orderStatuses);
        void setTimeLine(boolean isDeliveryOrder, OrderStatus orderStatus,boolean hasDriverInfo);
        void updateStatus(OrderDetails order,OrderStatus orderStatus);
        void updateOrder(int position);
        void setOrder(OrderHistory order, boolean selected);
        void setMenuItem(MenuItem menuItem);
        void showMenuItems(OrderDetails order, LinkedList<MenuItem> orderStatuses);
        void showOrder(OrderDetails order, Store store, Address address);
        void showCart();
        void cancel();
        void updateDriver(LatLng latLng);
        void showDriver(LatLng latLng, LatLng bearing);
        void showRatings(OrderStatus status, List<Rating> ratings);
        void rateOrder(String orderID);
        void showOrders(boolean refresh,LinkedList<OrderHistory> orders);
        void selectOrder(int position);
        void customerArrivedSuccess();
        void orderChallenge(OrderChallenge orderChallenge);
        void checkAppReview(String deliveryOn);
    }
    interface Presenter extends BasePresenter{
        void getIngredients(String orderID, MenuItem item);
        void getModifiers(String orderID, MenuItem item);
        void setSequence(int position);
        int getSequence();
        void getSequence(List<OrderStatus> orderStatuses );
        /**
         * Binds one timeline row. order_positon picks the order whose timeline is drawn and
         * position picks the row within it, so both must stay within the count
         * getTimeLineCount(order_position) returned.
         */
        void onBindTimeLineViewAtPosition(int order_positon, int position, TimeLineViewHolder holder,boolean hasDriverInfo);
        int getTimeLineCount(int order_position);
        void rateOrder(String orderID);
        void sendOrderFeedback(List<Rating> ratings);
        List<Rating> getRatings();
        void getOrder(String orderId, int position,boolean refresh, boolean showLoading);
        OrderDetails getOrder();
        void trackOrder(OrderHistory history);
        void getOrderStatuses();
        void getOrderStatuses(int position);
        void getOrderFeedbacks();
        void getOrderFeedbacks(int position);
        /**
         * The orders adapter calls this for each row, with isSelected true only for its currently
         * selected position.
         */
        void onBindOrderViewAtPosition(int position, OrderViewHolder holder, boolean isSelected);
        int getOrdersCount();
        boolean hasOrderFeedbacks(String orderId);
        void selectOrder(String orderID);
        void selectOrder(int position, OrderHistory order);
        /**
         * The menu-item adapter binds through this and getMenuItemsCount, so both must read the
         * same current menu list.
         */
        void onBindMenuItemViewAtPosition(int position, OrderMenuItemViewHolder holder);
        int getMenuItemsCount();
        void getStore(boolean showLoading);
        void getAddress(boolean showLoading);
        void getOrders();
        void getOrderFeedbackTopics();
        void sortOrders();
        void reorder();
        void checkReorder();
        void cancel();
        void customerArrived(String orderID);
        void unsubscribeAbly();
        void getDriver();
        void getDriverBearing();
    }
}
