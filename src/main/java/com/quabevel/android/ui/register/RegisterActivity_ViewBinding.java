/*
 * Connects RegisterActivity to its layout by assigning seven view fields found by id in the source
 * view. It also wires the register and login views to onRegisterClick and onLoginClick through
 * debouncing click listeners. The two clickable views are kept as fields because unbind needs them
 * to detach the listeners. unbind then nulls the target's fields and its own references.
 */
package com.quabevel.android.ui.register;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View registerButton;

  public View loginAction;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textViewTermCondition = Utils.findRequiredViewAsType(source, R.id.activityRegister_termsAndConditionText, "field 'textViewTermCondition'", AppCompatTextView.class);
    target.textInputLayout_email = Utils.findRequiredViewAsType(source, R.id.activityRegister_textInputLayout_email, "field 'textInputLayout_email'", TextInputLayout.class);
    target.textInputLayout_password = Utils.findRequiredViewAsType(source, R.id.activityRegister_textInputLayout_password, "field 'textInputLayout_password'", TextInputLayout.class);
    target.textInputLayout_passwordRetype = Utils.findRequiredViewAsType(source, R.id.activityRegister_textInputLayout_passwordRetype, "field 'textInputLayout_passwordRetype'", TextInputLayout.class);
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.activityRegister_editText_email, "field 'editText_email'", TextInputEditText.class);
    target.editText_password = Utils.findRequiredViewAsType(source, R.id.activityRegister_editText_password, "field 'editText_password'", TextInputEditText.class);
    target.editText_passwordRetype = Utils.findRequiredViewAsType(source, R.id.activityRegister_editText_passwordRetype, "field 'editText_passwordRetype'", TextInputEditText.class);
    // The description names the method, so a missing view is reported against onRegisterClick.
    registerButton = Utils.findRequiredView(source, R.id.activityRegister_button_register, "method 'onRegisterClick'");
    // The debouncing listener drops quick repeated taps, so a double tap does not start validation
    // twice.
    registerButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Uses the constructor's target, not the field, so the call still works after the field is
        // nulled; unbind removes this listener for that reason.
        target.onRegisterClick();
      }
    });
    loginAction = Utils.findRequiredView(source, R.id.activityRegister_loginAction, "method 'onLoginClick'");
    loginAction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice fails here, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled first, so any later unbind sees the bindings as cleared even if a step
    // below throws.
    this.target = null;

    target.textViewTermCondition = null;
    target.textInputLayout_email = null;
    target.textInputLayout_password = null;
    target.textInputLayout_passwordRetype = null;
    target.editText_email = null;
    target.editText_password = null;
    target.editText_passwordRetype = null;

    // Removing the listeners drops the anonymous listeners that hold the activity.
    registerButton.setOnClickListener(null);
    registerButton = null;
    loginAction.setOnClickListener(null);
    loginAction = null;

    // The parent's bindings are released only after this class's own.
    super.unbind();
  }
}
