/*
 * Connects the annotated fields of StoreViewHolder to views in an inflated row, the way
 * ButterKnife.bind does for that class. The constructor looks up each field's view by resource ID
 * and casts it to the field's type, failing if a required view is missing. unbind clears the same
 * fields again, and it may only be called once per binding.
 */
package com.ixravel.bk.ordertype.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.bk.R;

public class StoreViewHolder_ViewBinding implements Unbinder {
  private StoreViewHolder target;

  /**
   * Every lookup is required: if the layout lacks one of these IDs, or the view has another type,
   * binding throws and the holder is never filled.
   */
  public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
    this.target = target;

    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.addressContainer, "field 'addressContainer'", ConstraintLayout.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
    target.addressDesc = Utils.findRequiredViewAsType(source, R.id.addressDesc, "field 'addressDesc'", TextView.class);
    target.kmAway = Utils.findRequiredViewAsType(source, R.id.kmAway, "field 'kmAway'", TextView.class);
    target.telephoneContainer = Utils.findRequiredViewAsType(source, R.id.telephone_container, "field 'telephoneContainer'", LinearLayout.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.kmImage = Utils.findRequiredViewAsType(source, R.id.kmImage, "field 'kmImage'", ImageView.class);
    target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phoneImage, "field 'phoneImage'", ImageView.class);
    target.bottomDetails = Utils.findRequiredViewAsType(source, R.id.bottomFacilities, "field 'bottomDetails'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    StoreViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping references to the row's views after
    // unbinding.
    target.addressContainer = null;
    target.checkImage = null;
    target.addressName = null;
    target.addressDesc = null;
    target.kmAway = null;
    target.telephoneContainer = null;
    target.telephone = null;
    target.kmImage = null;
    target.phoneImage = null;
    target.bottomDetails = null;
  }
}
