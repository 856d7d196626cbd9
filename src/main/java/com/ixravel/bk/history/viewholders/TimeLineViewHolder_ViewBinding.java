/*
 * Binds the seven views a TimeLineViewHolder uses by resource id, failing at construction if any
 * id is absent or holds a different widget type, and unbind clears them again exactly once.
 */
package com.ixravel.bk.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.ixravel.bk.R;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
  private TimeLineViewHolder target;

  /**
   * Both timeline widgets must be TimelineView instances in the layout and the two chat views
   * ConstraintLayouts, or the lookup throws.
   */
  public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {
    this.target = target;

    target.timelineView =
        Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
    target.dummyTimeline =
        Utils.findRequiredViewAsType(source, R.id.timelineDummy, "field 'dummyTimeline'", TimelineView.class);
    target.chatDriverLabel =
        Utils.findRequiredViewAsType(source, R.id.chatDriverLabel, "field 'chatDriverLabel'", TextView.class);
    target.driverChatButton =
        Utils.findRequiredViewAsType(source, R.id.driverChatButton, "field 'driverChatButton'", ConstraintLayout.class);
    target.driverChat = Utils.findRequiredViewAsType(source, R.id.driverChat, "field 'driverChat'", ConstraintLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLineViewHolder target = this.target;
    // A repeated unbind throws; clearing this.target first makes that check hold, and nulling the
    // fields releases the holder's references to the row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineView = null;
    target.dummyTimeline = null;
    target.chatDriverLabel = null;
    target.driverChatButton = null;
    target.driverChat = null;
    target.time = null;
    target.description = null;
  }
}
