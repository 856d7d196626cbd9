/*
 * Binds SignInFragment's view fields to their views in an inflated layout, and clears them again
 * on unbind. The constructor casts each id found under source into the matching fragment field
 * through Butter Knife, which throws IllegalStateException for a missing id or a wrong type.
 * unbind nulls those fields once and throws if it is called again.
 */
package com.ixravel.bk.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null state marks the bindings as cleared.
   */
  private SignInFragment target;

  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    target.emailAddressLabel = Utils.findRequiredViewAsType(source, R.id.email_address_label, "field 'emailAddressLabel'", TextView.class);
    target.emailAddressError = Utils.findRequiredViewAsType(source, R.id.email_address_error, "field 'emailAddressError'", TextView.class);
    target.passwordLabel = Utils.findRequiredViewAsType(source, R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'passwordError'", TextView.class);
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    target.emailAddressContainer = Utils.findRequiredViewAsType(source, R.id.email_address_container, "field 'emailAddressContainer'", CardView.class);
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'passwordContainer'", CardView.class);
    // R.id.phone_number is cast to EditText and stored in phoneNumber, the field the fragment
    // reads its sign-in number from.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.signIn = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'signIn'", Button.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.guest, "field 'guest'", Button.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", Button.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be reset after this.target is set to null, which makes any
    // later unbind throw.
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields set by the constructor become null, so fragment code must not touch them
    // until a new binding sets them.
    target.emailAddressLabel = null;
    target.emailAddressError = null;
    target.passwordLabel = null;
    target.passwordError = null;
    target.forgotPassword = null;
    target.or = null;
    target.emailAddressContainer = null;
    target.passwordContainer = null;
    target.phoneNumber = null;
    target.password = null;
    target.signIn = null;
    target.guest = null;
    target.google = null;
    target.facebook = null;
  }
}
