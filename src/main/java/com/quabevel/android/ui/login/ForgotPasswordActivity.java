/*
 * Screen for requesting a password reset by email, working with ForgotPasswordPresenter through
 * the ForgotPasswordView callbacks. The submit button asks the presenter to validate. This
 * activity supplies getForm and reacts through showEmailError or onValidForm. onValidForm records
 * the submit, shows progress and runs a reCAPTCHA check; only an empty error from that check sends
 * a ForgotPasswordRequest to the presenter. While the user types, the email error clears as soon
 * as the text becomes a valid address, and showResetSuccess confirms with a dialog whose button
 * leaves the screen.
 */
package com.quabevel.android.ui.login;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.forgotpassword.ForgotPasswordRequest;
import com.quabevel.android.model.login.LoginForm;
import com.quabevel.android.util.StringUtil;
import com.quabevel.android.util.ValidationUtil;
import com.quabevel.android.util.dialog.DefaultDialogActionListener;
import com.quabevel.android.util.dialog.DialogType;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.extension.SafetyNetExtensionsKt;
import com.quabevel.android.util.tracking.TrackingManager;

import app.forgotpassword.ForgotPasswordPresenter;
import app.forgotpassword.ForgotPasswordView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {

    // <editor-fold desc="Variables">

    public ForgotPasswordPresenter presenter;

    @BindView(R.id.activityForgotPassword_textInputLayout_email)
    public TextInputLayout textInputLayout_email;

    @BindView(R.id.activityForgotPassword_editText_email)
    public TextInputEditText editText_email;

    // </editor-fold>


    // <editor-fold desc="Constructors">

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    // </editor-fold>


    // <editor-fold desc="Events">

    @OnClick(R.id.activityForgotPassword_button_submit)
    public void onSubmitClick(){
        presenter.validateForm();
    }

    @OnClick(R.id.activityForgotPassword_loginAction)
    public void onLoginActionClick(){
        // Goes back to the previous screen, which is the login screen when this activity was
        // started from LoginActivity.onForgotPasswordClick.
        onBackPressed();
    }

    /**
     * Used as an Rx filter: the event argument is ignored and the field's current text is checked
     * instead. A valid email clears the error as a side effect. An invalid one leaves any existing
     * error in place, so only showEmailError ever adds one.
     */
    private Boolean isEmailValid(TextViewTextChangeEvent event){
        if (ValidationUtil.isValidEmail(editText_email.getText().toString())){
            textInputLayout_email.setError("");
            return true;
        }

        return false;
    }

    // </editor-fold>


    // <editor-fold desc="Helpers">

    @Override
    public void showResetSuccess() {
        DialogUtil.createInfoDialog(this,
                getString(R.string.Forgot_password_request_success_info_message),
                getString(R.string.Information),
                getString(R.string.OK),
                DialogType.INFO,
                new DefaultDialogActionListener() {
                    @Override
                    public void onSingleButtonClicked() {
                        // The dialog's single button reuses onLoginActionClick, so dismissing the
                        // success message also leaves this screen.
                        onLoginActionClick();
                    }
                });
    }

    @Override
    public void showEmailError() {
        textInputLayout_email.setError(getString(R.string.error_email_text));
    }

    @Override
    public LoginForm getForm() {
        return new LoginForm.Builder()
                .email(editText_email.getText().toString())
                .build();
    }

    @Override
    public void onValidForm() {
        // The email is tracked before the reCAPTCHA check, so a submit is recorded whether or not
        // verification later passes.
        TrackingManager.trackForgotMyPasswordSubmitButtonClick(this,editText_email.getText().toString());
        showProgress();
        // Progress stays visible until onRecaptchaVerified dismisses it. The callback is a method
        // reference that returns Unit so that it fits the Kotlin extension's function type.
        SafetyNetExtensionsKt.verifyWithRecaptcha(this, this::onRecaptchaVerified);
    }

    // </editor-fold>


    // <editor-fold desc="Layout">

    @Override
    public int getContentView() {
        return R.layout.activity_forgot_password;
    }

    // </editor-fold>


    // <editor-fold desc="Reactive Extensions">

    public final void setupValidation() {
        // Each value passed through isEmailValid updates the field error as a side effect. The
        // handler given to subscribe ignores what it receives.
        RxTextView.textChangeEvents(editText_email)
                .filter(this::isEmailValid)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(inputVerificationError -> {
                });
    }

    // </editor-fold>


    // <editor-fold desc="Base Activity">

    @Override
    public void initializePresenter() {
        super.initializePresenter();

        // Registering the activity as the view lets the presenter's validation and reset results
        // reach the callbacks in this class.
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        setupValidation();
    }

    // </editor-fold>


    // <editor-fold desc="Life Cycles">

    @Override
    public void onStop() {
        // The null check lets onStop complete even if the activity stops before a presenter was
        // set.
        if (presenter!=null)
            presenter.unSubscribe();

        super.onStop();
    }

    // </editor-fold>


    // <editor-fold desc="reCaptcha Extensions">

    private Unit onRecaptchaVerified(String error) {
        dismissProgress();

        // Any non-empty error string ends the flow here: progress is already dismissed and no
        // reset request is sent.
        if(StringUtil.isEmpty(error)){
            presenter.requestPasswordReset(new ForgotPasswordRequest(editText_email.getText().toString()));
        }

        // Java meets the Kotlin Unit return type with null.
        return null;
    }

    // </editor-fold>
}
