/*
 * Connects DigitalCouponFragment's six view fields to views looked up by id under a root view, and
 * clears them again on unbind. The constructor requires every id to exist and to have the declared
 * type. unbind nulls the fields so the fragment keeps no view references once its views are gone.
 */
package com.ixravel.bk.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class DigitalCouponFragment_ViewBinding implements Unbinder {

  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private DigitalCouponFragment target;

  @UiThread
  public DigitalCouponFragment_ViewBinding(DigitalCouponFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the quoted field text names
    // which field failed.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.descriptionCard = Utils.findRequiredViewAsType(source, R.id.description_card, "field 'descriptionCard'", CardView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.avail = Utils.findRequiredViewAsType(source, R.id.avail, "field 'avail'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    DigitalCouponFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so they can be collected with the layout.
    target.card = null;
    target.image = null;
    target.name = null;
    target.descriptionCard = null;
    target.description = null;
    target.avail = null;
  }
}
