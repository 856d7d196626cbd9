/*
 * Fills the four view fields of a car maker row holder from an inflated row view when the binding
 * is created, and clears them again on unbind. The constructor fails fast with an exception naming
 * the field if a required id is absent or has another view type.
 */
package com.ixravel.bk.curbside.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarMakerListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private CarMakerListAdapter.ViewHolderData target;

  /**
   * Binds in the constructor, so the holder's fields are usable as soon as this object exists; the
   * holder keeps no reference back to it.
   */
  public CarMakerListAdapter$ViewHolderData_ViewBinding(CarMakerListAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_maker_constraint, "field 'itemContainer'", FloatingActionButton.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
    target.otherLabel = Utils.findRequiredViewAsType(source, R.id.other_label, "field 'otherLabel'", TextView.class);
    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CarMakerListAdapter.ViewHolderData target = this.target;
    // Unbind may run only once: the stored target is nulled first, so a second call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.otherLayout = null;
    target.otherLabel = null;
    target.colorImage = null;
  }
}
