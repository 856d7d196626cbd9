/*
 * Binds fourteen view fields of FeedbackOrdersFragment to the views with matching ids under a
 * source view, and clears them on unbind. The constructor does all the lookups at once, so a
 * layout without one of these ids, or with a view of another type, fails as soon as binding
 * starts. unbind may be called once, and it nulls every field that the constructor set.
 */
package com.ixravel.bk.feedback.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class FeedbackOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value means the bindings are already cleared.
   */
  private FeedbackOrdersFragment target;

  @UiThread
  public FeedbackOrdersFragment_ViewBinding(FeedbackOrdersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.promos = Utils.findRequiredViewAsType(source, R.id.promos, "field 'promos'", MaterialButton.class);
    target.sortCard = Utils.findRequiredViewAsType(source, R.id.sort_card, "field 'sortCard'", MaterialCardView.class);
    target.sortContainer = Utils.findRequiredViewAsType(source, R.id.sort_container, "field 'sortContainer'", ConstraintLayout.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptySubtitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'emptySubtitle'", TextView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
    target.sortTitle = Utils.findRequiredViewAsType(source, R.id.sort_title, "field 'sortTitle'", TextView.class);
    target.sortLabel = Utils.findRequiredViewAsType(source, R.id.sort_label, "field 'sortLabel'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.thisMonth = Utils.findRequiredViewAsType(source, R.id.this_month, "field 'thisMonth'", TextView.class);
    target.todayRecyclerView = Utils.findRequiredViewAsType(source, R.id.today_recycler_view, "field 'todayRecyclerView'", RecyclerView.class);
    target.thisMonthRecyclerView = Utils.findRequiredViewAsType(source, R.id.this_month_recycler_view, "field 'thisMonthRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackOrdersFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even if one of the later assignments failed, another
    // unbind call would still be refused.
    this.target = null;

    // Setting the fields to null lets the fragment release its views after unbinding, even though
    // the fragment object itself lives on.
    target.promos = null;
    target.sortCard = null;
    target.sortContainer = null;
    target.emptyTitle = null;
    target.emptySubtitle = null;
    target.emptyMessage = null;
    target.sortTitle = null;
    target.sortLabel = null;
    target.empty = null;
    target.swipeRefreshLayout = null;
    target.today = null;
    target.thisMonth = null;
    target.todayRecyclerView = null;
    target.thisMonthRecyclerView = null;
  }
}
