/*
 * Shows a promo picker dialog: a list of campaigns from which the user selects at most one, then
 * avails it, removes the applied one, or skips. The factory stores the campaigns, the starting
 * selection and an OnAction receiver. onCreateView builds the adapter, wires the buttons and calls
 * updateCampaigns to choose which buttons show. The adapter's selected index, -1 for none, is the
 * selection that select, avail and remove read and write. The donTriggerClose flag links the
 * avail, skip, cancel and dismiss paths, so a dismissal after avail does not report onClose and a
 * cancel does not report it twice. Of the cart view methods, only refreshDigitalCoupons and select
 * do anything.
 */
package com.ixravel.bk.cart.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;
import com.ixravel.bk.cart.CartContract;
import com.ixravel.bk.cart.adapters.CartPromoAdapter;
import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.ViewUtil;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

public class CartPromoDialogFragment extends DialogFragment implements
        CartContract.View, CartPromoAdapter.CartPromoListener {

    /**
     * Null in a system-recreated instance, which then closes; otherwise handed to the adapter when
     * the adapter is first built.
     */
    private List<Campaign> campaigns;
    /**
     * Built once per fragment instance and kept if the view is recreated; its selected field is
     * the current choice, -1 for none.
     */
    private CartPromoAdapter adapter;
    /**
     * Receives the avail, remove and close reports; it is null in a recreated instance.
     */
    private OnAction onAction;
    private RecyclerView recyclerView;

    private LinearLayout empty;
    private TextView selectPromo;
    private MaterialButton skip, avail, remove;

    /**
     * When true, onDismiss skips onAction.onClose(). Avail sets it; skip, a cancel's own report, or
     * "no" in the avail prompt change it.
     */
    private boolean donTriggerClose;
    /**
     * Starting selection, copied into the adapter only when the adapter is first created.
     */
    private int selected;

    /**
     * All three values are kept only in fields, not in arguments, so a dialog recreated by the
     * system has none and closes itself.
     */
    public static CartPromoDialogFragment newInstance(int selected, List<Campaign> campaigns,
                                                      OnAction onAction) {
        CartPromoDialogFragment fragment = new CartPromoDialogFragment();
        fragment.campaigns = campaigns;
        fragment.onAction = onAction;
        fragment.selected = selected;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Recreated by the system without its campaigns: nothing to show, so it closes.
        if (campaigns == null) { dismissAllowingStateLoss(); return null; }
        // The title feature has to be requested before the dialog's content is set, which is why
        // this comes ahead of the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_fragment_cart_promo, container, false);
        AppCompatImageButton close = view.findViewById(R.id.close);
        TextView textView = view.findViewById(R.id.title);
        empty = (LinearLayout) view.findViewById(R.id.empty);
        TextView noPromoAvail = view.findViewById(R.id.search_empty_promotions);
        TextView message = (TextView) view.findViewById(R.id.search_empty_text_desc);
        selectPromo = view.findViewById(R.id.select_promo);
        skip = (MaterialButton) view.findViewById(R.id.skip);
        avail = view.findViewById(R.id.avail);
        remove = view.findViewById(R.id.remove);

        textView.setText(CacheUtil.getInstance().getTranslations("promos_caps", "PROMOS"));
        skip.setText(CacheUtil.getInstance().getTranslations("skip", "SKIP"));
        avail.setText(CacheUtil.getInstance().getTranslations("avail_this_promo_caps", "AVAIL THIS PROMO"));
        remove.setText(CacheUtil.getInstance().getTranslations("remove_promo_caps", "REMOVE PROMO"));
        noPromoAvail.setText(CacheUtil.getInstance().getTranslations("no_promo_is_available", "No promo is available"));
        message.setText(CacheUtil.getInstance().getTranslations("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time."));
        selectPromo.setText(CacheUtil.getInstance().getTranslations("you_can_choose_one_of_the_following", "You can choose one of the following items at a discounted price"));

        recyclerView = view.findViewById(R.id.recyclerView);

        // Skipped when the adapter already exists, so a second onCreateView on the same instance
        // keeps the current selection instead of resetting it to the factory value.
        if (adapter == null) {
            adapter = new CartPromoAdapter(getActivity(), campaigns, this);
            // Images get half the device width; if that lookup fails, the error is printed and the
            // adapter keeps whatever imageSize it had.
            try {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null)
                    adapter.imageSize = ViewUtil.getImageWidthHalfDevice(fragmentActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.selected = selected;
        }

        recyclerView.setAdapter(adapter);

        // Dismissing alone reports nothing here; onDismiss decides from donTriggerClose whether
        // onClose is sent.
        close.setOnClickListener(v -> {
            dismiss();
        });

        // Clears the flag first, so closing through the close button reports onClose even after an
        // earlier avail set it.
        skip.setOnClickListener(v -> {
            donTriggerClose = false;
            close.performClick();
        });

        avail.setOnClickListener(v -> {
            // With -1, meaning nothing selected, the button does nothing.
            if (adapter.selected != -1) {
                // Set before the prompt, so closing the dialog afterwards does not report onClose,
                // unless the user answers "no", which clears it again.
                donTriggerClose = true;

                // With a coupon already cached, the user must confirm replacing it: yes calls
                // onAvail with isAlert true, and no clears the flag and closes only the prompt.
                // Without a coupon, onAvail runs at once with isAlert false. Neither path
                // dismisses this dialog.
                if (CacheUtil.getInstance().getCoupon() != null) {
                    try {
                        // If the host is not a MainActivity the cast throws and the exception is
                        // printed, so neither the prompt nor onAvail happens.
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.showPromptAlertDialog("", CacheUtil.getInstance().getTranslations("one_discount_only_message",
                                    "You can only apply one discount at a time. " +
                                            "Currently applied discount will be removed"),
                                    CacheUtil.getInstance().getTranslations("yes_caps"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            onAction.onAvail(true, adapter.selected);
                                        }
                                    }, CacheUtil.getInstance().getTranslations("no_caps"), (dialog, which) -> {
                                        donTriggerClose = false;
                                        dialog.dismiss();
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    onAction.onAvail(false, adapter.selected);
                }
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection and returns to the skip-only state before telling the
                // receiver; the dialog stays open.
                adapter.selected = -1;
                adapter.notifyDataSetChanged();
                skip.setVisibility(View.VISIBLE);
                avail.setVisibility(View.GONE);
                remove.setVisibility(View.GONE);

                onAction.onRemove();
            }
        });

        // isFirstLoad is true, so the adapter is not given the list again and only the button and
        // panel visibility is set.
        updateCampaigns(true, selected, campaigns);

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports close unless a cancel already did or avail set the flag; onAction is checked
        // because a recreated instance has none.
        if (!donTriggerClose && onAction != null) {
            onAction.onClose();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // safety check
        if (dialog != null) {
            // Full width but only as tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // for status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);

                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Back press or a touch outside reports close directly; the flag keeps onDismiss from
        // reporting it again.
        donTriggerClose = true;
        if (onAction != null) onAction.onClose();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    /**
     * Setting a presenter does nothing; this dialog reports to its OnAction receiver instead.
     */
    @Override
    public void setPresenter(CartContract.Presenter presenter) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void updateMenuItems(List<MenuItem> menuItems) {

    }

    @Override
    public void setSchedule(boolean confirmed, String time) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void selectDigitalCoupon(int selectedDigitalCoupon) {

    }

    @Override
    public void setDigitalCoupon(Campaign digitalCoupon, boolean isLoyaltyCoupon) {

    }

    @Override
    public void refreshDigitalCoupons() {
        // Redraws the list from the adapter's current data and selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeCoupon() {

    }

    @Override
    public void addMoreItems() {

    }

    @Override
    public void deleteCartItem(int position) {

    }

    @Override
    public void refreshMenuItems(int position, boolean scrollToCartTextList) {

    }

    @Override
    public void editCartItem(int position) {

    }

    @Override
    public void proceed(boolean limitEnabled) {

    }

    @Override
    public void setTax(boolean vatInclusive, String vatDescription, double vatAmount) {

    }

    @Override
    public void showOrderType() {

    }

    @Override
    public void showPayment() {

    }

    @Override
    public void showSignIn() {

    }

    @Override
    public void showUpsell() {

    }

    @Override
    public void setTotalPrice(double totalPrice, double couponAmount, double overallTotalPrice, boolean isPercentage, double vatAmount) {

    }

    @Override
    public void showValidateOrderError(List<String> messages) {

    }

    @Override
    public void showCoupon(String couponCode, String couponDescription) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showCouponError() {

    }

    @Override
    public void showCouponDetails(String coupon, boolean isPercentage) {

    }

    @Override
    public void showPromoError(String promoMessage) {

    }

    @Override
    public void deleteUnavailableItems(int position) {

    }

    @Override
    public void showUnavailableMenuItems() {

    }

    @Override
    public void setMenuItem(MenuItem menuItem) {

    }

    @Override
    public void showMenuItems(List<MenuItem> exist, boolean b) {

    }

    @Override
    public void showDigitalCoupons(List<Campaign> campaigns, int selectedDigitalCoupon) {

    }

    @Override
    public void showDigitalCoupon(Campaign campaign) {

    }

    @Override
    public void setOriginalPrice(double originalPrice) {

    }

    @Override
    public void select(Campaign campaign, int position) {
        // Tapping the selected row again clears the choice and shows skip, while tapping another
        // row selects it and shows avail. For example, with row 2 selected, tapping 2 gives -1 and
        // skip, and tapping 0 gives 0 and avail. Remove is hidden either way.
        remove.setVisibility(View.GONE);
        if (adapter.selected == position) {
            adapter.selected = -1;
            skip.setVisibility(View.VISIBLE);
            avail.setVisibility(View.GONE);
        } else {
            skip.setVisibility(View.GONE);
            avail.setVisibility(View.VISIBLE);
            adapter.selected = position;
        }
        adapter.notifyDataSetChanged();
    }

    public void updateCampaigns(boolean isFirstLoad, int selected, List<Campaign> campaigns) {
        // With a cached campaign only remove shows; without one only skip shows.
        if (CacheUtil.getInstance().getCampaign() == null) {
            skip.setVisibility(View.VISIBLE);
            avail.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
        } else {
            skip.setVisibility(View.GONE);
            avail.setVisibility(View.GONE);
            remove.setVisibility(View.VISIBLE);
        }

        if (campaigns != null) {
            // An empty list overrides the cached state: the empty panel shows with only skip, so
            // remove is hidden even when a campaign is cached.
            if (campaigns.isEmpty()) {
                empty.setVisibility(View.VISIBLE);
                selectPromo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                skip.setVisibility(View.VISIBLE);
                avail.setVisibility(View.GONE);
                remove.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                selectPromo.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // A null list is swapped for an empty one, but only in this parameter; the list area
            // stays visible rather than the empty panel.
            campaigns = new ArrayList<>();
            empty.setVisibility(View.GONE);
            selectPromo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // On first load the adapter was built with the list already; later calls pass the new
        // selection and list to it.
        if (!isFirstLoad) {
            adapter.updateCampaigns(selected, campaigns);
        }
    }

    /**
     * Receiver of the dialog's outcomes; onAvail's isAlert is true only when the user confirmed
     * replacing a cached coupon.
     */
    public interface OnAction {
        public void onAvail(boolean isAlert, int selectedPromo);

        public void onRemove();

        public void onClose();
    }
}
