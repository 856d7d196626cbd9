/*
 * Connects a ComboYourWayListAdapter.ViewHolderData to its inflated row. The constructor finds the
 * image, button, name and patty list views by id, checks their types and stores them in the
 * holder. unbind() clears those fields, and it may run only once because it nulls its target first
 * and throws if called again.
 */
package com.ixravel.bk.menuitem.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ComboYourWayListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private ComboYourWayListAdapter.ViewHolderData target;

  public ComboYourWayListAdapter$ViewHolderData_ViewBinding(ComboYourWayListAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.patty = Utils.findRequiredViewAsType(source, R.id.pattyList, "field 'patty'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComboYourWayListAdapter.ViewHolderData target = this.target;
    // A repeated unbind finds the target already null and stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.closeButton = null;
    target.itemName = null;
    target.patty = null;
  }
}
