/*
 * Fills each bound view field of ChatDialogFragment from the inflated view passed in, and sets
 * them all back to null on unbind. Only the constructor that takes a source view exists, matching
 * ButterKnife.bind(this, view) in onCreateView. A missing id, or a view of another type, makes
 * findRequiredViewAsType throw with the field's name.
 */
package com.ixravel.bk.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class ChatDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind, so a second call throws IllegalStateException.
     */
    private ChatDialogFragment target;

    @UiThread
    public ChatDialogFragment_ViewBinding(ChatDialogFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.titleHeader = Utils.findRequiredViewAsType(source, R.id.titleHeader, "field 'titleHeader'", TextView.class);
        target.descLabel = Utils.findRequiredViewAsType(source, R.id.descLabel, "field 'descLabel'", TextView.class);
        target.callButton = Utils.findRequiredViewAsType(source, R.id.callButton, "field 'callButton'", MaterialButton.class);
        target.replyButton = Utils.findRequiredViewAsType(source, R.id.replyButton, "field 'replyButton'", MaterialButton.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, code in the fragment that touches these views would meet null fields.
        target.container = null;
        target.card = null;
        target.titleHeader = null;
        target.descLabel = null;
        target.callButton = null;
        target.replyButton = null;
        target.closeButton = null;
    }
}
