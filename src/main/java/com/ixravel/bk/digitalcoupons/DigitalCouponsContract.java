package com.ixravel.bk.digitalcoupons;

import com.ixravel.bk.base.BasePresenter;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;

/**
 * Links the digital coupon screens to their presenter. The activity, both fragments and each row
 * holder implement View.
 */
public interface DigitalCouponsContract {
    interface Presenter extends BasePresenter {

        void getDigitalCoupons();

        /**
         * Shows the coupon cached as the selected one, or an error when there is none.
         */
        void getDigitalCoupon();

        void onBindDigitalCouponViewAtPosition(int position, DigitalCouponViewHolder digitalCouponViewHolder);

        int getDigitalCouponsCount();

        double getMenuItemTotalPrice(MenuItem menuItem);

        double getMenuItemsTotalPrice();

        void validateDigitalCoupon(Campaign digitalCoupon);
    }

    interface View extends BaseView<Presenter> {

        void showDigitalCoupons(LinkedList<Campaign> digitalCoupons);

        void setDigitalCoupon(Campaign digitalCoupon);

        /**
         * Called once a coupon has been validated and applied.
         */
        void showCart();

        /**
         * finish tells the screen to close after the message.
         */
        void showError(String message, boolean finish);
    }
}
