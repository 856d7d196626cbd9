/*
 * Collects a phone number and a note for the driver in a full-screen dialog whose card scales and
 * fades in when set up and out before every close. The back key, a tap on the container and the
 * close button all go through onDismiss, which waits for the closing animation to end before the
 * dialog is really dismissed. The phone field starts with the signed-in customer's mobile number
 * without the country prefix, and its length is capped at the country's digit count. Save joins
 * the prefix digits and the typed number and hands them, with the note, to the caller's OnAction
 * callback. Of the order view callbacks, only showPhoneNumberError does anything: it shows a
 * toast.
 */
package com.ixravel.bk.address;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.StringUtil;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class UpdateAddAddressDialogFragment extends BaseDialogFragment implements OrderContract.View {

  private OrderContract.Presenter orderPresenter;
  @BindView(R.id.closeButton)
  ImageButton closeButton;
  @BindView(R.id.saveAddressLabel)
  TextView saveAddressLabel;
  @BindView(R.id.phoneNumberLabel)
  TextView phoneNumberLabel;
  @BindView(R.id.noteToDriverLabel)
  TextView noteToDriverLabel;
  @BindView(R.id.saveLocation)
  MaterialButton saveLocation;
  @BindView(R.id.phoneNumberContainer)
  CardView phoneNumberContainer;
  @BindView(R.id.phone_number_prefix)
  TextView phoneNumberPrefix;
  @BindView(R.id.phone_number)
  EditText phoneNumber;
  @BindView(R.id.noteToDriver)
  EditText noteToDriver;
  @BindView(R.id.card)
  MaterialCardView card;
  @BindView(R.id.container)
  ConstraintLayout container;
  /**
   * updateAddress is the address being edited; only its instructions are read, to prefill the
   * note, and it is null when no address is being edited.
   */
  private Address updateAddress = null;
  private android.location.Address saveAddress = null;

  /**
   * Set only by newInstance, so it is null after the system re-creates the dialog.
   */
  private OnAction onAction;

  public static UpdateAddAddressDialogFragment newInstance(OrderContract.Presenter presenter, Address updateAddress,
                                                           android.location.Address saveAddress, OnAction onAction) {
    UpdateAddAddressDialogFragment fragment = new UpdateAddAddressDialogFragment();
    fragment.orderPresenter = presenter;
    fragment.updateAddress = updateAddress;
    fragment.saveAddress = saveAddress;
    fragment.onAction = onAction;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This replaces any presenter passed to newInstance with a new OrderPresenter that receives
    // this view.
    orderPresenter = new OrderPresenter(this);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dialog_update_address, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
    setupFonts();
    setupTranslations();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Back is sent to onDismiss, so the closing animation plays instead of the dialog closing
    // immediately.
    return new Dialog(getActivity(), getTheme()) {
      @Override
      public void onBackPressed() {
        onDismiss(getDialog());
      }

    };
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();
    // The full-screen, transparent window lets the card animate over the layout's own backdrop,
    // and the status bar takes colorPrimaryDark on API 21 and later.
    if (dialog != null) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        TypedValue typedValue = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(typedValue.data);
      }
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // The card shrinks to nothing around its centre and fades to alpha 0 over 300 ms; the shared
    // interpolator and fillAfter keep it hidden until the dismissal below.
    AnimationSet animationSet = new AnimationSet(true);
    Animation animation = new ScaleAnimation(1, 0f, 1, 0,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    );
    animation.setDuration(300);
    animation.setFillBefore(true);
    animation.setFillAfter(true);
    animationSet.addAnimation(animation);

    Animation fadeOutAnimation = new AlphaAnimation(1, 0);
    fadeOutAnimation.setDuration(300);
    fadeOutAnimation.setFillBefore(true);
    fadeOutAnimation.setFillAfter(true);
    animationSet.addAnimation(fadeOutAnimation);

    // Dismiss only once the closing animation has finished
    fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Only once the animation ends are the dialog and the fragment's own dismiss handling run,
        // so callers see the dialog close about 300 ms later.
        dialog.dismiss();
        UpdateAddAddressDialogFragment.super.onDismiss(dialog);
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
  public void setupViews() {
    // A tap on the container goes through the same animated close as the close button and the back
    // key.
    container.setOnClickListener(v -> {
      onDismiss(getDialog());
    });

    // The entry animation mirrors the exit: scale from 0 to 1 around the centre and fade from 0 to
    // 1, both over 300 ms.
    AnimationSet animationSet = new AnimationSet(true);
    Animation animation = new ScaleAnimation(0f, 1, 0, 1,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    );
    animation.setDuration(300);
    animation.setFillBefore(true);
    animation.setFillAfter(true);
    animationSet.addAnimation(animation);

    Animation fadeInAnimation = new AlphaAnimation(0, 1);
    fadeInAnimation.setDuration(300);
    fadeInAnimation.setFillBefore(true);
    fadeInAnimation.setFillAfter(true);
    animationSet.addAnimation(fadeInAnimation);

    card.startAnimation(animationSet);

    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onDismiss(getDialog());
      }
    });

    // The prefix gets a "+" only when it lacks one, so a cached value of 44 shows as +44, and is
    // then localized for display.
    String countryCode = CacheUtil.getInstance().getCountry().getPrefixNumber();
    phoneNumberPrefix.setText(StringUtil.localize(countryCode.contains("+") ? countryCode : "+" + countryCode));

    InputFilter filters[] = new InputFilter[1];
    // The country's digit count must parse as an integer, or setupViews throws
    // NumberFormatException; it becomes the field's maximum length.
    filters[0] = new InputFilter.LengthFilter(Integer.parseInt(CacheUtil.getInstance().getCountry().getDigitsNumber()));
    phoneNumber.setFilters(filters);

    // For a signed-in customer, "+" is removed from the stored mobile and the first occurrence of
    // the country digits is dropped when the number starts with them, so +441234 with code 44
    // becomes 1234.
    if (AuthUtil.getInstance().isSignedIn()) {
      String mobileNumber = AuthUtil.getInstance().getCustomer().getAttributes().getMobile().replace("+", "");
      if (mobileNumber.startsWith(countryCode.replace("+", ""))) {
        mobileNumber = mobileNumber.replaceFirst(countryCode.replace("+", ""), "");
      }
      phoneNumber.setText(StringUtil.localize(mobileNumber));
    }

    TextWatcher phoneNumberWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Re-localize the digits without re-triggering this watcher
        phoneNumber.removeTextChangedListener(this);
        phoneNumber.setText(StringUtil.localize(phoneNumber.getText().toString()));
        // After each change the whole text is replaced with its localized form, and the cursor is
        // moved back to the end.
        phoneNumber.setSelection(s.length());
        phoneNumber.addTextChangedListener(this);
      }
    };
    phoneNumber.addTextChangedListener(phoneNumberWatcher);

    // The existing instructions prefill the note only when an address is being edited.
    if (updateAddress != null) {
      noteToDriver.setText(updateAddress.getAttributes().getInstructions());
    }

    // Done on the note field triggers save and hides the keyboard, and the action is consumed; any
    // other IME action returns false and gets the default handling.
    noteToDriver.setOnEditorActionListener((v, actionId, event) -> {
      boolean retVal = false;
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        saveLocation.performClick();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(noteToDriver.getWindowToken(), 0);
        retVal = true;
      }
      return retVal;
    });

    saveLocation.setOnClickListener(v -> {
      // The prefix and the number are trimmed and lose any "+", then joined, so +44 and 1234 give
      // 441234.
      String finalPhoneNumber = phoneNumberPrefix.getText().toString().trim().replace("+", "") +
          phoneNumber.getText().toString().trim().replace("+", "");
      if (onAction == null) {
        onDismiss(getDialog());
        return;
      }
      // After confirming, the dialog stays open; closing it is left to the callback.
      onAction.onConfirm(finalPhoneNumber, noteToDriver.getText().toString().trim());
    });
  }


  @Override
  public void setupFonts() {

  }

  @Override
  public void setupTranslations() {
    // Each label falls back to English text when its translation key is missing, and the title and
    // button text are upper-cased.
    saveAddressLabel.setText(CacheUtil.getInstance().getTranslations("save_address_caps", "SAVE ADDRESS").toUpperCase());
    phoneNumber.setHint(CacheUtil.getInstance().getTranslations("enter_phone_number_here", "Enter phone number here"));
    saveLocation.setText(CacheUtil.getInstance().getTranslations("save", "SAVE").toUpperCase());
    phoneNumberLabel.setText(CacheUtil.getInstance().getTranslations("phone_number", "Phone number"));
    noteToDriverLabel.setText(CacheUtil.getInstance().getTranslations("note_to_driver", "Note to driver"));
    noteToDriver.setHint(CacheUtil.getInstance().getTranslations("optional_please_provide_further_information",
        "(Optional) Please provide further information, for example a nearby landmark"));
  }

  @Override
  public void setCartExpiry() {

  }

  @Override
  public void showError(String message) {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showOrderType(OrderType orderType) {

  }

  @Override
  public void showOrderTypes(Set<OrderType> orderTypes) {

  }

  @Override
  public void selectCurbside() {

  }

  @Override
  public void selectDelivery() {

  }

  @Override
  public void selectDineIn() {

  }

  @Override
  public void selectPickup() {

  }

  @Override
  public void createOrderType(OrderType orderType, int resource) {

  }

  @Override
  public TabLayout.Tab createTab(String name, String formattedString, Drawable drawable) {
    return null;
  }

  @Override
  public void setStore(Store store, boolean findStore) {

  }

  @Override
  public void showStores(LinkedList<Store> stores) {

  }

  @Override
  public void setAddress(Address address, boolean findStore) {

  }

  @Override
  public void showAddresses(LinkedList<Address> addresses, LinkedList<Address> orderAddresses) {

  }

  @Override
  public void updateMap(OrderType orderType, LatLng latLng, LatLng deliveryLocation, LatLngBounds addressBounds) {

  }

  @Override
  public void getLocation() {

  }

  @Override
  public void initializeLocation() {

  }

  @Override
  public void showLocation(boolean findStore, LatLng location, String address) {

  }

  @Override
  public void saveAddress(Address address) {

  }

  @Override
  public void saveAddress(String address) {

  }

  @Override
  public void showUnavailableMenuItems() {

  }

  @Override
  public void deleteUnavailableItems() {

  }

  @Override
  public void showDeleteOption(boolean bool, Address updateAddress) {

  }

  @Override
  public void showRatings(OrderStatus orderStatus, List<Rating> ratings) {

  }

  @Override
  public void showStore(String storeId) {

  }

  @Override
  public void showDriver(LatLng driverLocation) {

  }

  @Override
  public void updateDriver(LatLng driverLocation) {

  }

  @Override
  public void showStatus(OrderStatus orderStatus) {

  }

  @Override
  public void selectStore(int type, Store store) {

  }

  @Override
  public void selectAddressHome(int type, Address address) {

  }

  @Override
  public void selectAddressOther(int type, Address address) {

  }

  @Override
  public void selectAddressWork(int type) {

  }

  @Override
  public void setTimeLine(OrderStatus orderStatus) {

  }

  @Override
  public void selectOrderType(OrderType orderType) {

  }

  @Override
  public void showOrders() {

  }

  @Override
  public void showOrder(OrderDetails orderDetails) {

  }

  @Override
  public void showOrderStatuses(LinkedList<OrderStatus> orderStatuses) {

  }

  @Override
  public void callStore(Store store) {

  }

  @Override
  public void updateAddress(String addressName) {

  }

  @Override
  public void updateAddAddress(Address updateAddress, android.location.Address saveAddress) {

  }

  @Override
  public void showStore(boolean availability, Store store, String method) {
  }

  @Override
  public void showPhoneNumberError(String message) {
    // An empty message shows no toast, and a null message would throw on isEmpty.
    if (!message.isEmpty()) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Receives the joined phone digits and the trimmed driver note when save is tapped.
   */
  public interface OnAction {
    void onConfirm(String phoneNumber, String deliveryNotes);
  }
}
