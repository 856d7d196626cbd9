/*
 * Looks up the 16 views the order-history screen OrdersActivity uses by id, assigns them to the
 * activity's @BindView fields, and nulls them all again on unbind. ButterKnife.bind in the
 * activity's onCreate builds this binding after the content view is set, so the lookups find the
 * inflated layout.
 */
package com.ixravel.bk.history.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class OrdersActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses its null state to refuse a
   * second call.
   */
  private OrdersActivity target;

  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // Searches the window's decor view, so it only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain all 16 views, including the empty panel and the sort card, even though the activity
    // hides them at times.
    target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.promos = Utils.findRequiredViewAsType(source, R.id.promos, "field 'promos'", MaterialButton.class);
    target.sortCard = Utils.findRequiredViewAsType(source, R.id.sort_card, "field 'sortCard'", MaterialCardView.class);
    target.sortContainer = Utils.findRequiredViewAsType(source, R.id.sort_container, "field 'sortContainer'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptySubtitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'emptySubtitle'", TextView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
    target.sortTitle = Utils.findRequiredViewAsType(source, R.id.sort_title, "field 'sortTitle'", TextView.class);
    target.sortLabel = Utils.findRequiredViewAsType(source, R.id.sort_label, "field 'sortLabel'", TextView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
    target.cartQuantity = Utils.findRequiredViewAsType(source, R.id.cartQuantityMenu, "field 'cartQuantity'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Clears target first, then nulls the same 16 fields the constructor set; a second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    OrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backText = null;
    target.promos = null;
    target.sortCard = null;
    target.sortContainer = null;
    target.title = null;
    target.emptyTitle = null;
    target.emptySubtitle = null;
    target.emptyMessage = null;
    target.sortTitle = null;
    target.sortLabel = null;
    target.cart = null;
    target.cartQuantity = null;
    target.empty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
