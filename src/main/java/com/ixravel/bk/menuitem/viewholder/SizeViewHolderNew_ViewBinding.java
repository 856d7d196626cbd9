/*
 * Assigns the three bound views of a SizeViewHolderNew from its row layout and nulls them on
 * unbind.
 */
package com.ixravel.bk.menuitem.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class SizeViewHolderNew_ViewBinding implements Unbinder {
  private SizeViewHolderNew target;

  /**
   * Each lookup fails with the quoted field name if the id is missing or the view has another
   * type.
   */
  public SizeViewHolderNew_ViewBinding(SizeViewHolderNew target, View source) {
    this.target = target;

    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.mainItemSize = Utils.findRequiredViewAsType(source, R.id.mainItemSize, "field 'mainItemSize'", ConstraintLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SizeViewHolderNew target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.mainItemSize = null;
    target.name = null;
  }
}
