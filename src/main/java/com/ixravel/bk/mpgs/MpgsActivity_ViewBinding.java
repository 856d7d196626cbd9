/*
 * Looks up the four header views of MpgsActivity by id and assigns them to its fields, then sets
 * those fields back to null on unbind.
 */
package com.ixravel.bk.mpgs;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class MpgsActivity_ViewBinding implements Unbinder {
    private MpgsActivity target;

    public MpgsActivity_ViewBinding(MpgsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MpgsActivity_ViewBinding(MpgsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws instead of leaving the
        // field null.
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        MpgsActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backArrow = null;
        target.backText = null;
        target.cart = null;
        target.title = null;
    }
}
