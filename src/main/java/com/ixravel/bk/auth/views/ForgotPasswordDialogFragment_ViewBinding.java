/*
 * Connects the dialog fragment's view fields to the views in its layout and later releases them.
 * The constructor looks up each id under the given root and assigns it to the matching field.
 * unbind clears the target reference and sets all eleven fields back to null, so the fragment
 * stops holding the views. A binding can be unbound only once.
 */
package com.ixravel.bk.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null means the bindings are already cleared.
   */
  private ForgotPasswordDialogFragment target;

  @UiThread
  public ForgotPasswordDialogFragment_ViewBinding(ForgotPasswordDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type.
    target.phoneNumberSuccessContainer = Utils.findRequiredViewAsType(source, R.id.phone_number_success_container, "field 'phoneNumberSuccessContainer'", ConstraintLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.phoneNumberError = Utils.findRequiredViewAsType(source, R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.phoneNumberSuccess = Utils.findRequiredViewAsType(source, R.id.phone_number_success, "field 'phoneNumberSuccess'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordDialogFragment target = this.target;
    // A second unbind on the same binding throws, since the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, and it marks the binding as used.
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the fragment holds no views
    // after unbinding.
    target.phoneNumberSuccessContainer = null;
    target.container = null;
    target.content = null;
    target.phoneNumberError = null;
    target.card = null;
    target.close = null;
    target.title = null;
    target.subtitle = null;
    target.phoneNumberSuccess = null;
    target.phoneNumber = null;
    target.submit = null;
  }
}
