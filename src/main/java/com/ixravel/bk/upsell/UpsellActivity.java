/*
 * Shows suggested add-on menu items before payment and then moves the user on to PaymentActivity.
 * onCreate binds the views and builds an UpsellPresenter on this view. Each onResume clears the
 * upsell flag in CacheUtil, starts the presenter, shows a loading dialog and asks for upsells. The
 * presenter answers through showUpsells, setUpsellTotalPrice and continueCheckout, and the list's
 * adapter reads its rows from the same presenter. The toSkip flag is shared by showUpsells, the
 * button listener and continueCheckout, and it decides whether the bottom button goes straight to
 * payment or first hands the selection to the presenter.
 */
package com.ixravel.bk.upsell;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.cart.views.CartPromoDialogFragment;
import com.ixravel.bk.payment.views.PaymentActivity;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;
import java.util.List;

public class UpsellActivity extends BaseActivity implements UpsellContract.View {

    private UpsellContract.Presenter upsellPresenter;
    private CartPromoDialogFragment digitalCouponsDialogFragment;
    private boolean isScheduled;
    /**
     * When true, the bottom button leaves for payment; when false, it first calls the presenter's
     * continueCheckout. It starts true and is set from the presenter's answer in showUpsells.
     */
    private boolean toSkip = true;
    private String goodSelectedDateString;
    private String goodDaySelected;

    @BindView(R.id.backArrow)
    ConstraintLayout back;

    @BindView(R.id.backText)
    TextView backText;

    @BindView(R.id.cartQuantityHolder)
    ConstraintLayout cart;

    @BindView(R.id.mainTitleText)
    TextView title;

    @BindView(R.id.upsell_list)
    RecyclerView recyclerView;

    @BindView(R.id.upsell_title)
    AppCompatTextView upsellTitle;

    @BindView(R.id.upsell_sub_title)
    AppCompatTextView upsellSubTitle;

    @BindView(R.id.place_order)
    MaterialButton placeOrder;

    @BindView(R.id.total_label)
    TextView totalLabel;
    @BindView(R.id.total_price)
    TextView total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upsell);
        ButterKnife.bind(this);

        upsellPresenter = new UpsellPresenter(this);

        initData();
    }

    /**
     * The two schedule strings are read only for a scheduled order and otherwise stay null. The
     * click listener forwards them under the same isScheduled test, so the nulls are never sent
     * on.
     */
    private void initData() {
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        if(isScheduled) {
            goodSelectedDateString = getIntent().getStringExtra("goodSelectedDate");
            goodDaySelected = getIntent().getStringExtra("goodDaySelected");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CacheUtil.getInstance().setUpsell(false);
        upsellPresenter.start();
        // The loading dialog is shown before the request so that dismissDialogs in showUpsells, or
        // in a presenter callback, closes it once the answer arrives.
        showLoadingDialog();
        upsellPresenter.getUpsells();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Replaces the presenter created in onCreate. The adapter built later in showUpsells uses
     * whichever presenter is set at that moment.
     */
    @Override
    public void setPresenter(UpsellContract.Presenter presenter) {
        this.upsellPresenter = presenter;
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());

        cart.setVisibility(View.GONE);

        // Checkout takes two steps when items are selected: the first click calls the presenter,
        // and its reply through continueCheckout sets toSkip to true and clicks again, which takes
        // the payment branch. finish() after startActivity removes this screen from the back
        // stack.
        placeOrder.setOnClickListener(v ->
        {
            if (toSkip) {
                dismissDialogs();
                Intent intent = new Intent(this, PaymentActivity.class);
                if(isScheduled){
                    intent.putExtra("isScheduled", true);
                    intent.putExtra("goodSelectedDate", goodSelectedDateString);
                    intent.putExtra("goodDaySelected", goodDaySelected);
                }
                startActivity(intent);
                finish();
            } else {
                showLoadingDialog();
                upsellPresenter.continueCheckout();
            }
        });

        ///setup the recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setupTranslations() {
        backText.setText(CacheUtil.getInstance().getTranslations("back", "Back"));
        totalLabel.setText(CacheUtil.getInstance().getTranslations("total_label", "Total:"));
        placeOrder.setText(CacheUtil.getInstance().getTranslations("skip_this_caps", "SKIP_THIS"));
        title.setText(CacheUtil.getInstance().getTranslations("recommended", "RECOMMENDED").toUpperCase());
        upsellTitle.setText(CacheUtil.getInstance().getTranslations("would_you_like_to_add_these", "Would you like to add these?"));
        upsellSubTitle.setText(CacheUtil.getInstance().getTranslations("tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart", "Tap on a menu item if you want to add it to your cart"));
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setUpsell(MenuItem upsell) {

    }

    @Override
    public void showUpsells(LinkedList<MenuItem> upsells) {
        // The button label and the button's behaviour both follow the presenter's current
        // selection: with nothing selected the label reads SKIP THIS and a click goes straight to
        // payment.
        toSkip = upsellPresenter.checkIfHasNoUpsellSelected();
        if (toSkip) {
            placeOrder.setText(CacheUtil.getInstance().getTranslations("skip_this_caps", "SKIP THIS"));
        } else {
            placeOrder.setText(CacheUtil.getInstance().getTranslations("add_to_order_caps", "ADD TO ORDER"));
        }

        dismissDialogs();
        // An empty list sets no adapter and clicks the button at once, so with toSkip true the
        // user is passed straight on to PaymentActivity.
        if (upsells.size() > 0) {
            UpsellRecyclerViewAdapter adapter = new UpsellRecyclerViewAdapter(upsellPresenter);
            recyclerView.setAdapter(adapter);
        } else {
            placeOrder.performClick();
        }
    }

    @Override
    public void setUpsellTotalPrice(double totalPrice) {
        total.setText(StringUtil.getFormattedPrice(totalPrice));
    }

    @Override
    public void continueCheckout() {
        // toSkip is forced to true before the programmatic click so the listener takes the payment
        // branch instead of calling the presenter's continueCheckout again.
        toSkip = true;
        placeOrder.performClick();
    }

    @Override
    public void showDigitalCoupons(boolean checkoutFlow, List<Campaign> digitalCoupons, int storeSelected) {
    	dismissDialogs();
    }

    @Override
    public void upsellPromotionSucess(boolean stayOnUpsell) {
    	dismissDialogs();
        Log.e("AAAAASuccess:", "AAA"+stayOnUpsell);
        // The stayOnUpsell value is only logged here, and checkout continues whether it is true or
        // false.
        continueCheckout();
    }
}
