/*
 * Links the three view fields of FeedbackTimeLineViewHolder to views in its row layout by id,
 * requiring each view to exist with the matching type. unbind clears them again and throws if it
 * is called a second time.
 */
package com.ixravel.bk.feedback.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.ixravel.bk.R;

public class FeedbackTimeLineViewHolder_ViewBinding implements Unbinder {
  private FeedbackTimeLineViewHolder target;

  public FeedbackTimeLineViewHolder_ViewBinding(FeedbackTimeLineViewHolder target, View source) {
    this.target = target;

    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackTimeLineViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a repeated unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineView = null;
    target.time = null;
    target.description = null;
  }
}
