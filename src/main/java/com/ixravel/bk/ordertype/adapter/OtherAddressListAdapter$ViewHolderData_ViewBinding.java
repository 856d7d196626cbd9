/*
 * Binds the views of one other-address row to the fields of an
 * OtherAddressListAdapter.ViewHolderData, and clears them again on unbind. Each view is found by
 * id under the row's root view when constructed, and unbind sets the same fields back to null.
 */
package com.ixravel.bk.ordertype.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class OtherAddressListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which lets a repeated unbind be detected.
   */
  private OtherAddressListAdapter.ViewHolderData target;

  @UiThread
  public OtherAddressListAdapter$ViewHolderData_ViewBinding(OtherAddressListAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another class. The
    // quoted text names the field in the error.
    target.card = Utils.findRequiredViewAsType(source, R.id.orderTypeHolder, "field 'card'", MaterialCardView.class);
    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.addressContainer, "field 'addressContainer'", ConstraintLayout.class);
    target.locType = Utils.findRequiredViewAsType(source, R.id.locType, "field 'locType'", ImageView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
    target.addressDesc = Utils.findRequiredViewAsType(source, R.id.addressDesc, "field 'addressDesc'", TextView.class);
    target.bookmarkLabel = Utils.findRequiredViewAsType(source, R.id.bookmarkLabel, "field 'bookmarkLabel'", ImageButton.class);
    target.deleteAddressButton = Utils.findRequiredViewAsType(source, R.id.deleteAddressButton, "field 'deleteAddressButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAddressListAdapter.ViewHolderData target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.card = null;
    target.addressContainer = null;
    target.locType = null;
    target.addressName = null;
    target.addressDesc = null;
    target.bookmarkLabel = null;
    target.deleteAddressButton = null;
  }
}
