/*
 * ButterKnife binding for SizeViewHolder. It looks up the holder's three views in the row when
 * constructed and clears them in unbind.
 */
package com.ixravel.bk.menu.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class SizeViewHolder_ViewBinding implements Unbinder {
    private SizeViewHolder target;

    public SizeViewHolder_ViewBinding(SizeViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or its view has another type.
        target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
        target.mainItemSize = Utils.findRequiredViewAsType(source, R.id.mainItemSize, "field 'mainItemSize'", ConstraintLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        SizeViewHolder target = this.target;
        // A second call fails because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageButton = null;
        target.mainItemSize = null;
        target.name = null;
    }
}
