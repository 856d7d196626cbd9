/*
 * Copies the message row's child views into the holder's fields when it is built, and sets every
 * one of them back to null on unbind so the holder no longer points at its row's views. Each
 * lookup throws if the id is missing from the row or the view found has a different type.
 */
package com.ixravel.bk.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class MessageViewHolder_ViewBinding implements Unbinder {
    private MessageViewHolder target;

    /**
     * Lookups search only the given row view, not the whole screen. The quoted field name lets a
     * failed lookup report which field it was filling.
     */
    public MessageViewHolder_ViewBinding(MessageViewHolder target, View source) {
        this.target = target;

        target.driverContainer = Utils.findRequiredViewAsType(source, R.id.driver_container, "field 'driverContainer'", ConstraintLayout.class);
        target.customerContainer = Utils.findRequiredViewAsType(source, R.id.customer_container, "field 'customerContainer'", ConstraintLayout.class);
        target.youLabel = Utils.findRequiredViewAsType(source, R.id.youLabel, "field 'youLabel'", TextView.class);
        target.driverLabel = Utils.findRequiredViewAsType(source, R.id.driverLabel, "field 'driverLabel'", TextView.class);
        target.driverContent = Utils.findRequiredViewAsType(source, R.id.driver_content, "field 'driverContent'", TextView.class);
        target.customerContent = Utils.findRequiredViewAsType(source, R.id.customer_content, "field 'customerContent'", TextView.class);
        target.sentSeen = Utils.findRequiredViewAsType(source, R.id.sent_seen, "field 'sentSeen'", TextView.class);
        target.sentSeenContainer = Utils.findRequiredViewAsType(source, R.id.sent_seen_container, "field 'sentSeenContainer'", LinearLayout.class);
        target.sentSeenIcon = Utils.findRequiredViewAsType(source, R.id.sent_seen_icon, "field 'sentSeenIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The binding clears its own reference before it touches the fields. A second unbind then
        // finds null and throws instead of running again.
        MessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.driverContainer = null;
        target.customerContainer = null;
        target.youLabel = null;
        target.driverLabel = null;
        target.driverContent = null;
        target.customerContent = null;
        target.sentSeen = null;
        target.sentSeenContainer = null;
        target.sentSeenIcon = null;
    }
}
