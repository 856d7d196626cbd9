/*
 * Binds the nine views of one additions row onto a ComboAdditionsAdapter.ViewHolderData and clears
 * them again on unbind. The constructor fills each field from the row's root view by ID. unbind
 * nulls the same fields once, and a second call throws IllegalStateException.
 */
package com.ixravel.bk.menuitem.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ComboAdditionsAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private ComboAdditionsAdapter.ViewHolderData target;

  public ComboAdditionsAdapter$ViewHolderData_ViewBinding(ComboAdditionsAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    // Some IDs use underscores (check_layout, quantity_container) while the field names are
    // camelCase. The ID is what must exist in the layout.
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.modifierNameAndPrice = Utils.findRequiredViewAsType(source, R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.quantityContainer = Utils.findRequiredViewAsType(source, R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
    target.quantityDown = Utils.findRequiredViewAsType(source, R.id.quantityDown, "field 'quantityDown'", ImageButton.class);
    target.quantityUp = Utils.findRequiredViewAsType(source, R.id.quantityUp, "field 'quantityUp'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ComboAdditionsAdapter.ViewHolderData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the exception above instead of clearing
    // again.
    this.target = null;

    // Each field bound in the constructor has a matching null here; keep both lists in step when
    // adding a view.
    target.container = null;
    target.check = null;
    target.checkLayout = null;
    target.image = null;
    target.modifierNameAndPrice = null;
    target.quantity = null;
    target.quantityContainer = null;
    target.quantityDown = null;
    target.quantityUp = null;
  }
}
