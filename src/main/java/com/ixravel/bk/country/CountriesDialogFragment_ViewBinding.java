/*
 * Butter Knife binding for CountriesDialogFragment. The constructor finds each of the six
 * annotated views in the inflated layout by id, casts it to the field's type and fails with the
 * field name if the view is absent. unbind nulls every field and clears the target, so calling it
 * a second time throws IllegalStateException.
 */
package com.ixravel.bk.country;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class CountriesDialogFragment_ViewBinding implements Unbinder {
  private CountriesDialogFragment target;

  @UiThread
  public CountriesDialogFragment_ViewBinding(CountriesDialogFragment target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.countries = Utils.findRequiredViewAsType(source, R.id.rv_countries, "field 'countries'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", MaterialButton.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    CountriesDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.container = null;
    target.title = null;
    target.countries = null;
    target.back = null;
    target.confirm = null;
  }
}
