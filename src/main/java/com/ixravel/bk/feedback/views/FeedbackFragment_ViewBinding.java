/*
 * Connects FeedbackFragment's view fields to the views of an inflated layout and disconnects them
 * again. The constructor looks up each resource id under source, checks the view's type, and
 * assigns it directly to the matching field on the fragment. For that reason, those fields cannot
 * be private. Utils.findRequiredViewAsType throws, using the quoted field description in its
 * message, when an id is absent or its view has another type, so one layout mismatch stops the
 * whole binding. The stored target is the only state: unbind nulls it first and then clears every
 * field it assigned, so a second unbind call fails.
 */
package com.ixravel.bk.feedback.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixravel.bk.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null value marks the binding as already
   * cleared.
   */
  private FeedbackFragment target;

  @UiThread
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // The third argument is the text used in the exception message when a lookup fails, so the
    // error names the Java field rather than only the id.
    target.uploadAnImageLabel = Utils.findRequiredViewAsType(source, R.id.upload_an_image_label, "field 'uploadAnImageLabel'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.uploadFromGallery = Utils.findRequiredViewAsType(source, R.id.upload_from_gallery, "field 'uploadFromGallery'", TextView.class);
    target.branchOrderLabel = Utils.findRequiredViewAsType(source, R.id.branch_order_label, "field 'branchOrderLabel'", TextView.class);
    target.branchOrder = Utils.findRequiredViewAsType(source, R.id.branch_order, "field 'branchOrder'", TextView.class);
    target.fullNameLabel = Utils.findRequiredViewAsType(source, R.id.full_name_label, "field 'fullNameLabel'", TextView.class);
    target.fullNameError = Utils.findRequiredViewAsType(source, R.id.full_name_error, "field 'fullNameError'", TextView.class);
    target.emailAddressLabel = Utils.findRequiredViewAsType(source, R.id.email_address_label, "field 'emailAddressLabel'", TextView.class);
    target.emailAddressError = Utils.findRequiredViewAsType(source, R.id.email_address_error, "field 'emailAddressError'", TextView.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.findRequiredViewAsType(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.findRequiredViewAsType(source, R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", EditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.nameEmailPhone = Utils.findRequiredViewAsType(source, R.id.name_email_phone, "field 'nameEmailPhone'", LinearLayout.class);
    target.branchOrderIcon = Utils.findRequiredViewAsType(source, R.id.branch_order_icon, "field 'branchOrderIcon'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.branchOrderDelete = Utils.findRequiredViewAsType(source, R.id.branch_order_delete, "field 'branchOrderDelete'", ImageButton.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageButton.class);
    target.imageEmptyContainer = Utils.findRequiredViewAsType(source, R.id.image_empty_container, "field 'imageEmptyContainer'", LinearLayout.class);
    // The lookup uses the id img_container, which does not follow the field name. Renaming the id
    // in the layout requires changing this line.
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'imageContainer'", CardView.class);
    target.ratingsContainer = Utils.findRequiredViewAsType(source, R.id.ratings_container, "field 'ratingsContainer'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // a repeated call is detected by the check below.
    FeedbackFragment target = this.target;
    // Calling unbind twice throws IllegalStateException here on the second call, before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same set of fields that the constructor assigned, so the fragment keeps no
    // references to views from the discarded layout.
    target.uploadAnImageLabel = null;
    target.message = null;
    target.uploadFromGallery = null;
    target.branchOrderLabel = null;
    target.branchOrder = null;
    target.fullNameLabel = null;
    target.fullNameError = null;
    target.emailAddressLabel = null;
    target.emailAddressError = null;
    target.phoneNumberLabel = null;
    target.phoneNumberPrefix = null;
    target.phoneNumberError = null;
    target.fullName = null;
    target.emailAddress = null;
    target.phoneNumber = null;
    target.nameEmailPhone = null;
    target.branchOrderIcon = null;
    target.image = null;
    target.branchOrderDelete = null;
    target.delete = null;
    target.imageEmptyContainer = null;
    target.imageContainer = null;
    target.ratingsContainer = null;
    target.submit = null;
  }
}
