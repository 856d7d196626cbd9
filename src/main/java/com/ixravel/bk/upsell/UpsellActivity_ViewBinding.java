/*
 * Looks up each view of UpsellActivity's layout by id, stores it in the matching field of the
 * activity, and clears those fields again on unbind. The one-argument constructor searches from
 * the window's decor view, so it must run after setContentView has installed the layout. The
 * fields are assigned directly, which works because the activity's bound fields have package
 * access and this class is in the same package.
 */
package com.ixravel.bk.upsell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class UpsellActivity_ViewBinding implements Unbinder {
  private UpsellActivity target;

  @UiThread
  public UpsellActivity_ViewBinding(UpsellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpsellActivity_ViewBinding(UpsellActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the field, when the id is missing from
    // the layout or the view found has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.upsell_list, "field 'recyclerView'", RecyclerView.class);
    target.upsellTitle = Utils.findRequiredViewAsType(source, R.id.upsell_title, "field 'upsellTitle'", AppCompatTextView.class);
    target.upsellSubTitle = Utils.findRequiredViewAsType(source, R.id.upsell_sub_title, "field 'upsellSubTitle'", AppCompatTextView.class);
    target.placeOrder = Utils.findRequiredViewAsType(source, R.id.place_order, "field 'placeOrder'", MaterialButton.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpsellActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backText = null;
    target.cart = null;
    target.title = null;
    target.recyclerView = null;
    target.upsellTitle = null;
    target.upsellSubTitle = null;
    target.placeOrder = null;
    target.totalLabel = null;
    target.total = null;
  }
}
