/*
 * Connects GuestActivity's view fields to the views in its layout. The constructor finds each of
 * the fifteen views by resource id inside the source view and stores it in the matching
 * package-private field. unbind sets all of them back to null and can run only once. Called with
 * just the activity, it searches the window's decor view.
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

public class GuestActivity_ViewBinding implements Unbinder {
  private GuestActivity target;

  public GuestActivity_ViewBinding(GuestActivity target) {
    // Uses the activity's whole window as the search root, which is the same as binding against
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GuestActivity_ViewBinding(GuestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from the layout or the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", Button.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.guest, "field 'guest'", Button.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", Button.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.firstNameError = Utils.findRequiredViewAsType(source, R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.findRequiredViewAsType(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.findRequiredViewAsType(source, R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    target.firstNameContainer = Utils.findRequiredViewAsType(source, R.id.first_name_container, "field 'firstNameContainer'", CardView.class);
    target.phoneNumberContainer = Utils.findRequiredViewAsType(source, R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    GuestActivity target = this.target;
    // A second unbind finds the target already cleared and throws, which keeps the cleanup from
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the activity is no longer held even if a later
    // step fails.
    this.target = null;

    target.back = null;
    target.guest = null;
    target.google = null;
    target.facebook = null;
    target.title = null;
    target.firstNameLabel = null;
    target.firstNameError = null;
    target.phoneNumberLabel = null;
    target.phoneNumberPrefix = null;
    target.phoneNumberError = null;
    target.or = null;
    target.firstNameContainer = null;
    target.phoneNumberContainer = null;
    target.firstName = null;
    target.phoneNumber = null;
  }
}
