/*
 * Looks up each of the dialog's six views by id in the inflated view and stores it in the matching
 * fragment field; unbind clears those fields and can run only once.
 */
package com.ixravel.bk.ordertype;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;

public class DeleteAddressDialogFragment_ViewBinding implements Unbinder {
  private DeleteAddressDialogFragment target;

  public DeleteAddressDialogFragment_ViewBinding(DeleteAddressDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.titleHeader = Utils.findRequiredViewAsType(source, R.id.titleHeader, "field 'titleHeader'", TextView.class);
    target.descLabel = Utils.findRequiredViewAsType(source, R.id.descLabel, "field 'descLabel'", TextView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.removeButton, "field 'removeButton'", MaterialButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    DeleteAddressDialogFragment target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.card = null;
    target.titleHeader = null;
    target.descLabel = null;
    target.removeButton = null;
    target.cancelButton = null;
  }
}
