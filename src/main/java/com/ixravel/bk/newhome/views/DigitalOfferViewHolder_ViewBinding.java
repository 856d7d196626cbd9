/*
 * Binds the card and image fields of a digital offer holder to views found by id in the holder's
 * layout, and nulls both on unbind. A missing or wrongly typed view fails at construction, and a
 * second unbind throws IllegalStateException.
 */
package com.ixravel.bk.newhome.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class DigitalOfferViewHolder_ViewBinding implements Unbinder {
  private DigitalOfferViewHolder target;

  @UiThread
  public DigitalOfferViewHolder_ViewBinding(DigitalOfferViewHolder target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DigitalOfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeat unbind call fail at the null
    // check.
    this.target = null;

    target.card = null;
    target.image = null;
  }
}
