/*
 * Binds the views of one bookmarked-address row to the fields of a
 * BookmarkAddressListAdapter.ViewHolderData, and clears them again on unbind. The constructor
 * looks up each view by id inside the row's root view, and unbind nulls the same fields so the
 * holder no longer references them.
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

public class BookmarkAddressListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private BookmarkAddressListAdapter.ViewHolderData target;

  @UiThread
  public BookmarkAddressListAdapter$ViewHolderData_ViewBinding(BookmarkAddressListAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout has no view with this id or the view
    // is not of the given class. The quoted string names the field in that error message.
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
    BookmarkAddressListAdapter.ViewHolderData target = this.target;
    // Unbinding twice is treated as a programming error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call fails at the check
    // above.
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
