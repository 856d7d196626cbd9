/*
 * Shows a full-screen dialog in which the user names a saved address. The card scales and fades in
 * from its centre, the input starts with the address's current label, and saving hands the typed
 * text to the caller's OnAction. The dialog acts as an OrderContract.View backed by an
 * OrderPresenter made in onCreate, whose start is called once the views are bound. setupViews and
 * setupTranslations are the callbacks that fill the card, and the remaining callbacks do nothing.
 * Back, the close button and a tap on the container all go through onDismiss, which plays the
 * reverse animation before actually dismissing.
 */
package com.ixravel.bk.ordertype;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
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
   * Overwritten in onCreate by a new OrderPresenter bound to this view, so the presenter given to
   * newInstance does not outlast onCreate unless setPresenter sets one again.
   */
  private OrderContract.Presenter orderPresenter;
  private OnAction onAction;
  /**
   * The address being named; its label seeds the input, and its absence is what onCreateView
   * checks.
   */
  private Address address = null;


  /**
   * The empty public constructor lets the framework recreate the fragment, and such an instance
   * has all three fields unset.
   */
  public BookmarkAddressDialogFragment() {
  }

  /**
   * address and onAction must be non-null: setupViews reads the address label and the save button
   * calls onAction. All three are held in plain fields, not in the argument bundle, so a dialog
   * the system rebuilt has no address or listener and closes itself.
   */
  public static BookmarkAddressDialogFragment newInstance(OrderContract.Presenter orderPresenter, Address address, OnAction onAction) {
    BookmarkAddressDialogFragment fragment = new BookmarkAddressDialogFragment();
    fragment.orderPresenter = orderPresenter;
    fragment.address = address;
    fragment.onAction = onAction;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created before any view exists; its start call waits for onViewCreated.
    orderPresenter = new OrderPresenter(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dialog_bookmark_address, container, false);
    ButterKnife.bind(this, view);
    // Rebuilt by the system without the caller's address and listener: nothing to name, so it
    // closes (after binding, as onDismiss animates the card).
    if (address == null) { dismissAllowingStateLoss(); return null; }
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs only when onCreateView returned a view, so a dialog that closed for lack of an address
    // never starts the presenter.
    orderPresenter.start();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Back presses go through onDismiss so they play the closing animation instead of the dialog's
    // default cancel.
    return new Dialog(getActivity(), getTheme()) {
      @Override
      public void onBackPressed() {
        BookmarkAddressDialogFragment.this.onDismiss(BookmarkAddressDialogFragment.this.getDialog());
      }
    };
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // safety check
    if (dialog != null) {
      // A full-screen window with a transparent background lets the container cover the whole
      // screen, so its click listener catches taps outside the card.
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // setStatusBarColor and the system bar flag exist from API 21 on, so older devices keep the
      // default status bar.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        TypedValue typedValue = new TypedValue();
        // Resolves colorPrimaryDark from the dialog's theme into typedValue, whose data then
        // carries the colour; the window paints it only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // is added.
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(typedValue.data);
      }
    }
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    AnimationSet set = new AnimationSet(true);
    // Shrinks the card from full size to nothing about its centre (pivot 0.5, 0.5 of its own size)
    // while the alpha step fades it from 1 to 0, both over 300 ms; fillAfter keeps it hidden at
    // the end.
    Animation animation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(300);
    animation.setFillBefore(true);
    animation.setFillAfter(true);
    set.addAnimation(animation);
    animation = new AlphaAnimation(1.0f, 0.0f);
    animation.setDuration(300);
    animation.setFillBefore(true);
    animation.setFillAfter(true);
    set.addAnimation(animation);

    // The listener sits on the alpha animation, the last one assigned, not on the set; both steps
    // run 300 ms, so its end marks the end of the whole closing effect.
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The window closes first, then the DialogFragment's own onDismiss runs its normal
        // cleanup; doing either earlier would remove the card before the animation is seen.
        dialog.dismiss();
        BookmarkAddressDialogFragment.super.onDismiss(dialog);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    card.startAnimation(set);
  }

  @Override
  public void setPresenter(@NonNull OrderContract.Presenter presenter) {
    // Swaps in another presenter; onViewCreated starts whichever one this field holds at that
    // time.
    orderPresenter = presenter;
  }

  @Override
  public void setupViews() {
    // The container spans the screen around the card, so a tap outside the card closes the dialog
    // through the animated onDismiss.
    container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onDismiss(getDialog());
      }
    });

    AnimationSet set = new AnimationSet(true);
    // Mirror of the closing effect: the card grows from scale 0 to 1 about its centre and fades
    // from 0 to 1 over 300 ms, and fillBefore holds it at scale 0 until the first frame.
    Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(300);
    animation.setFillBefore(true);
    animation.setFillAfter(true);
    set.addAnimation(animation);
    animation = new AlphaAnimation(0.0f, 1.0f);
    animation.setDuration(300);
    animation.setFillBefore(true);
    animation.setFillAfter(true);
    set.addAnimation(animation);
    card.startAnimation(set);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onDismiss(getDialog());
      }
    });

    // Prefills the input with the address's current label so the user edits it rather than
    // retyping; address must be non-null by this point.
    addressInput.setText(address.getAttributes().getLabel());
    addressInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Done on the keyboard runs the save button's listener and then hides the keyboard.
        // Returning true consumes the action; any other action returns false and gets default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          save.performClick();
          InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
          inputMethodManager.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
          handled = true;
        }
        return handled;
      }
    });

    save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the raw text, empty string included, to the caller; this handler does not dismiss
        // the dialog, so any closing is left to onSave.
        onAction.onSave(addressInput.getText().toString());
      }
    });
  }

  @Override
  public void setupFonts() {

  }

  @Override
  public void setupTranslations() {
    // Each label reads a keyed string from CacheUtil's translations, with the English text passed
    // as the second argument.
    saveAddressLabel.setText(CacheUtil.getInstance().getTranslations("bookmark_address", "Bookmark Address"));
    phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("name_this_address", "Name this address"));
    addressInput.setHint(CacheUtil.getInstance().getTranslations("bookmark_placeholder", "eg. Mikee's place"));
    save.setText(CacheUtil.getInstance().getTranslations("save_now_caps", "SAVE NOW"));
  }

  /**
   * This callback and the others through showUnavailableMenuItems do nothing, so presenter updates
   * about stores, order types, addresses, maps or order status leave the dialog unchanged.
   */
  @Override
  public void showError(String error) {

  }

  @Override
  public void setStore(Store store, boolean fromCache) {

  }

  @Override
  public void selectDelivery() {

  }

  @Override
  public void selectPickup() {

  }

  @Override
  public void selectStore(int position, Store store) {

  }

  @Override
  public void callStore(Store store) {

  }

  @Override
  public void selectDineIn() {

  }

  @Override
  public void showStore(boolean success, Store store, String message) {

  }

  @Override
  public void selectOrderType(OrderType orderType) {

  }

  @Override
  public void showStores(LinkedList<Store> stores) {

  }

  @Override
  public void showStore(String storeAccountId) {

  }

  @Override
  public void showOrderTypes(Set<OrderType> orderTypes) {

  }

  @Override
  public void createOrderType(OrderType orderType, int position) {

  }

  @Override
  public void showOrderType(OrderType orderType) {

  }

  @Override
  public void selectAddressHome(int position, Address address) {

  }

  @Override
  public void selectAddressWork(int position) {

  }

  @Override
  public void selectAddressOther(int position, Address address) {

  }

  @Override
  public void selectCurbside() {

  }

  @Override
  public void getLocation() {

  }

  @Override
  public void updateAddress(String address) {

  }

  @Override
  public void deleteUnavailableItems() {

  }

  @Override
  public void setAddress(Address address, boolean fromCache) {

  }

  @Override
  public void initializeLocation() {

  }

  @Override
  public void saveAddress(Address address) {

  }

  @Override
  public void saveAddress(String address) {

  }

  @Override
  public void showAddresses(LinkedList<Address> bookmarkedAddresses, LinkedList<Address> addresses) {

  }

  @Override
  public void showDeleteOption(boolean show, Address address) {

  }

  @Override
  public void showPhoneNumberError(String string) {

  }

  @Override
  public void updateDriver(LatLng driverLocation) {

  }

  @Override
  public void showLocation(boolean success, LatLng latLng, String message) {

  }

  @Override
  public void updateAddAddress(Address address, android.location.Address addLocation) {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showStatus(OrderStatus orderStatus) {

  }

  @Override
  public void showOrders() {

  }

  @Override
  public void showOrder(OrderDetails orderDetails) {

  }

  @Override
  public void setTimeLine(OrderStatus orderStatus) {

  }

  @Override
  public void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {

  }

  @Override
  public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

  }

  @Override
  public void showDriver(@NonNull LatLng driverLocation) {

  }

  @Override
  public void updateMap(@NonNull OrderType orderType, LatLng currentLocation, LatLng firstStop, LatLngBounds bounds) {

  }

  @Override
  public void setCartExpiry() {

  }

  @Override
  public void showUnavailableMenuItems() {

  }

  /**
   * Returns null, so a caller gets no tab from this view.
   */
  @Override
  public TabLayout.Tab createTab(String spaceName, String id, Drawable icon) {
    return null;
  }

  /**
   * Called by the save button and, through performClick, by the keyboard's Done action; nickName
   * is the input's text at that moment and may be empty.
   */
  public interface OnAction {
    void onSave(String nickName);
  }
}
