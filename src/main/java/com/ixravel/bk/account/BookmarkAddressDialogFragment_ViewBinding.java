/*
 * Connects the dialog's annotated view fields to the views in the inflated layout, and clears them
 * again. The constructor looks up each id in the source view, checks its type and assigns it to
 * the target. unbind sets the same fields back to null and may run only once per binding.
 */
package com.ixravel.bk.account;

import android.view.View;
import android.widget.EditText;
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

public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind knows which fragment to clear; the first unbind sets it to null.
     */
    private BookmarkAddressDialogFragment target;

    @UiThread
    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has another type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);
        target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'phoneNumberLabel'", TextView.class);
        target.saveAddressLabel = Utils.findRequiredViewAsType(source, R.id.saveAddressLabel, "field 'saveAddressLabel'", TextView.class);
        target.addressInput = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressInput'", EditText.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.saveLocation, "field 'save'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookmarkAddressDialogFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.card = null;
        target.closeButton = null;
        target.phoneNumberLabel = null;
        target.saveAddressLabel = null;
        target.addressInput = null;
        target.save = null;
    }
}
