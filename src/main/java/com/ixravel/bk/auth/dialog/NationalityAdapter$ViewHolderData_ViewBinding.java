/*
 * Attaches the two views of a nationality row to the holder's fields and clears them again on
 * unbind. The constructor looks up each view by id and checks its type. unbind clears both fields
 * and the stored target, so a second call is rejected.
 */
package com.ixravel.bk.auth.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class NationalityAdapter$ViewHolderData_ViewBinding implements Unbinder {
  private NationalityAdapter.ViewHolderData target;

  public NationalityAdapter$ViewHolderData_ViewBinding(NationalityAdapter.ViewHolderData target,
      View source) {
    this.target = target;

    // ButterKnife throws when the id is missing from the row layout or the view has another type;
    // the quoted text names the field in that error.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", ConstraintLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NationalityAdapter.ViewHolderData target = this.target;
    // The target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.name = null;
  }
}
