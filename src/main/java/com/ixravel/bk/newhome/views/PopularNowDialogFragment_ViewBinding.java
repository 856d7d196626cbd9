/*
 * ButterKnife's binding for PopularNowDialogFragment, made when onCreateView calls
 * ButterKnife.bind. The constructor finds each of the five views by id in the inflated layout and
 * writes it into the matching fragment field; unbind clears the same fields and drops the target.
 */
package com.ixravel.bk.newhome.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class PopularNowDialogFragment_ViewBinding implements Unbinder {
    private PopularNowDialogFragment target;

    @UiThread
    public PopularNowDialogFragment_ViewBinding(PopularNowDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type,
        // naming the field given here in the message.
        target.mainTitleText = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'mainTitleText'", TextView.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
        target.cartQuantityHolder = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cartQuantityHolder'", ConstraintLayout.class);
        target.itemsList = Utils.findRequiredViewAsType(source, R.id.itemsList, "field 'itemsList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopularNowDialogFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's hold on the old views; anything that touches
        // them after this meets null.
        target.mainTitleText = null;
        target.backText = null;
        target.backArrow = null;
        target.cartQuantityHolder = null;
        target.itemsList = null;
    }
}
