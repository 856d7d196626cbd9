/*
 * Connects PaymentDialogFragment's five view fields to views in the inflated layout. Each view is
 * looked up by id as required and cast to the field's type. unbind sets all five fields back to
 * null.
 */
package com.ixravel.bk.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
  private PaymentDialogFragment target;

  public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.exact = Utils.findRequiredViewAsType(source, R.id.exact, "field 'exact'", MaterialButton.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    PaymentDialogFragment target = this.target;
    // Clearing target first makes unbind usable once only; a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.amount = null;
    target.exact = null;
    target.submit = null;
  }
}
