/*
 * Connects a PattyAdapter row holder to its view for ButterKnife: the constructor finds the
 * required patty ImageView in source and stores it on the holder, and unbind clears it again.
 */
package com.ixravel.bk.menuitem.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class PattyAdapter$ViewHolderData_ViewBinding implements Unbinder {
    private PattyAdapter.ViewHolderData target;

    public PattyAdapter$ViewHolderData_ViewBinding(PattyAdapter.ViewHolderData target, View source) {
        this.target = target;

        target.patty = Utils.findRequiredViewAsType(source, R.id.patty, "field 'patty'", ImageView.class);
    }

    @Override
    public void unbind() {
        PattyAdapter.ViewHolderData target = this.target;
        // A second unbind call fails here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.patty = null;
    }
}
