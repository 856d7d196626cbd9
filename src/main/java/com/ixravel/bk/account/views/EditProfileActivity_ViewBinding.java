/*
 * Puts the views of the profile editing screen into EditProfileActivity's fields and clears them
 * again, as a ButterKnife Unbinder. The constructor looks up each view by resource id inside a
 * root view and assigns it to the matching field of the activity. unbind later sets those same
 * fields back to null. The two lists must stay in step: a field added to one and not the other
 * either stays unset or keeps holding a view after unbinding.
 */
package com.ixravel.bk.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set in the constructor and cleared by unbind, which
   * also uses it to detect a second call.
   */
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // With only the activity given, the lookup searches its window's decor view, which is the
    // whole content hierarchy, so the activity must already have its layout set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class. A
    // missing view or a wrong type raises an exception whose message uses the quoted field
    // description.
    target.back = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'back'", ConstraintLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.backText, "field 'backText'", TextView.class);
    // Field and id names do not have to match: 'cart' reads cartQuantityHolder, 'schedule' reads
    // schedule_icon, and 'back' above reads backArrow.
    target.cart = Utils.findRequiredViewAsType(source, R.id.cartQuantityHolder, "field 'cart'", ConstraintLayout.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule_icon, "field 'schedule'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.mainTitleText, "field 'title'", TextView.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
    target.emailAddressLabel = Utils.findRequiredViewAsType(source, R.id.email_address_label, "field 'emailAddressLabel'", TextView.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.firstNameError = Utils.findRequiredViewAsType(source, R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.lastNameError = Utils.findRequiredViewAsType(source, R.id.last_name_error, "field 'lastNameError'", TextView.class);
    target.phoneNumberError = Utils.findRequiredViewAsType(source, R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'email'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", MaterialButton.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", MaterialButton.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.gender_layout, "field 'genderLayout'", ConstraintLayout.class);
    target.genderLabel = Utils.findRequiredViewAsType(source, R.id.gender_label, "field 'genderLabel'", TextView.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.genderText, "field 'genderText'", TextView.class);
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthdayLayout'", ConstraintLayout.class);
    target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.birthday_label, "field 'birthdayLabel'", TextView.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.birthdayText, "field 'birthdayText'", TextView.class);
    target.nationalityLayout = Utils.findRequiredViewAsType(source, R.id.nationality_layout, "field 'nationalityLayout'", ConstraintLayout.class);
    // The field is nationalLabel while the id is nationality_label, so renaming either side must
    // keep this pairing.
    target.nationalLabel = Utils.findRequiredViewAsType(source, R.id.nationality_label, "field 'nationalLabel'", TextView.class);
    target.nationalityText = Utils.findRequiredViewAsType(source, R.id.nationalityText, "field 'nationalityText'", TextView.class);
    target.favoriteMealLabel = Utils.findRequiredViewAsType(source, R.id.favorite_meal_label, "field 'favoriteMealLabel'", TextView.class);
    // favoriteMeal is an EditText, like the name, phone and email inputs, while the gender,
    // birthday and nationality values are shown in TextViews inside their layouts.
    target.favoriteMeal = Utils.findRequiredViewAsType(source, R.id.favorite_meal, "field 'favoriteMeal'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so this binding object no longer holds the activity.
    this.target = null;

    // Nulls the same fields the constructor set, so the activity stops holding references to its
    // views.
    target.back = null;
    target.backText = null;
    target.cart = null;
    target.schedule = null;
    target.title = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.emailAddressLabel = null;
    target.phoneNumberLabel = null;
    target.firstNameError = null;
    target.lastNameError = null;
    target.phoneNumberError = null;
    target.firstName = null;
    target.lastName = null;
    target.phoneNumber = null;
    target.email = null;
    target.save = null;
    target.delete = null;
    target.genderLayout = null;
    target.genderLabel = null;
    target.genderText = null;
    target.birthdayLayout = null;
    target.birthdayLabel = null;
    target.birthdayText = null;
    target.nationalityLayout = null;
    target.nationalLabel = null;
    target.nationalityText = null;
    target.favoriteMealLabel = null;
    target.favoriteMeal = null;
  }
}
