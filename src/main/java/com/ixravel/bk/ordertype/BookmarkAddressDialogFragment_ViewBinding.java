/*
 * Fills the seven view fields of BookmarkAddressDialogFragment from a layout, looking each up by
 * ID and casting it to the field's type. unbind nulls them again. A layout missing any of these
 * IDs makes the constructor throw before any field after it is set.
 */
package com.ixravel.bk.ordertype;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
  private BookmarkAddressDialogFragment target;

  public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its ID is missing from source
    // or the view found is of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'phoneNumberLabel'", TextView.class);
    target.saveAddressLabel = Utils.findRequiredViewAsType(source, R.id.saveAddressLabel, "field 'saveAddressLabel'", TextView.class);
    target.addressInput = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressInput'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.saveLocation, "field 'save'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    BookmarkAddressDialogFragment target = this.target;
    // Target is cleared first, so a second unbind call finds null and throws; each binding can be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.card = null;
    target.closeButton = null;
    target.phoneNumberLabel = null;
    target.saveAddressLabel = null;
    target.addressInput = null;
    target.save = null;
  }
}
