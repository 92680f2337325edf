/*
 * Binds LoginActivity's six view fields and three click handlers to the layout, on top of
 * BaseActivity_ViewBinding. The constructor runs the base binding first, then finds each required
 * id and casts it to its field's type. It also attaches debouncing listeners for the
 * forgot-password, login and register actions. unbind may run only once: it clears the fields,
 * detaches the three listeners and finishes with the base unbind.
 */
package com.quabevel.android.ui.login;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {

    // <editor-fold desc="Variables">

    public LoginActivity target;
    /**
     * Kept alongside target.textViewForgotPassword so unbind can detach the listener after that
     * field is nulled.
     */
    public View viewForgotPassword;
    /**
     * Holds the login button, which has no field on LoginActivity and is reachable only through
     * this reference.
     */
    public View viewLogin;
    public View viewRegisterAction;

    // </editor-fold>


    // <editor-fold desc="Constructors">

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.textInputLayout_email = Utils.findRequiredViewAsType(source, R.id.activityLogin_textInputLayout_email, "field 'textInputLayout_email'", TextInputLayout.class);
        target.textInputLayout_password = Utils.findRequiredViewAsType(source, R.id.activityLogin_textInputLayout_password, "field 'textInputLayout_password'", TextInputLayout.class);
        target.editText_email = Utils.findRequiredViewAsType(source, R.id.activityLogin_editText_email, "field 'editText_email'", TextInputEditText.class);
        target.editText_password = Utils.findRequiredViewAsType(source, R.id.activityLogin_editText_password, "field 'editText_password'", TextInputEditText.class);
        target.checkBox_rememberMe = Utils.findRequiredViewAsType(source, R.id.activityLogin_checkBox_rememberMe, "field 'checkBox_rememberMe'", AppCompatCheckBox.class);
        // The forgot-password text view is both a field and a click target, so it is looked up
        // once, cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.activityLogin_textView_forgotPassword, "field 'textViewForgotPassword' and method 'onForgotPasswordClick'");
        target.textViewForgotPassword = Utils.castView(view, R.id.activityLogin_textView_forgotPassword, "field 'textViewForgotPassword'", AppCompatTextView.class);
        viewForgotPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onForgotPasswordClick();
            }
        });
        // The login button's id is wired to onRegisterClick, the handler that applies remember-me
        // and starts form validation.
        view = Utils.findRequiredView(source, R.id.activityLogin_button_login, "method 'onRegisterClick'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRegisterClick();
            }
        });
        // Like the login button, the register action has no field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.activityLogin_registerAction, "method 'onBackToRegisterClick'");
        viewRegisterAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackToRegisterClick();
            }
        });
    }

    // </editor-fold>


    // <editor-fold desc="Life Cycles">

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws before anything is touched, including the base binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout_email = null;
        target.textInputLayout_password = null;
        target.editText_email = null;
        target.editText_password = null;
        target.checkBox_rememberMe = null;
        target.textViewForgotPassword = null;

        // Removing the listeners means the views no longer call into the activity after unbind.
        viewForgotPassword.setOnClickListener(null);
        viewForgotPassword = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegisterAction.setOnClickListener(null);
        viewRegisterAction = null;

        // The base unbind runs only after this level has been cleared.
        super.unbind();
    }

    // </editor-fold>
}
