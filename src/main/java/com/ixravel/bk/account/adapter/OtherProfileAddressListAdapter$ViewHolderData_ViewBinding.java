/*
 * Binds the seven view fields of one row holder in the other-address list to views found by id,
 * and clears them again. The constructor looks up each view in the given root and casts it to the
 * field's type, which fails if an id is missing or has the wrong type. unbind nulls the same
 * fields and may run only once per binding object.
 */
package com.ixravel.bk.account.adapter;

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

public class OtherProfileAddressListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private OtherProfileAddressListAdapter.ViewHolderData target;

  @UiThread
  public OtherProfileAddressListAdapter$ViewHolderData_ViewBinding(
      OtherProfileAddressListAdapter.ViewHolderData target, View source) {
    this.target = target;

    // The card field takes the view whose id is orderTypeHolder, not an id that matches the field
    // name.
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
    OtherProfileAddressListAdapter.ViewHolderData target = this.target;
    // A second unbind call finds target null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
