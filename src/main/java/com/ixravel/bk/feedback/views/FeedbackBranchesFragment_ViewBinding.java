/*
 * Connects a FeedbackBranchesFragment's five view fields to views found by id under a root view,
 * and clears them again on unbind. The constructor fills the fields and unbind releases them.
 */
package com.ixravel.bk.feedback.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class FeedbackBranchesFragment_ViewBinding implements Unbinder {
  private FeedbackBranchesFragment target;

  /**
   * Each lookup is required, so a missing id or a view of another type fails here. The quoted
   * field name in each call is only used in that failure's message.
   */
  public FeedbackBranchesFragment_ViewBinding(FeedbackBranchesFragment target, View source) {
    this.target = target;

    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", ConstraintLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.locationUser, "field 'location'", FloatingActionButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    FeedbackBranchesFragment target = this.target;
    // Unbinding works only once: the saved target is nulled, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingPanel = null;
    target.mapContainer = null;
    target.location = null;
    target.recyclerView = null;
    target.next = null;
  }
}
