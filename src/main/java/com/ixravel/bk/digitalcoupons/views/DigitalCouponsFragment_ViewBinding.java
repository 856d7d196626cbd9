/*
 * Fills the six view fields of a DigitalCouponsFragment from its inflated layout, and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails with an
 * exception naming the field if the id is missing or the view has another type. After unbind the
 * fields are null, so any later use of them in the fragment fails.
 */
package com.ixravel.bk.digitalcoupons.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class DigitalCouponsFragment_ViewBinding implements Unbinder {
  private DigitalCouponsFragment target;

  @UiThread
  public DigitalCouponsFragment_ViewBinding(DigitalCouponsFragment target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptySubtitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'emptySubtitle'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DigitalCouponsFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means that call happens only once.
    this.target = null;

    target.card = null;
    target.emptyTitle = null;
    target.emptySubtitle = null;
    target.empty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
