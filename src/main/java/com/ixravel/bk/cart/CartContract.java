/*
 * Declares the pair of interfaces for the cart screen. View is a set of void display commands the
 * presenter drives. Presenter holds the cart state and operations, covering store, menu items,
 * coupons, campaigns, addresses, scheduling, pricing and order validation. Presenter also serves
 * the cart list adapter, which reads getMenuItemsCount and calls the three onBind methods to fill
 * header, item and footer rows.
 */
package com.ixravel.bk.cart;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.cart.viewholders.CartFooterViewHolder;
import com.ixravel.bk.cart.viewholders.CartHeaderViewHolder;
import com.ixravel.bk.cart.viewholders.CartMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public interface CartContract {

    /**
     * Every method here returns void, so the view reports nothing back through this interface.
     * Results flow from presenter to view only.
     */
    interface View extends BaseView<Presenter> {

        // show error dialog to prompt user sign in is required
        void showSignIn();

        void showStore(Store store);

        /**
         * The item list comes with a flag for whether a digital coupon is present, letting the
         * view lay out both in one update.
         */
        void showMenuItems(List<MenuItem> menuItems, boolean hasDigitalCoupon);

        void showOrderType();

        /**
         * Receives every validation error at once as a list of strings rather than one message.
         */
        void showValidateOrderError(List<String> errors);

        void showPayment();

        // show progress dialog
        void showProgressDialog();

        // dismiss progress dialog
        void dismissProgressDialog();

        // show unavailable menu items
        void showUnavailableMenuItems();

        // show digital coupons available
        void showDigitalCoupons(List<Campaign> digitalCoupons, int selectedDigitalCoupon);

        // add more items to cart
        void addMoreItems();

        void proceed(boolean success);

        void showCoupon(String couponMessage, String code);

        // hide coupon container
        void removeCoupon();

        // show error
        void showError(String error);

        void showUpsell();

        void selectDigitalCoupon(int position);

        void showPromoError(String error);

        void deleteCartItem(int position);

        void editCartItem(int position);

        void deleteUnavailableItems(int position);

        void setMenuItem(MenuItem menuItem);

        void setSchedule(boolean asap, String pickUpTime);

        void updateMenuItems(List<MenuItem> menuItems);

        void setDigitalCoupon(Campaign digitalCoupon, boolean digitalCouponEnabled);

        void setOriginalPrice(double totalPrice);

        /**
         * The position is paired with a flag telling the view whether the product itself changed
         * or only that row needs redrawing.
         */
        void refreshMenuItems(int position, boolean productChanged);

        void refreshDigitalCoupons();

        /**
         * Discounts, delivery charge and VAT arrive as separate values next to the amount, so the
         * view shows the breakdown and the presenter computes all of them.
         */
        void setTotalPrice(double promoDiscount, double voucherDiscount, double deliveryCharge, boolean vat, double amount);

        void setTax(boolean vat, String concept, double amount);

        void showCouponError();

        void showDigitalCoupon(Campaign digitalCoup);

        void showCouponDetails(String couponImageUri, boolean showImage);

        void showAddress(String address);

        void showMessage(String message);
    }

    /**
     * The adapter passes row position minus one to onBindMenuItemViewAtPosition because row 0 is
     * the header. It passes its showDigitalCoupons flag as the isInit argument of
     * onBindHeaderViewAtPosition.
     */
    interface Presenter extends BasePresenter {

        void getConcept();

        List<Campaign> getDigitalCouponsList();

        // retrieve store details
        void getStore();

        // retrieve store open
        void getStoreOpen(String storeId);

        // retrieve menu items
        void getMenuItems();

        /**
         * The same dType string is taken by proceed, so both calls receive it from the caller.
         */
        void validateOrder(boolean checkAvailability, boolean shouldPromptInvalidOrder, String dType);

        void initializeMpgs();

        // show available digital coupons
        void showDigitalCoupons(boolean showCaseError);

        void getDigitalCoupons(boolean showCaseError);

        int getDigitalCouponsCount();

        void getUpsells();

        void checkUnavailableMenuItems();

        /**
         * Date and time come as separate Calendar values plus an asap flag. View.setSchedule
         * receives the outcome as an asap flag and a pick-up time string.
         */
        void scheduleOrder(Calendar date, Calendar time, boolean asap);

        /**
         * Two flags select whether campaigns are fetched and whether a campaign has been used in
         * this total.
         */
        void getTotalPrice(boolean getCampaigns, boolean campaignUsed);

        void getCoupon(String coupon);

        void showCoupon();

        void removeCoupon(boolean showMessage);

        void getPromotionMenuItem();

        // select digital coupon
        void selectDigitalCoupon(int position);

        void availDigitalCoupon(int position);

        int getDigitalCouponsSelected();

        void validateDigitalCoupon(Campaign digitalCoupon);

        String getUnavailableMenuItemsMessage();

        void addAddress();

        void getAddresses(boolean showError);

        void updateAddress(Address address);

        void getAddress();

        // proceed with order
        void proceed(String dType);

        void addMoreItems();

        // delete cart item
        void deleteCartItem(boolean isUnavailable, int menuItemPosition);

        void editCartItem(int menuItemPosition);

        // delete unavailable items
        void deleteUnavailableItems();

        // methods used by CartMenuItemsRecyclerViewAdapter
        // get cart menu items' count
        int getMenuItemsCount();

        double getMenuItemsTotalPrice();

        double getMenuItemTotalPrice(MenuItem cartItem);

        // set view holder content
        void onBindMenuItemViewAtPosition(int menuItemPosition, CartMenuItemViewHolder viewHolder);

        // set view holder content
        void onBindFooterViewAtPosition(CartFooterViewHolder viewHolder);

        // set view holder content
        void onBindHeaderViewAtPosition(CartHeaderViewHolder viewHolder, boolean isInit);

        double getDiscount();

        LinkedList<MenuItem> getUnavailableMenuItems();

        double getSubtotal();

        List<Campaign> getCampaignList();

        double getDeliveryCharge();

        boolean getCouponRemoved();

        boolean getCouponError();

        void selectPromo(int index);

        void changeQuantity(int position, boolean sum);

        /**
         * Notes are stored per item position and read back through getNotes with the same
         * position.
         */
        void addNotes(int adapterPosition, String notes);

        String getNotes(int position);
    }
}
