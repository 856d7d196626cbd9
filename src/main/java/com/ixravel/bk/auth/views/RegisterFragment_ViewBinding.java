/*
 * Binds each view field of RegisterFragment to its view in an inflated layout, and clears those
 * fields again on unbind. The constructor looks up each id under source with Butter Knife's
 * Utils.findRequiredViewAsType and stores the cast view straight into the matching fragment field.
 * unbind resets each field the constructor set back to null. The binding holds the fragment in
 * target from construction until unbind, and unbind can succeed only once, since a second call
 * finds target null and throws. The view passed as source must already contain every id listed
 * here.
 */
package com.ixravel.bk.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is non-null from construction until unbind,
   * which sets it to null and uses that null to refuse any later call.
   */
  private RegisterFragment target;

  /**
   * Each lookup searches source's view tree for an id and casts the match to the given class. A
   * missing id or a view of another type makes Utils.findRequiredViewAsType throw
   * IllegalStateException, with the quoted field string in its message. One bad id therefore stops
   * the binding at that line and leaves every later field unset.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // The row fields that follow come as a label TextView and an error TextView for each input,
    // plus a prefix view for the phone number and a criteria view for the password.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.firstNameError = Utils.findRequiredViewAsType(source, R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
    target.lastNameError = Utils.findRequiredViewAsType(source, R.id.last_name_error, "field 'lastNameError'", TextView.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.findRequiredViewAsType(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.findRequiredViewAsType(source, R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.emailAddressLabel = Utils.findRequiredViewAsType(source, R.id.email_address_label, "field 'emailAddressLabel'", TextView.class);
    target.emailAddressError = Utils.findRequiredViewAsType(source, R.id.email_address_error, "field 'emailAddressError'", TextView.class);
    target.passwordLabel = Utils.findRequiredViewAsType(source, R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.passwordCriteria = Utils.findRequiredViewAsType(source, R.id.password_criteria, "field 'passwordCriteria'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.password_error, "field 'passwordError'", TextView.class);
    target.confirmPasswordLabel = Utils.findRequiredViewAsType(source, R.id.confirm_password_label, "field 'confirmPasswordLabel'", TextView.class);
    target.confirmPasswordError = Utils.findRequiredViewAsType(source, R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    // There are CardView wrappers for the six inputs, bound apart from the EditTexts, so the
    // layout must supply both a container id and an input id for each row.
    target.firstNameContainer = Utils.findRequiredViewAsType(source, R.id.first_name_container, "field 'firstNameContainer'", CardView.class);
    target.lastNameContainer = Utils.findRequiredViewAsType(source, R.id.last_name_container, "field 'lastNameContainer'", CardView.class);
    target.phoneNumberContainer = Utils.findRequiredViewAsType(source, R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.emailAddressContainer = Utils.findRequiredViewAsType(source, R.id.email_address_container, "field 'emailAddressContainer'", CardView.class);
    target.passwordContainer = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'passwordContainer'", CardView.class);
    target.confirmPasswordContainer = Utils.findRequiredViewAsType(source, R.id.confirm_password_container, "field 'confirmPasswordContainer'", CardView.class);
    // The cast is to EditText, so any EditText subclass placed under these ids in the layout also
    // passes.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    // All four action views must be Button or a subclass of it; a plain TextView under one of
    // these ids fails the cast.
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.guest, "field 'guest'", Button.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", Button.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", Button.class);
    // Ids in this section mix camelCase (optionalContainerLayout, genderLayout, birthdayLayout,
    // nationalityLayout, genderText, birthdayText, nationalityText, updownImage) with snake_case.
    // Renaming a layout id means changing the matching R.id reference here as well.
    target.optionalContainerLayout = Utils.findRequiredViewAsType(source, R.id.optionalContainerLayout, "field 'optionalContainerLayout'", LinearLayout.class);
    target.optionalInformationLabel = Utils.findRequiredViewAsType(source, R.id.optional_information_label, "field 'optionalInformationLabel'", TextView.class);
    target.optionalInformationList = Utils.findRequiredViewAsType(source, R.id.optional_information_list, "field 'optionalInformationList'", LinearLayout.class);
    target.genderLabel = Utils.findRequiredViewAsType(source, R.id.gender_label, "field 'genderLabel'", TextView.class);
    // Gender, birthday and nationality each bind a label, a ConstraintLayout and a TextView.
    // Favorite meal instead binds a label and an EditText.
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.genderLayout, "field 'genderLayout'", ConstraintLayout.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.genderText, "field 'genderText'", TextView.class);
    target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.birthday_label, "field 'birthdayLabel'", TextView.class);
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthdayLayout, "field 'birthdayLayout'", ConstraintLayout.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.birthdayText, "field 'birthdayText'", TextView.class);
    target.favoriteMealLabel = Utils.findRequiredViewAsType(source, R.id.favorite_meal_label, "field 'favoriteMealLabel'", TextView.class);
    target.favoriteMeal = Utils.findRequiredViewAsType(source, R.id.favorite_meal, "field 'favoriteMeal'", EditText.class);
    target.nationalityLabel = Utils.findRequiredViewAsType(source, R.id.nationality_label, "field 'nationalityLabel'", TextView.class);
    target.nationalityLayout = Utils.findRequiredViewAsType(source, R.id.nationalityLayout, "field 'nationalityLayout'", ConstraintLayout.class);
    target.nationalityText = Utils.findRequiredViewAsType(source, R.id.nationalityText, "field 'nationalityText'", TextView.class);
    // The field name upDownImage differs in case from its id updownImage. The lookup goes only by
    // the id, so the layout must use that exact spelling.
    target.upDownImage = Utils.findRequiredViewAsType(source, R.id.updownImage, "field 'upDownImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first, so the fields can still be cleared after this.target is
    // nulled.
    RegisterFragment target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    // Each field the constructor set is nulled here. The old view tree can then be collected while
    // the fragment instance lives on, and the fragment must not use these fields until a new
    // binding sets them.
    target.container = null;
    target.firstNameLabel = null;
    target.firstNameError = null;
    target.lastNameLabel = null;
    target.lastNameError = null;
    target.phoneNumberLabel = null;
    target.phoneNumberPrefix = null;
    target.phoneNumberError = null;
    target.emailAddressLabel = null;
    target.emailAddressError = null;
    target.passwordLabel = null;
    target.passwordCriteria = null;
    target.passwordError = null;
    target.confirmPasswordLabel = null;
    target.confirmPasswordError = null;
    target.or = null;
    target.firstNameContainer = null;
    target.lastNameContainer = null;
    target.phoneNumberContainer = null;
    target.emailAddressContainer = null;
    target.passwordContainer = null;
    target.confirmPasswordContainer = null;
    target.firstName = null;
    target.lastName = null;
    target.phoneNumber = null;
    target.emailAddress = null;
    target.password = null;
    target.confirmPassword = null;
    target.register = null;
    target.guest = null;
    target.google = null;
    target.facebook = null;
    target.optionalContainerLayout = null;
    target.optionalInformationLabel = null;
    target.optionalInformationList = null;
    target.genderLabel = null;
    target.genderLayout = null;
    target.genderText = null;
    target.birthdayLabel = null;
    target.birthdayLayout = null;
    target.birthdayText = null;
    target.favoriteMealLabel = null;
    target.favoriteMeal = null;
    target.nationalityLabel = null;
    target.nationalityLayout = null;
    target.nationalityText = null;
    target.upDownImage = null;
  }
}
