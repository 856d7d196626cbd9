/*
 * Connects the view holder's four view fields to views found by id in the row view, and nulls them
 * on unbind. Every lookup requires the view to exist with the declared type.
 */
package com.ixravel.bk.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class DigitalCouponViewHolder_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; null marks a finished unbind.
   */
  private DigitalCouponViewHolder target;

  @UiThread
  public DigitalCouponViewHolder_ViewBinding(DigitalCouponViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the row layout lacks the id or the view has another
    // type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.avail = Utils.findRequiredViewAsType(source, R.id.avail, "field 'avail'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    DigitalCouponViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.card = null;
    target.image = null;
    target.avail = null;
  }
}
