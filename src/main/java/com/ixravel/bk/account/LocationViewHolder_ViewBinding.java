/*
 * Assigns the row's text view and delete button from the item layout by id, checking each view's
 * type. unbind clears both fields and may run only once.
 */
package com.ixravel.bk.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

public class LocationViewHolder_ViewBinding implements Unbinder {
    private LocationViewHolder target;

    @UiThread
    public LocationViewHolder_ViewBinding(LocationViewHolder target, View source) {
        this.target = target;

        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationViewHolder target = this.target;
        // Unbinding twice throws rather than nulling the fields of a target that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.delete = null;
    }
}
