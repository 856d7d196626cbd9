/*
 * ButterKnife binding for ModifierItemViewHolder. The constructor, run by ButterKnife.bind, fills
 * the holder's package-private view fields from the row view, and unbind releases them.
 */
package com.ixravel.bk.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ModifierItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null so that a second unbind can be detected.
     */
    private ModifierItemViewHolder target;

    public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the source view or the
        // view has another class. A layout mismatch therefore fails at bind time.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
        target.quantityContainer = Utils.findRequiredViewAsType(source, R.id.quantity_container, "field 'quantityContainer'", LinearLayout.class);
        target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageButton.class);
        target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ModifierItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views, so the holder must
        // not be bound to an item afterwards.
        target.container = null;
        target.check = null;
        target.image = null;
        target.name = null;
        target.price = null;
        target.quantity = null;
        target.quantityContainer = null;
        target.minus = null;
        target.plus = null;
    }
}
