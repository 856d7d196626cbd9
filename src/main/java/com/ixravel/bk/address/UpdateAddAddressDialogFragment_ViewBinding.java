/*
 * Looks up the eleven views UpdateAddAddressDialogFragment uses by their ids in the inflated
 * layout and stores them in its fields, and unbind sets them all back to null. Every lookup is
 * required: a missing id or a view of another class throws at once, with the field name in the
 * message. The binding holds its target only until unbind, which can succeed once.
 */
package com.ixravel.bk.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {
  private UpdateAddAddressDialogFragment target;

  @UiThread
  public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment target, View source) {
    this.target = target;

    // The quoted field name in each call is what an exception reports when the id is missing or
    // the view has the wrong type, so keep it in step with the field.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);
    target.saveAddressLabel = Utils.findRequiredViewAsType(source, R.id.saveAddressLabel, "field 'saveAddressLabel'", TextView.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'phoneNumberLabel'", TextView.class);
    target.noteToDriverLabel = Utils.findRequiredViewAsType(source, R.id.noteToDriverLabel, "field 'noteToDriverLabel'", TextView.class);
    target.saveLocation = Utils.findRequiredViewAsType(source, R.id.saveLocation, "field 'saveLocation'", MaterialButton.class);
    target.phoneNumberContainer = Utils.findRequiredViewAsType(source, R.id.phoneNumberContainer, "field 'phoneNumberContainer'", CardView.class);
    target.phoneNumberPrefix = Utils.findRequiredViewAsType(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.noteToDriver = Utils.findRequiredViewAsType(source, R.id.noteToDriver, "field 'noteToDriver'", EditText.class);
    // card carries the open and close animations and container takes the outside tap, so both must
    // be present in the layout for the dialog to open or close.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAddAddressDialogFragment target = this.target;
    // Clearing target before the fields means a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any callback that still touches them,
    // such as a pending animation listener or text watcher, would fail.
    target.closeButton = null;
    target.saveAddressLabel = null;
    target.phoneNumberLabel = null;
    target.noteToDriverLabel = null;
    target.saveLocation = null;
    target.phoneNumberContainer = null;
    target.phoneNumberPrefix = null;
    target.phoneNumber = null;
    target.noteToDriver = null;
    target.card = null;
    target.container = null;
  }
}
