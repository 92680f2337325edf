/*
 * Binds ForgotPasswordActivity's email views and its submit and back-to-login clicks to the
 * layout, on top of BaseActivity_ViewBinding. The constructor first runs the base binding, then
 * finds the two input views and attaches debouncing listeners that forward to onSubmitClick and
 * onLoginActionClick. unbind clears this level's fields and listeners, then hands off to the base
 * unbind.
 */
package com.quabevel.android.ui.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {

    // <editor-fold desc="Variables">

    public ForgotPasswordActivity target;
    public View viewLoginAction;
    public View viewSubmit;

    // </editor-fold>


    // <editor-fold desc="Constructors">

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        // The base class binds its own views before this level adds the ForgotPasswordActivity
        // ones.
        super(target, source);

        this.target = target;

        View view;
        target.textInputLayout_email = Utils.findRequiredViewAsType(source, R.id.activityForgotPassword_textInputLayout_email, "field 'textInputLayout_email'", TextInputLayout.class);
        target.editText_email = Utils.findRequiredViewAsType(source, R.id.activityForgotPassword_editText_email, "field 'editText_email'", TextInputEditText.class);
        // The submit button has no field; it is looked up only to attach the listener, and it is
        // kept in viewSubmit so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.activityForgotPassword_button_submit, "method 'onSubmitClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activityForgotPassword_loginAction, "method 'onLoginActionClick'");
        viewLoginAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLoginActionClick();
            }
        });
    }

    // </editor-fold>

    // <editor-fold desc="Life Cycles">

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // A second call throws here before super.unbind, so this path never clears the base
        // binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout_email = null;
        target.editText_email = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewLoginAction.setOnClickListener(null);
        viewLoginAction = null;

        // The base unbind runs last, after this level's fields and listeners are cleared.
        super.unbind();
    }

    // </editor-fold>
}
