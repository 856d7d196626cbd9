/*
 * Puts the five views of the address screen into AddressActivity's fields by resource id and
 * clears them in unbind, as a ButterKnife Unbinder. The fields nulled in unbind are the same ones
 * assigned in the constructor.
 */
package com.ixravel.bk.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.bk.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the activity's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    target.mainTitleText = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'mainTitleText'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
    target.useThisLocationButton = Utils.findRequiredViewAsType(source, R.id.useThisLocationButton, "field 'useThisLocationButton'", MaterialButton.class);
    // A lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Because the target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backText = null;
    target.mainTitleText = null;
    target.backArrow = null;
    target.useThisLocationButton = null;
    target.location = null;
  }
}
