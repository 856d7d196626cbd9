/*
 * Shows and drives the promo-code and digital-campaign header row at the top of the cart, passing
 * user actions to the cart presenter. The first constructor binds the views, sets translated
 * labels and wires the listeners. Shared state lives in the CacheUtil singleton: the current
 * coupon, campaign and campaign promotion. The Apply handler reads that state to decide whether
 * the button adds or removes a coupon. A submitted code locks the input and calls the presenter's
 * getCoupon. The CartContract.View methods here then set the progress, success and error icons,
 * and most of the contract's other methods have empty bodies.
 */
package com.ixravel.bk.cart.viewholders;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.cart.CartContract;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Coupon;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.List;

/**
 * Serves as a CartContract.View for this one row; ButterKnife fills each annotated field from the
 * layout id named in its annotation.
 */
public class CartHeaderViewHolder extends RecyclerView.ViewHolder implements CartContract.View {

    @BindView(R.id.apply_code)
    MaterialButton applyCode;
    @BindView(R.id.promo_layout)
    CardView promoLayout;
    @BindView(R.id.campaign_layout)
    CardView campaignLayout;
    @BindView(R.id.promo_code)
    AppCompatEditText promoCode;
    @BindView(R.id.promo_progress)
    ProgressBar promoProgress;
    @BindView(R.id.promo_success)
    ImageView promoSuccess;
    @BindView(R.id.digital_coupons)
    MaterialButton digitalCoupons;
    @BindView(R.id.campaign_change)
    MaterialButton campaignChange;
    @BindView(R.id.campaign_name)
    TextView campaignName;
    @BindView(R.id.promo_error)
    ImageView promoError;

    /**
     * Supplies subtotal, discount, delivery charge and the coupon error and removed flags, and
     * carries out getCoupon, removeCoupon and showDigitalCoupons.
     */
    private CartContract.Presenter cartPresenter;

    /**
     * Binding must come first, because setupTranslations and setupViews both use the bound view
     * fields and would throw NullPointerException while they are still null.
     */
    public CartHeaderViewHolder(CartContract.Presenter cartPresenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.cartPresenter = cartPresenter;
        setupTranslations();
        setupViews();
        setupFonts();
    }

    /**
     * Stores only the presenter: the view fields stay unset and no listeners are wired, so any
     * method that touches a view needs them bound first.
     */
    public CartHeaderViewHolder(View itemView, CartContract.Presenter presenter) {
        super(itemView);
        this.cartPresenter = presenter;
    }

