/*
 * Connects DigitalCouponsActivity's five toolbar fields to views found by id, and nulls them on
 * unbind. The one-argument constructor searches the activity's whole window, and the two-argument
 * one searches a given root. Each lookup requires the view to exist with the declared type.
 */
package com.ixravel.bk.digitalcoupons.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class DigitalCouponsActivity_ViewBinding implements Unbinder {

  /**
   * Null after unbind; a second unbind checks this.
   */
  private DigitalCouponsActivity target;

  @UiThread
  public DigitalCouponsActivity_ViewBinding(DigitalCouponsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DigitalCouponsActivity_ViewBinding(DigitalCouponsActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if an id is missing or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
    target.cartQuantity = Utils.findRequiredViewAsType(source, R.id.cartQuantityMenu, "field 'cartQuantity'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitalCouponsActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backText = null;
    target.cart = null;
    target.cartQuantity = null;
    target.title = null;
  }
}
