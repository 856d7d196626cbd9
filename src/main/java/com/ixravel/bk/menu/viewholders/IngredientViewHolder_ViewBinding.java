/*
 * Binds the five IngredientViewHolder view fields to views in the row layout and clears them
 * again. The constructor looks each view up by id in source, and findRequiredViewAsType throws if
 * a view is absent or of another type, using the given text to name the field.
 */
package com.ixravel.bk.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class IngredientViewHolder_ViewBinding implements Unbinder {
  private IngredientViewHolder target;

  public IngredientViewHolder_ViewBinding(IngredientViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    IngredientViewHolder target = this.target;
    // A binder can be unbound once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.check = null;
    target.image = null;
    target.name = null;
    target.price = null;
  }
}
