/*
 * Pairs the payment screen's view and presenter as two interfaces, built on the shared BaseView
 * and BasePresenter types. The view side takes display calls: map and addresses, tax and price
 * totals, schedule time, payment types, errors, and entry points for each payment flow. The
 * presenter side computes totals, builds and validates the order, sends or schedules it, and
 * checks each payment flow's result. Implementations are passed to each other through the base
 * types, and the view acts only on what the presenter calls.
 */
package com.ixravel.bk.payment;

import android.location.Geocoder;
import android.util.Pair;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonObject;
import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.mpgs.Payment;
import com.ixravel.bk.summary.OrderSummaryMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public interface PaymentContract {

    /**
     * Calls the presenter makes on the screen; the handle and initialize methods start payment
     * steps with the order id, token, total or URL they are given.
     */
    public interface View extends BaseView<Presenter> {

        void sendOrder();

        void updateMap(OrderType orderType, LatLng storeLatLng, LatLng addressLatLng, LatLngBounds latLngBounds);

        void setStartName(String name);

        void setEndName(String name);

        void setStartAddress(String address);

        void setEndAddress(String address);

        void setTax(boolean isFlat, String code, double rate);

        /**
         * The four amounts arrive already computed as doubles; this method formats nothing itself.
         */
        void setPriceDetails(double subtotal, double tip, double tax, double total);

        void setMenuItem(MenuItem menuItem);

        void dismissDialogs();

        void setSchedule();

        void updateTime(Calendar calendar);

        void selectPaymentTypeCash();

        void showValidateOrderError(List<String> errors);

        void showCompleted(String id, OrderType type);

        void showError(String error);

        void showPaymentTypes(Set<PaymentType> paymentTypes);

        void showMessage(String message);

        void showCheckoutPaymentForm(String token);

        void handleMpgs(String orderId, String checkoutToken, Payment payment);

        void initializeTap(String id, double total);

        void showCardFailed();

        void handleCmi(String redirectUrl);

        void handleFawry(String reference);

        /**
         * Returns a launcher that takes a String input, for a flow the view starts through the
         * activity result API.
         */
        ActivityResultLauncher<String> peldaLioContract();
    }

    /**
     * Keeps the order state for the screen, including the cash presented and the order id, which
     * its getters return to the view.
     */
    public interface Presenter extends BasePresenter {

        double getTotalPrice();

        int getMenuItemsCount();

        void createUpsells(List<MenuItem> unAvailableMenuItems);

        void sendUpsells();

        void sendOrder(Store store, String comments, String paymentType);

        void getLocation(Geocoder geocoder);

        void scheduleOrder(Calendar startDate, Calendar endDate, boolean isDelivery);

        double getCashPresented();

        void setCashPresented(double cashPresented);

        String getOrderId();

        void getStoreOpen(boolean isDelivery, final String paymentType);

        /**
         * Returns the request body as a JSON object paired with a map of string key-value pairs,
         * built from delivery mode, store, notes and whether upsells are included.
         */
        Pair<JsonObject, HashMap<String, String>> getOrderBody(boolean isDelivery, Store store, String notes, boolean hasUpsells);

        double getMenuItemTotalPrice(boolean isDelivery, MenuItem menuItem);

        void verifyTap(boolean hasUpsells, String chargeId);

        void verifyMpgs(String id);

        void validateOrder(boolean isDelivery, Store store, String notes);

        void getPaymentTypes();

        void generateCheckoutToken(String orderId);

        void onBindMenuItemViewAtPosition(int position, OrderSummaryMenuItemViewHolder holder);

        void verifyCmi(String orderId);

        void handleCmi();

        void handleMpgs();

        void verifyFawry(String res);

        double getMenuItemsTotalPrice();

        void getStore(Geocoder geocoder);

        void getAddresses(Geocoder geocoder);

        void cancelOrder();
    }
}
