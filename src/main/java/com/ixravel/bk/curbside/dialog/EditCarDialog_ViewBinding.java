/*
 * Connects an EditCarDialog to the views of its inflated layout and later disconnects it. The
 * constructor looks up twelve views by resource id in the given root view, casts each to its
 * field's declared type and stores it on the dialog. unbind reverses this by clearing the stored
 * target and nulling each of those fields, so the constructor must run before unbind, and unbind
 * may run only once.
 */
package com.ixravel.bk.curbside.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCarDialog_ViewBinding implements Unbinder {
  private EditCarDialog target;

  /**
   * Each lookup is required: a missing id or a view of another type makes the library throw,
   * naming the field in its message, so the layout must contain every one of these ids with a
   * matching view type.
   */
  public EditCarDialog_ViewBinding(EditCarDialog target, View source) {
    this.target = target;

    target.plateNumberText = Utils.findRequiredViewAsType(source, R.id.plate_number_text, "field 'plateNumberText'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plateNumberLabel = Utils.findRequiredViewAsType(source, R.id.plate_number_label, "field 'plateNumberLabel'", TextView.class);
    target.carColorLabel = Utils.findRequiredViewAsType(source, R.id.car_color_label, "field 'carColorLabel'", TextView.class);
    target.carMakerLabel = Utils.findRequiredViewAsType(source, R.id.car_maker_label, "field 'carMakerLabel'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", TextView.class);
    target.carColorConstraint = Utils.findRequiredViewAsType(source, R.id.car_color_constraint, "field 'carColorConstraint'", FloatingActionButton.class);
    target.colorImageSelected = Utils.findRequiredViewAsType(source, R.id.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
    target.makerColorConstraint = Utils.findRequiredViewAsType(source, R.id.maker_color_constraint, "field 'makerColorConstraint'", FloatingActionButton.class);
    target.makerImage = Utils.findRequiredViewAsType(source, R.id.maker_image, "field 'makerImage'", CircleImageView.class);
    target.makerOtherText = Utils.findRequiredViewAsType(source, R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
    target.containerCont = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerCont'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first turns a second unbind call into an IllegalStateException instead
    // of a silent repeat; the dialog's view fields are then set to null so the dialog no longer
    // holds the views.
    EditCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plateNumberText = null;
    target.title = null;
    target.plateNumberLabel = null;
    target.carColorLabel = null;
    target.carMakerLabel = null;
    target.addButton = null;
    target.carColorConstraint = null;
    target.colorImageSelected = null;
    target.makerColorConstraint = null;
    target.makerImage = null;
    target.makerOtherText = null;
    target.containerCont = null;
  }
}
