/*
 * Binds the curbside screen's views into the fields of a CurbsideActivity and releases them again,
 * following ButterKnife's Unbinder contract. A constructor looks up each required view by id
 * inside a source view and casts it to the field's type. unbind then sets every one of those
 * fields back to null and forgets the activity, so it can run only once. The two steps pair up:
 * bind once the layout is in place, and unbind when the screen is torn down so the activity stops
 * holding its views.
 */
package com.ixravel.bk.curbside;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CurbsideActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private CurbsideActivity target;

  public CurbsideActivity_ViewBinding(CurbsideActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the given class. The quoted
   * field name only appears in the failure raised when a view is missing or has another type. The
   * first such failure stops binding, leaving the later fields unset.
   */
  public CurbsideActivity_ViewBinding(CurbsideActivity target, View source) {
    this.target = target;

    target.carsList = Utils.findRequiredViewAsType(source, R.id.cars_list, "field 'carsList'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
    target.emptyCarText = Utils.findRequiredViewAsType(source, R.id.empty_car_text, "field 'emptyCarText'", TextView.class);
    target.emptyCartTextDesc = Utils.findRequiredViewAsType(source, R.id.empty_car_text_desc, "field 'emptyCartTextDesc'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.addNewCar = Utils.findRequiredViewAsType(source, R.id.add_new_car, "field 'addNewCar'", TextView.class);
    target.carColorLabel = Utils.findRequiredViewAsType(source, R.id.car_color_label, "field 'carColorLabel'", TextView.class);
    target.carMakerLabel = Utils.findRequiredViewAsType(source, R.id.car_maker_label, "field 'carMakerLabel'", TextView.class);
    target.plateNumberLabel = Utils.findRequiredViewAsType(source, R.id.plate_number_label, "field 'plateNumberLabel'", TextView.class);
    target.carColorIcon = Utils.findRequiredViewAsType(source, R.id.car_color_icon, "field 'carColorIcon'", ImageView.class);
    target.makerColorLayout = Utils.findRequiredViewAsType(source, R.id.maker_color_constraint, "field 'makerColorLayout'", FloatingActionButton.class);
    target.makerColorIcon = Utils.findRequiredViewAsType(source, R.id.maker_color_icon, "field 'makerColorIcon'", ImageView.class);
    target.colorImageSelected = Utils.findRequiredViewAsType(source, R.id.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
    target.carColorConstraint = Utils.findRequiredViewAsType(source, R.id.car_color_constraint, "field 'carColorConstraint'", FloatingActionButton.class);
    target.makerImage = Utils.findRequiredViewAsType(source, R.id.maker_image, "field 'makerImage'", CircleImageView.class);
    target.makeOtherText = Utils.findRequiredViewAsType(source, R.id.maker_other_text, "field 'makeOtherText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.plateNumberText = Utils.findRequiredViewAsType(source, R.id.plate_number_text, "field 'plateNumberText'", EditText.class);
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", CardView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", CardView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.editDelivery, "field 'action'", ImageButton.class);
    target.cartQuantityHolder = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cartQuantityHolder'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local and clears it before nulling views, so a second call sees null
    // and throws instead of running twice.
    CurbsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 24 fields bound in the constructor, so the activity holds no stale views
    // after its layout goes away.
    target.carsList = null;
    target.back = null;
    target.backText = null;
    target.title = null;
    target.emptyCarText = null;
    target.emptyCartTextDesc = null;
    target.confirm = null;
    target.addNewCar = null;
    target.carColorLabel = null;
    target.carMakerLabel = null;
    target.plateNumberLabel = null;
    target.carColorIcon = null;
    target.makerColorLayout = null;
    target.makerColorIcon = null;
    target.colorImageSelected = null;
    target.carColorConstraint = null;
    target.makerImage = null;
    target.makeOtherText = null;
    target.empty = null;
    target.plateNumberText = null;
    target.carLayout = null;
    target.footer = null;
    target.action = null;
    target.cartQuantityHolder = null;
  }
}
