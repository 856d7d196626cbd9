/*
 * Defines the two sides of the upsell screen. The Presenter side fetches upsells, reports counts
 * and prices, changes quantities and continues checkout. The View side shows the results. The list
 * is addressed by adapter position, so changeQuantity, changeToZero and onBindUpsellViewAtPosition
 * use the same indices as getUpsellsCount.
 */
package com.ixravel.bk.upsell;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;
import java.util.List;

public interface UpsellContract {
    interface Presenter extends BasePresenter {

        void getUpsells();

        int getUpsellsCount();

        double getMenuItemsTotalPrice();

        double getMenuItemTotalPrice(MenuItem menuItem);

        void continueCheckout();

        void getDigitalCoupons(boolean checkoutFlow);

        void validateDigitalCoupon(Campaign digitalCoupon);

        void changeQuantity(int position, boolean isIncrement);

        void changeToZero(int position);

        void onBindUpsellViewAtPosition(int position, UpsellViewHolder holder);

        /**
         * UpsellActivity uses the answer to choose its button: true means skip straight to
         * payment, false means add the selection first.
         */
        boolean checkIfHasNoUpsellSelected();

    }

    interface View extends BaseView<Presenter> {

        void setUpsell(MenuItem upsell);

        void showUpsells(LinkedList<MenuItem> upsells);

        void setUpsellTotalPrice(double total);

        void continueCheckout();

        void showDigitalCoupons(boolean isFromCheckout, List<Campaign> digitalCoupons, int storeSelected);

        void upsellPromotionSucess(boolean stayOnUpsell);
    }
}
