/*
 * Shows the cart footer row: an add-more-items button, the subtotal, an optional discount line and
 * an optional delivery line. The holder binds its views with ButterKnife and then pulls the
 * initial figures from the cart presenter. It reads the order type, campaign and translations from
 * the shared CacheUtil. Of the CartContract.View methods, only setupViews, setupTranslations and
 * setTotalPrice have bodies here.
 */
package com.ixravel.bk.cart.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.cart.CartContract;
import com.ixravel.bk.constants.Values;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.List;

public class CartFooterViewHolder extends RecyclerView.ViewHolder implements CartContract.View {

    @BindView(R.id.add_more_items)
    MaterialButton addMoreItems;
    @BindView(R.id.delivery_layout)
    ConstraintLayout deliveryLayout;
    @BindView(R.id.delivery_label)
    AppCompatTextView deliveryLabel;
    @BindView(R.id.delivery_price)
    AppCompatTextView deliveryPrice;
    @BindView(R.id.container_details)
    CardView containerDetails;
    @BindView(R.id.subtotal_layout)
    ConstraintLayout subtotalLayout;
    @BindView(R.id.subtotal_label)
    AppCompatTextView subtotalLabel;
    @BindView(R.id.subtotal_price)
    AppCompatTextView subtotalPrice;
    @BindView(R.id.discount_layout)
    ConstraintLayout discountLayout;
    @BindView(R.id.discount_label)
    AppCompatTextView discountLabel;
    @BindView(R.id.discount_price)
    AppCompatTextView discountPrice;
    /**
     * The presenter supplies every figure the footer shows and receives the add-more click.
     */
    private CartContract.Presenter cartPresenter;

    public CartFooterViewHolder(CartContract.Presenter cartPresenter, View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.cartPresenter = cartPresenter;
        // The order matters: views must be bound before setupViews writes prices into them.
        setupViews();
        setupFonts();
        setupTranslations();
    }


    @Override
    public void setupViews() {
        addMoreItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartPresenter.addMoreItems();
            }
        });

        // The total price argument is passed as 0 because setTotalPrice never reads it. Delivery
        // is on only when the cached order type is DELIVERY.
        setTotalPrice(cartPresenter.getSubtotal(),
                cartPresenter.getDiscount(),
                0,
                CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY,
                cartPresenter.getDeliveryCharge());
    }

    @Override
    public void setupTranslations() {
        addMoreItems.setText(CacheUtil.getInstance().getTranslations("add_more_items", "Add more items"));
        subtotalLabel.setText(CacheUtil.getInstance().getTranslations("subtotal", "Subtotal"));
        deliveryLabel.setText(CacheUtil.getInstance().getTranslations("delivery_charge", "Delivery charge"));
        discountLabel.setText(CacheUtil.getInstance().getTranslations("discount", "Discount"));
    }

    /**
     * Intentionally empty; fonts come from the layout.
     */
    @Override
    public void setupFonts() {

    }

    /**
     * This constructor neither binds the views nor runs the setup steps. The view fields stay
     * unset until they are bound elsewhere.
     */
    public CartFooterViewHolder(View itemView, CartContract.Presenter callBack) {
        super(itemView);
        this.cartPresenter = callBack;
    }

    @Override
    public void setTotalPrice(double subtotal, double discount, double totalPrice, boolean delivery, double deliveryCharge) {
        // Coupon state is checked in order: error first, then removal, otherwise an empty coupon
        // is shown. In this class, all three of those calls have empty bodies.
        if (cartPresenter.getCouponError()) {
            showCouponError();
        } else if (cartPresenter.getCouponRemoved()) {
            removeCoupon();
        } else {
            showCoupon("", "");
            showCouponDetails("", false);
        }
        subtotalPrice.setText(StringUtil.getFormattedPrice(subtotal));

        // A zero discount hides the row. A negative discount is passed straight to the formatter,
        // while a positive one gets a leading minus. For example, 2.5 is shown as "-" followed by
        // the formatted 2.5.
        if (discount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            if (discount < 0) {
                discountPrice.setText(StringUtil.getFormattedPrice(discount));
            } else {
                discountPrice.setText("-" + StringUtil.getFormattedPrice(discount));
            }

        }
        else {
            discountLayout.setVisibility(View.GONE);
        }

        if (delivery) {
            // The charge is compared exactly against 0.0, so any non-zero amount, however small,
            // is shown as a price rather than as Free.
            if (deliveryCharge != 0.0) {
                deliveryPrice.setText(StringUtil.getFormattedPrice(deliveryCharge));
            }
            else {
                Campaign campaign = CacheUtil.getInstance().getCampaign();
                boolean isDeliveryPromo = false;
                if (campaign != null) {
                    // Any exception along the campaign, promotion, attributes and type chain, such
                    // as a null link, falls back to not being a delivery promotion.
                    try {
                        isDeliveryPromo = campaign.getPromotion().getAttributes().getType().equals("delivery");
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        isDeliveryPromo = false;
                    }
                }
                // When the campaign is a delivery promotion and the charge is zero, the discount
                // row is hidden again, even if it was shown just above.
                if (isDeliveryPromo) {
                    discountLayout.setVisibility(View.GONE);
                }
                deliveryPrice.setText(CacheUtil.getInstance().getTranslations("free", "Free"));
            }
            // The delivery row is only made visible when no validation is loading; otherwise its
            // current visibility is kept.
            if (!Values.isValidateLoading) {
                deliveryLayout.setVisibility(View.VISIBLE);
            }
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The remaining CartContract.View methods are empty, because this holder only draws totals and
     * the add-more button.
     */
    @Override
    public void showError(String title) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgressDialog() {

    }
    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void setPresenter(CartContract.Presenter presenter) {

    }

    @Override
    public void showSignIn() {

    }

    @Override
    public void proceed(boolean guest) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void showPromoError(String message) {

    }

    @Override
    public void setOriginalPrice(double originalPrice) {

    }

    @Override
    public void refreshMenuItems(int quantity, boolean isCampaign) {

    }

    @Override
    public void showUnavailableMenuItems() {

    }

    @Override
    public void setDigitalCoupon(Campaign campaign, boolean isSeparator) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void setTax(boolean delivery, String zipcode, double subtotal) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    @Override
    public void deleteUnavailableItems(int quantity) {

    }

    @Override
    public void setSchedule(boolean asap, String datetime) {

    }

    @Override
    public void addMoreItems() {

    }

    @Override
    public void updateMenuItems(List<MenuItem> cartItems) {

    }

    @Override
    public void deleteCartItem(int layoutPosition) {

    }

    @Override
    public void showMenuItems(List<MenuItem> cart, boolean isValidate) {

    }

    @Override
    public void showPayment() {

    }

    @Override
    public void editCartItem(int layoutPosition) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showValidateOrderError(List<String> message) {

    }

    @Override
    public void showDigitalCoupons(List<Campaign> campaigns, int position) {

    }

    @Override
    public void removeCoupon() {

    }

    @Override
    public void showCoupon(String code, String description) {

    }

    @Override
    public void showCouponDetails(String type, boolean value) {

    }

    @Override
    public void showCouponError() {

    }

    @Override
    public void selectDigitalCoupon(final int position) {

    }

    @Override
    public void showUpsell() {

    }

    @Override
    public void refreshDigitalCoupons() {

    }

    @Override
    public void showStore(Store selectedStore) {

    }

    @Override
    public void showDigitalCoupon(Campaign campaign) {

    }
}
