/*
 * Binds the three views of one category tile to a NewHomeMenuAdapter.ViewHolderData. The
 * constructor finds each view by id in the given root and stores it, and unbind sets the fields
 * back to null. A missing id or a wrong view type makes construction throw. unbind works once;
 * after that it throws IllegalStateException.
 */
package com.ixravel.bk.newhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class NewHomeMenuAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private NewHomeMenuAdapter.ViewHolderData target;

  public NewHomeMenuAdapter$ViewHolderData_ViewBinding(NewHomeMenuAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    target.mainItem = Utils.findRequiredViewAsType(source, R.id.mainItem, "field 'mainItem'", ConstraintLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHomeMenuAdapter.ViewHolderData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainItem = null;
    target.itemImage = null;
    target.itemName = null;
  }
}
