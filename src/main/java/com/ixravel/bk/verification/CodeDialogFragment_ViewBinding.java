/*
 * Looks up each dialog view by resource id inside the given root view and stores it in the
 * matching field of the CodeDialogFragment, then sets those fields back to null on unbind. Binding
 * must happen after the layout is inflated, because every lookup is required. Each binding
 * instance can be unbound once, and after that the fragment's view fields read as null.
 */
package com.ixravel.bk.verification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravel.bk.R;

public class CodeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind; a null value here is how a repeated unbind is detected.
   */
  private CodeDialogFragment target;

  /**
   * The source view must contain every id used below. A missing id, or a view of the wrong class,
   * stops binding with an exception whose message quotes that field's description string.
   */
  public CodeDialogFragment_ViewBinding(CodeDialogFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    // The border field is looked up without a type check, so any View subclass is accepted.
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
    target.phoneNumberContainer = Utils.findRequiredViewAsType(source, R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.codeContainer = Utils.findRequiredViewAsType(source, R.id.code_container, "field 'codeContainer'", CardView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.codeError = Utils.findRequiredViewAsType(source, R.id.code_error, "field 'codeError'", TextView.class);
    target.countMessage = Utils.findRequiredViewAsType(source, R.id.count_message, "field 'countMessage'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.resendMessage = Utils.findRequiredViewAsType(source, R.id.resend_message, "field 'resendMessage'", TextView.class);
    target.resend = Utils.findRequiredViewAsType(source, R.id.resend, "field 'resend'", TextView.class);
    target.prefix = Utils.findRequiredViewAsType(source, R.id.prefix, "field 'prefix'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.count_container, "field 'countContainer'", LinearLayout.class);
    target.resendContainer = Utils.findRequiredViewAsType(source, R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeDialogFragment target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, which marks this binding as spent
    // even if a later step fails.
    this.target = null;

    // Nulling every view field lets the fragment release its old view tree.
    target.container = null;
    target.content = null;
    target.card = null;
    target.border = null;
    target.phoneNumberContainer = null;
    target.codeContainer = null;
    target.close = null;
    target.title = null;
    target.codeError = null;
    target.countMessage = null;
    target.count = null;
    target.resendMessage = null;
    target.resend = null;
    target.prefix = null;
    target.phoneNumber = null;
    target.code = null;
    target.send = null;
    target.cancel = null;
    target.confirm = null;
    target.countContainer = null;
    target.resendContainer = null;
    target.label = null;
  }
}
