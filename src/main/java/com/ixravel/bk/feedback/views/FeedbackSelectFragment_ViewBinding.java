/*
 * Binds ten view fields of FeedbackSelectFragment to the views with matching ids under a source
 * view, and clears them on unbind. Every lookup is required, so a missing id or a view of the
 * wrong type fails when the constructor runs.
 */
package com.ixravel.bk.feedback.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class FeedbackSelectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value means the bindings are already cleared.
   */
  private FeedbackSelectFragment target;

  @UiThread
  public FeedbackSelectFragment_ViewBinding(FeedbackSelectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.pickBranch = Utils.findRequiredViewAsType(source, R.id.pick_branch, "field 'pickBranch'", TextView.class);
    target.seeBranches = Utils.findRequiredViewAsType(source, R.id.see_branches, "field 'seeBranches'", MaterialButton.class);
    target.ordersContainer = Utils.findRequiredViewAsType(source, R.id.orders_container, "field 'ordersContainer'", LinearLayout.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    target.pickOrder = Utils.findRequiredViewAsType(source, R.id.pick_order, "field 'pickOrder'", TextView.class);
    target.seeOrders = Utils.findRequiredViewAsType(source, R.id.see_orders, "field 'seeOrders'", MaterialButton.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSelectFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment release its views after unbinding, even though
    // the fragment object itself lives on.
    target.message = null;
    target.content = null;
    target.pickBranch = null;
    target.seeBranches = null;
    target.ordersContainer = null;
    target.or = null;
    target.pickOrder = null;
    target.seeOrders = null;
    target.subtitle = null;
    target.submit = null;
  }
}
