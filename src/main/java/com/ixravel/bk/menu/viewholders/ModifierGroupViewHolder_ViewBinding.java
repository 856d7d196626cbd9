/*
 * Binds the four ModifierGroupViewHolder view fields by id when ButterKnife.bind runs in the
 * holder's constructor, and sets them to null in unbind. A missing view, or one of the wrong type,
 * makes findRequiredViewAsType throw, naming the field with the given text.
 */
package com.ixravel.bk.menu.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder {
  private ModifierGroupViewHolder target;

  public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.minimumMaximum = Utils.findRequiredViewAsType(source, R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModifierGroupViewHolder target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.minimumMaximum = null;
    target.select = null;
    target.recyclerView = null;
  }
}
