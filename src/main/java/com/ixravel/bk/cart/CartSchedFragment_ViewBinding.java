/*
 * Binds the two views of CartSchedFragment by resource id when constructed and clears them on
 * unbind. A view that is missing or of the wrong type makes the lookup fail at bind time instead
 * of leaving a null field.
 */
package com.ixravel.bk.cart;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixravel.bk.R;

public class CartSchedFragment_ViewBinding implements Unbinder {

    private CartSchedFragment target;

    public CartSchedFragment_ViewBinding(CartSchedFragment target, View source) {
        this.target = target;

        target.properLabel = Utils.findRequiredViewAsType(source, R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {

        CartSchedFragment target = this.target;
        // A second unbind throws, because the first clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.properLabel = null;
        target.animationView = null;
    }
}
