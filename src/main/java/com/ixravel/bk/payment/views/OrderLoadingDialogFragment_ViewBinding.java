/*
 * Fills OrderLoadingDialogFragment's label, progress bar and icon fields from views under the
 * given root view, and fails at once if any of them is missing or has the wrong class.
 */
package com.ixravel.bk.payment.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class OrderLoadingDialogFragment_ViewBinding implements Unbinder {
  private OrderLoadingDialogFragment target;

  public OrderLoadingDialogFragment_ViewBinding(OrderLoadingDialogFragment target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderLoadingDialogFragment target = this.target;
    // A second unbind finds null here and throws, because the first call cleared target; the
    // fields are nulled afterwards so the fragment stops holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.progress = null;
    target.icon = null;
  }
}
