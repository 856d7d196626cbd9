/*
 * Looks up each bound view of ChatActivity by its id and stores it in the matching field, then
 * sets those fields back to null on unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set, as onCreate does before ButterKnife.bind.
 * findRequiredViewAsType throws when an id is missing or its view has another type, and the quoted
 * field name appears in the message.
 */
package com.ixravel.bk.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixravel.bk.R;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; it is null afterwards, so a second unbind throws.
     */
    private ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Uses the whole window as the search root, which only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
        target.cartQuantityHolder = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cartQuantityHolder'", ConstraintLayout.class);
        target.editDelivery = Utils.findRequiredViewAsType(source, R.id.editDelivery, "field 'editDelivery'", ImageButton.class);

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextInputEditText.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageButton.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // Guards against unbinding twice; the target is cleared before its fields so a repeated
        // call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backText = null;
        target.backArrow = null;
        target.title = null;
        target.cartQuantityHolder = null;
        target.editDelivery = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        target.content = null;
        target.send = null;
    }
}
