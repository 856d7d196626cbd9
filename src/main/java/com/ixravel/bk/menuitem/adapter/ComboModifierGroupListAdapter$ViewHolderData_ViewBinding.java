/*
 * Connects a ComboModifierGroupListAdapter.ViewHolderData to its inflated row. The constructor
 * finds each required child view by id, checks its type and stores it in the holder's fields, and
 * unbind() drops those references again. Each binding object can be unbound only once, because
 * unbind clears its target first and throws on a second call.
 */
package com.ixravel.bk.menuitem.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ComboModifierGroupListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private ComboModifierGroupListAdapter.ViewHolderData target;

  public ComboModifierGroupListAdapter$ViewHolderData_ViewBinding(
      ComboModifierGroupListAdapter.ViewHolderData target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.minimumMaximum = Utils.findRequiredViewAsType(source, R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComboModifierGroupListAdapter.ViewHolderData target = this.target;
    // A second unbind finds the target already null and fails here instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.minimumMaximum = null;
    target.select = null;
    target.recyclerView = null;
  }
}
