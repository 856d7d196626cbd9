/*
 * Assigns OrderDialogFragment's label and Lottie animation fields from views found under a given
 * root view, and its unbind method clears those fields again.
 */
package com.ixravel.bk.payment.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixravel.bk.R;

public class OrderDialogFragment_ViewBinding implements Unbinder {
  private OrderDialogFragment target;

  /**
   * Both lookups are required, so a missing id or a view of another class throws; source must
   * already contain the dialog's inflated layout.
   */
  public OrderDialogFragment_ViewBinding(OrderDialogFragment target, View source) {
    this.target = target;

    target.properLabel = Utils.findRequiredViewAsType(source, R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    OrderDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.properLabel = null;
    target.animationView = null;
  }
}
