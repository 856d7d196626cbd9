/*
 * Shows a full-screen dialog where the user names a saved address. The card scales and fades in,
 * and the input starts with the address's current label. Save or the keyboard's Done action hands
 * the typed text to the caller's OnAction. The X button, a tap on the container and the back key
 * all go through onDismiss, which plays the reverse animation before the dialog is really
 * dismissed. An OrderPresenter is made in onCreate and started once the view exists; of the
 * OrderContract.View callbacks, only setupViews and setupTranslations do work here.
 */
package com.ixravel.bk.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseDialogFragment;
import com.ixravel.bk.ordertype.OrderContract;
import com.ixravel.bk.ordertype.OrderPresenter;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class BookmarkAddressDialogFragment extends BaseDialogFragment implements OrderContract.View {

    /**
     * Created in onCreate and may be replaced through setPresenter. It exists before onViewCreated
     * starts it, because the fragment lifecycle always runs onCreate first.
     */
    private OrderContract.Presenter orderPresenter;

    private Address address = null;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(R.id.closeButton)
    ImageButton closeButton;
    @BindView(R.id.phoneNumberLabel)
    TextView phoneNumberLabel;
    @BindView(R.id.saveAddressLabel)
    TextView saveAddressLabel;
    @BindView(R.id.address)
    EditText addressInput;
    @BindView(R.id.saveLocation)
    MaterialButton save;

    /**
     * Receives the typed nickname on save; the dialog does not close itself after calling it.
     */
    private OnAction onAction;

    /**
     * Both values are held in plain fields, so a dialog the system rebuilt has neither and closes
     * itself. The address must be non-null and have attributes, because setupViews reads its
     * label to prefill the input.
     */
    public static BookmarkAddressDialogFragment newInstance(Address address, OnAction onAction) {
        BookmarkAddressDialogFragment dialogFragment = new BookmarkAddressDialogFragment();
        dialogFragment.address = address;
        dialogFragment.onAction = onAction;
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this fragment as the view, so the presenter can call back into the
        // OrderContract.View methods below.
        orderPresenter = new OrderPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_bookmark_address, container, false);
        ButterKnife.bind(this, v);
        // Rebuilt by the system without the caller's address and listener: nothing to name, so it
        // closes (after binding, as onDismiss animates the card).
        if (address == null) { dismissAllowingStateLoss(); return null; }

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started here rather than in onCreate, so the bound widgets already exist when the
        // presenter calls back.
        orderPresenter.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key is routed to onDismiss so it plays the closing animation instead of the
        // dialog's default immediate cancel.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                BookmarkAddressDialogFragment.this.onDismiss(getDialog());
            }
        };

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fills the whole window and clears its default background, so the layout, not the
            // dialog frame, decides what is shown.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // setStatusBarColor and the system-bar flag exist only from API 21. The bar takes the
            // theme's colorPrimaryDark, which is read as a resolved color value from
            // typedValue.data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(typedValue.data);
            }
        }

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {

        // Reverse of the opening in setupViews: it scales from full size to zero about the card's
        // centre and fades from 1 to 0, both over 300 ms. Passing true makes the set share one
        // interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        Animation transition = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        transition.setDuration(300);
        transition.setFillBefore(true);
        // fillAfter holds the card at zero size and zero alpha after the 300 ms, so it does not
        // flash back before the window goes.
        transition.setFillAfter(true);
        animationSet.addAnimation(transition);
        Animation o = new AlphaAnimation(1.0F, 0.0F);
        o.setDuration(300);
        o.setFillBefore(true);
        o.setFillAfter(true);
        animationSet.addAnimation(o);

        // The listener sits on the fade, which ends together with the scale because both run for
        // 300 ms.
        o.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Only here is the dialog actually dismissed and the base onDismiss run, about 300
                // ms after onDismiss was called; calling onDismiss by itself only starts the
                // animation.
                dialog.dismiss();
                BookmarkAddressDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        card.startAnimation(animationSet);

    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        this.orderPresenter = presenter;
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupViews() {
        // A tap on the container closes the dialog the same animated way as the back key and the X
        // button.
        container.setOnClickListener(v -> {
            onDismiss(getDialog());
        });

        AnimationSet animationSet = new AnimationSet(true);
        // Grows from zero to full size about the card's centre while fading in over 300 ms.
        // fillBefore keeps the card at the starting values until the animation begins.
        Animation transition = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        transition.setDuration(300);
        transition.setFillBefore(true);
        transition.setFillAfter(true);
        animationSet.addAnimation(transition);
        Animation o = new AlphaAnimation(0.0F, 1.0F);
        o.setDuration(300);
        o.setFillBefore(true);
        o.setFillAfter(true);
        animationSet.addAnimation(o);

        card.startAnimation(animationSet);

        closeButton.setOnClickListener(v -> {
            onDismiss(getDialog());
        });
        // Prefills the input with the address's current label, the value the user is renaming.
        addressInput.setText(address.getAttributes().getLabel());

        addressInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Done reuses the save button's click listener, so both paths deliver the same text,
            // and then hides the keyboard. Other actions return false so their default handling
            // still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                save.performClick();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });

        save.setOnClickListener(v -> {
            // Sends the text exactly as typed, possibly empty. Nothing here checks or trims it,
            // and the dialog stays open.
            onAction.onSave(addressInput.getText().toString());
        });
    }


    @Override
    public void setupTranslations() {
        // Each text is looked up by a translation key, with an English default given as the second
        // argument.
        saveAddressLabel.setText(CacheUtil.getInstance().getTranslations("bookmark_address", "Bookmark Address"));
        phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("name_this_address", "Name this address"));
        addressInput.setHint(CacheUtil.getInstance().getTranslations("bookmark_placeholder", "eg. Sam's place"));
        save.setText(CacheUtil.getInstance().getTranslations("save_now_caps", "SAVE NOW"));
    }

    /**
     * This and the following OrderContract.View callbacks are left empty; the dialog takes no
     * action on them.
     */
    @Override
    public void showStores(LinkedList<Store> stores) {

    }

    @Override
    public void showStore(String store) {

    }

    @Override
    public void showStore(boolean isWithinDeliveryBounds, Store store, String message) {

    }

    @Override
    public void showAddresses(LinkedList<Address> bookmarkAddresses, LinkedList<Address> pastOrderAddresses) {

    }

    @Override
    public void updateAddAddress(Address address, android.location.Address selectedAddress) {

    }

    @Override
    public void deleteUnavailableItems() {

    }

    @Override
    public void createOrderType(OrderType orderType, int total) {

    }

    @Override
    public void callStore(Store store) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public void showOrderType(OrderType orderType) {

    }

    @Override
    public void showOrders() {

    }

    @Override
    public void showOrder(OrderDetails orderDetails) {

    }

    @Override
    public void setTimeLine(OrderStatus status) {

    }

    @Override
    public void showDriver(LatLng driver) {

    }

    @Override
    public void updateDriver(LatLng driver) {

    }

    @Override
    public void showStatus(OrderStatus status) {

    }

    @Override
    public void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {

    }

    @Override
    public void showRatings(OrderStatus status, List<Rating> ratings) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void showDeleteOption(boolean isAlreadyBookmarked, Address address) {

    }

    @Override
    public void showLocation(boolean isPickUp, LatLng latlng, String store) {

    }

    @Override
    public void selectOrderType(OrderType orderType) {

    }

    @Override
    public void setAddress(Address address, boolean isPickUp) {

    }

    @Override
    public void setStore(Store store, boolean isPickUp) {

    }

    @Override
    public void showUnavailableMenuItems() {

    }

    @Override
    public void updateAddress(String store) {

    }

    @Override
    public void updateMap(OrderType orderType, LatLng storeInstance, LatLng userLatLng, LatLngBounds bounds) {

    }

    @Override
    public void getLocation() {

    }

    @Override
    public void initializeLocation() {

    }

    @Override
    public void saveAddress(Address existingAddress) {

    }

    @Override
    public void saveAddress(String store) {

    }

    @Override
    public void showPhoneNumberError(String error) {

    }


    @Override
    public void selectDineIn() {

    }

    @Override
    public void selectPickup() {

    }

    @Override
    public void selectCurbside() {

    }

    @Override
    public void selectDelivery() {

    }

    @Override
    public void selectStore(int pos, Store store) {

    }

    @Override
    public void selectAddressWork(int pos) {

    }

    @Override
    public void selectAddressOther(int pos, Address address) {

    }

    @Override
    public void selectAddressHome(int pos, Address address) {

    }

    /**
     * Returns null, as no tab is built here.
     */
    @Override
    public TabLayout.Tab createTab(String name, String image, Drawable selector) {
        return null;
    }

    /**
     * Implemented by whoever opens the dialog; onSave receives the name typed in the input.
     */
    public interface OnAction {
        void onSave(String nickname);

    }

}
