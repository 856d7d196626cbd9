/*
 * Stores the fourteen views of a saved-car row on its holder when the binding is built, and nulls
 * them all again on unbind. These include the name, the colour and maker labels, the colour and
 * maker images, the maker fallback text, the selection mark, the card and its inner layout, and
 * the edit and delete controls. Each lookup checks that the id exists in the row and that the view
 * has the expected class; otherwise it throws, with the field name in the message.
 */
package com.ixravel.bk.curbside.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerCarAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private CustomerCarAdapter.ViewHolderData target;

  /**
   * Every field must be found here. A layout missing any one of these ids stops the row from being
   * created.
   */
  public CustomerCarAdapter$ViewHolderData_ViewBinding(CustomerCarAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    target.itemCarSelected = Utils.findRequiredViewAsType(source, R.id.item_car_selected, "field 'itemCarSelected'", ImageView.class);
    target.itemCarName = Utils.findRequiredViewAsType(source, R.id.item_car_name, "field 'itemCarName'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", MaterialCardView.class);
    target.mainConstraint = Utils.findRequiredViewAsType(source, R.id.main_constraint, "field 'mainConstraint'", ConstraintLayout.class);
    target.carColorLabel = Utils.findRequiredViewAsType(source, R.id.car_color_label, "field 'carColorLabel'", TextView.class);
    target.itemCarMakerLabel = Utils.findRequiredViewAsType(source, R.id.item_car_maker_label, "field 'itemCarMakerLabel'", TextView.class);
    target.colorImage = Utils.findRequiredViewAsType(source, R.id.color_image, "field 'colorImage'", CircleImageView.class);
    target.makerImage = Utils.findRequiredViewAsType(source, R.id.maker_image, "field 'makerImage'", CircleImageView.class);
    target.makerOtherText = Utils.findRequiredViewAsType(source, R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
    target.editableLayout = Utils.findRequiredViewAsType(source, R.id.editable_layout, "field 'editableLayout'", LinearLayout.class);
    target.editVehicle = Utils.findRequiredViewAsType(source, R.id.edit_vehicle, "field 'editVehicle'", ImageView.class);
    target.deleteVehicle = Utils.findRequiredViewAsType(source, R.id.delete_vehicle, "field 'deleteVehicle'", ImageView.class);
    // The clickable containers around the edit and delete icons are bound separately from the
    // icons themselves; the adapter attaches its click listeners to these containers.
    target.editVehicleConstraint = Utils.findRequiredViewAsType(source, R.id.edit_vehicle_constraint, "field 'editVehicleConstraint'", ConstraintLayout.class);
    target.deleteVehicleConstraint = Utils.findRequiredViewAsType(source, R.id.delete_vehicle_constraint, "field 'deleteVehicleConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CustomerCarAdapter.ViewHolderData target = this.target;
    // Taking the target into a local and nulling the field first makes unbind usable once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCarSelected = null;
    target.itemCarName = null;
    target.mainLayout = null;
    target.mainConstraint = null;
    target.carColorLabel = null;
    target.itemCarMakerLabel = null;
    target.colorImage = null;
    target.makerImage = null;
    target.makerOtherText = null;
    target.editableLayout = null;
    target.editVehicle = null;
    target.deleteVehicle = null;
    target.editVehicleConstraint = null;
    target.deleteVehicleConstraint = null;
  }
}