    @Override
    public void setupViews() {
        promoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field disables Apply and gives it one background, any text enables it
                // with another; typing "a" enables it, and deleting back to "" disables it again.
                applyCode.setEnabled(!editable.toString().isEmpty());
                applyCode.setBackgroundColor(Color.parseColor(editable.toString().isEmpty() ? "#C0C0C0" : "#FF8533"));
            }
        });

        // The keyboard's Done action runs the same path as tapping Apply and returns true to
        // consume the event; other actions return false so their default handling goes on.
        promoCode.setOnEditorActionListener((view, i, event) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                applyCode.performClick();
                return true;
            }
            return false;
        });

        // Apply also serves as Remove: with no cached coupon it submits the typed code, and with
        // one it asks the presenter to drop it and then resets the row.
        applyCode.setOnClickListener(view -> {
            if (CacheUtil.getInstance().getCoupon() == null) {
                ((InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(applyCode.getWindowToken(), 0);
                // Only one discount may apply at a time, so a cached campaign promotion first
                // needs confirmation. Yes clears the campaign, its promotion and its menu item,
                // refreshes the campaign card (now hidden) and submits the code. No only
                // dismisses, and the code is not sent.
                if (CacheUtil.getInstance().getCampaignPromotion() != null) {
                    ((MainActivity) itemView.getContext()).showPromptAlertDialog("", CacheUtil.getInstance().getTranslations("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"), CacheUtil.getInstance().getTranslations("yes_caps"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            CacheUtil.getInstance().setCampaign(null);
                            CacheUtil.getInstance().setCampaignPromotion(null);
                            CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
                            refreshDigitalCoupons();
                            promoCodeShow();
                        }
                    }, CacheUtil.getInstance().getTranslations("no_caps"), (dialogInterface, i) -> dialogInterface.dismiss());
                } else {
                    promoCodeShow();
                }
            } else {
                cartPresenter.removeCoupon(false);
                removeCoupon();
            }
        });

        // Runs at setup to bring the promo row in line with the presenter and cache state; the
        // amounts passed here are not read by this class's setTotalPrice.
        setTotalPrice(cartPresenter.getSubtotal(), cartPresenter.getDiscount(), 0, CacheUtil.getInstance().getOrderType() == OrderType.DELIVERY, cartPresenter.getDeliveryCharge());

        // The chooser button and the campaign card's change button both open the digital coupon
        // list through the presenter.
        digitalCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartPresenter.showDigitalCoupons(true);
            }
        });

        campaignChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartPresenter.showDigitalCoupons(true);
            }
        });
    }

    /**
     * Locks the field and the button while the request runs and sends the code in lower case, so
     * "SAVE10" goes out as "save10". The loading dialog shown here is dismissed by removeCoupon
     * through dismissDialogs.
     */
    private void promoCodeShow() {
        ((MainActivity) itemView.getContext()).showLoadingDialog();
        promoProgress.setVisibility(View.VISIBLE);
        promoSuccess.setVisibility(View.GONE);
        promoError.setVisibility(View.GONE);
        promoCode.setEnabled(false);
        applyCode.setEnabled(false);
        cartPresenter.getCoupon(promoCode.getText().toString().toLowerCase());
    }

    @Override
    public void setupFonts() {

    }

    /**
     * Each label falls back to the given English default when no translation is cached for its
     * key.
     */
    @Override
    public void setupTranslations() {
        applyCode.setText(CacheUtil.getInstance().getTranslations("apply", "Apply"));
        promoCode.setHint(CacheUtil.getInstance().getTranslations("enter_coupon", "Enter coupon"));
        digitalCoupons.setText(CacheUtil.getInstance().getTranslations("choose_a_promo_caps", "CHOOSE A PROMO"));
        campaignChange.setText(CacheUtil.getInstance().getTranslations("change", "CHANGE"));
    }

    /**
     * Checks in a fixed order: a coupon error first, then a removed coupon, then a cached coupon.
     * The first match sets the row, and when none matches the row is left as it is.
     */
    @Override
    public void setTotalPrice(double subtotal, double discount, double gst, boolean deliveryAvailable, double deliveryCharge) {
        if (cartPresenter.getCouponError()) {
            Log.e("ADADADADAD", "ADAD1");
            showCouponError();
        } else if (cartPresenter.getCouponRemoved()) {
            Log.e("ADADADADAD", "ADAD2");
            removeCoupon();
        } else if (CacheUtil.getInstance().getCoupon() != null) {
            Log.e("ADADADADAD", "ADAD3");
            showCoupon("", "");
            showCouponDetails("", false);
        }
    }

    @Override
    public void deleteCartItem(int position) {

    }

    @Override
    public void deleteUnavailableItems(int totalItemInCart) {

    }

    @Override
    public void editCartItem(int position) {

    }

    @Override
    public void addMoreItems() {

    }

    /**
     * Ignores both parameters and reads the cached coupon instead. When that coupon is null, the
     * field keeps its text but the success icon and the Remove label are still shown.
     */
    @Override
    public void showCoupon(String couponId, String couponStatus) {
        Coupon coupon = CacheUtil.getInstance().getCoupon();

        if (coupon != null) {
            promoCode.setText(coupon.getAttributes().getCode());
        }
        promoCode.setEnabled(false);
        promoProgress.setVisibility(View.GONE);
        promoSuccess.setVisibility(View.VISIBLE);
        promoError.setVisibility(View.GONE);
        applyCode.setEnabled(true);
        applyCode.setBackgroundColor(Color.parseColor("#D62300"));
        applyCode.setText(CacheUtil.getInstance().getTranslations("remove", "Remove"));
    }

    /**
     * Leaves the typed text in place and re-enables the field and the button so the user can edit
     * the code and retry.
     */
    @Override
    public void showCouponError() {
        promoProgress.setVisibility(View.GONE);
        promoSuccess.setVisibility(View.GONE);
        promoError.setVisibility(View.VISIBLE);
        promoCode.setEnabled(true);
        applyCode.setEnabled(true);
    }

    @Override
    public void removeCoupon() {
        promoProgress.setVisibility(View.GONE);
        promoSuccess.setVisibility(View.GONE);
        promoError.setVisibility(View.GONE);
        // Clearing the text also fires the TextWatcher, which disables Apply and resets its
        // background until a new code is typed.
        promoCode.setText("");
        promoCode.setEnabled(true);
        applyCode.setText(CacheUtil.getInstance().getTranslations("apply", "Apply"));
        // The MainActivity cast and the dismissal are wrapped so that any exception is printed
        // rather than thrown, leaving the reset above in effect.
        try {
            ((MainActivity) itemView.getContext()).dismissDialogs();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTax(boolean isAmount, String rate, double amount) {

    }

    /**
     * Same display as showCoupon, but the field's enabled state is left as it is. Any exception,
     * such as a coupon without attributes, is caught and printed.
     */
    @Override
    public void showCouponDetails(String type, boolean isAmount) {
        try {
            Coupon coupon = CacheUtil.getInstance().getCoupon();

            if (coupon != null) {
                promoCode.setText(coupon.getAttributes().getCode());
            }
            promoProgress.setVisibility(View.GONE);
            promoSuccess.setVisibility(View.VISIBLE);
            promoError.setVisibility(View.GONE);
            applyCode.setEnabled(true);
            applyCode.setBackgroundColor(Color.parseColor("#D62300"));
            applyCode.setText(CacheUtil.getInstance().getTranslations("remove", "Remove"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void refreshMenuItems(int index, boolean isAdded) {

    }

    @Override
    public void showMenuItems(List<MenuItem> menuItems, boolean isPromo) {

    }

    @Override
    public void updateMenuItems(List<MenuItem> menuItems) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showSignIn() {

    }

    @Override
    public void showAddress(String name) {

    }

    @Override
    public void showPayment() {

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
    public void proceed(boolean fromAlert) {

    }

    @Override
    public void showUpsell() {

    }

    @Override
    public void showPromoError(String error) {

    }

    @Override
    public void selectDigitalCoupon(int position) {

    }

    /**
     * With a cached campaign, the card shows its name and the chooser button is hidden. Without
     * one, only the card is hidden, and the chooser button keeps whatever visibility
     * showDigitalCoupons last gave it.
     */
    @Override
    public void refreshDigitalCoupons() {
        Campaign campaign = CacheUtil.getInstance().getCampaign();
        if (campaign != null) {
            campaignName.setText(campaign.getAttributes().getName());
            campaignLayout.setVisibility(View.VISIBLE);
            digitalCoupons.setVisibility(View.GONE);
        } else {
            campaignLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDigitalCoupons(List<Campaign> digitalCoupons, int code) {
        // A code of 1 shows the chooser button and any other value hides it; the campaign list
        // itself is not used.
        this.digitalCoupons.setVisibility(code == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDigitalCoupon(Campaign campaign, boolean isDelete) {

    }

    @Override
    public void showDigitalCoupon(Campaign campaign) {

    }

    @Override
    public void showUnavailableMenuItems() {

    }

    @Override
    public void setOriginalPrice(double originalPrice) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showValidateOrderError(List<String> skus) {

    }

    @Override
    public void setSchedule(boolean isForLater, String date) {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

}
