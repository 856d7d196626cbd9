/*
 * Connects a CombosListAdapter.ViewHolderData to its inflated row. The constructor finds the
 * label, the side item list and the container by id, checks their types and stores them in the
 * holder. unbind() nulls them again, and because it clears its target first, a second call throws.
 */
package com.ixravel.bk.menuitem.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class CombosListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private CombosListAdapter.ViewHolderData target;

  public CombosListAdapter$ViewHolderData_ViewBinding(CombosListAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    target.sideLabel = Utils.findRequiredViewAsType(source, R.id.sideLabel, "field 'sideLabel'", TextView.class);
    target.itemsSideList = Utils.findRequiredViewAsType(source, R.id.itemsSideList, "field 'itemsSideList'", RecyclerView.class);
    target.mainComboContainer = Utils.findRequiredViewAsType(source, R.id.mainComboContainer, "field 'mainComboContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CombosListAdapter.ViewHolderData target = this.target;
    // Once the bindings are cleared, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideLabel = null;
    target.itemsSideList = null;
    target.mainComboContainer = null;
  }
}
