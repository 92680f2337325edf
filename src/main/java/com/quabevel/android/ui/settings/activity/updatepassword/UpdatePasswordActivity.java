/*
 * Lets a signed-in user change their password. The three text fields are checked as the user
 * types, and Save hands validation to PasswordPresenter. The PasswordView callbacks here either
 * set field errors or, in onFormValid, start a reCAPTCHA check whose result reaches
 * onRecaptchaResult, which builds and sends the request in submitPasswordUpdate. After
 * onPasswordUpdated the stored session is cleared and Login is opened on a fresh task. The
 * presenter is attached in initializePresenter and unsubscribed in onStop, while the text watchers
 * live in subscriptions until onDestroy.
 */
package com.quabevel.android.ui.settings.activity.updatepassword;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.password.PasswordPresenter;
import app.password.PasswordView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.updatepassword.UpdatePasswordForm;
import com.quabevel.android.model.updatepassword.UpdatePasswordRequest;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.util.StringUtil;
import com.quabevel.android.util.dialog.DefaultDialogActionListener;
import com.quabevel.android.util.dialog.DialogType;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.extension.SafetyNetExtensionsKt;
import com.quabevel.android.util.pref.UserPrefUtil;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import rx.subscriptions.CompositeSubscription;

/**
 * Update password activity. Handles User input of current password, new password and retyped
 * new password. Initializes toolbar and field validations. Performs Recaptcha validation before
 * submitting the update and navigates to Login once the password is updated.
 */
public class UpdatePasswordActivity extends BaseActivity implements PasswordView {

    /**
     * Holds the three text-change subscriptions made in setupFieldValidation; clear() unsubscribes
     * them but leaves the container usable for later adds.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Not assigned in this class; it must be non-null by the time initializePresenter calls
     * attachView.
     */
    public PasswordPresenter presenter;
    @BindView(R.id.activityUpdatePassword_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.activityUpdatePassword_textView_subTitle)
    public AppCompatTextView textViewSubTitle;
    @BindView(R.id.activityUpdatePassword_textInputLayout_currentPassword)
    public TextInputLayout textInputLayout_currentPassword;
    @BindView(R.id.activityUpdatePassword_textInputLayout_newPassword)
    public TextInputLayout textInputLayout_newPassword;
    @BindView(R.id.activityUpdatePassword_textInputLayout_newPasswordAgain)
    public TextInputLayout textInputLayout_newPasswordAgain;

    @BindView(R.id.activityUpdatePassword_editText_currentPassword)
    public TextInputEditText editText_currentPassword;
    @BindView(R.id.activityUpdatePassword_editText_newPassword)
    public TextInputEditText editText_newPassword;
    @BindView(R.id.activityUpdatePassword_editText_newPasswordAgain)
    public TextInputEditText editText_newPasswordAgain;

    /**
     * Filled from resources by the view binding and shown in the success dialog after the update.
     */
    @BindString(R.string.change_password_success_message)
    public String successMessage;

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, UpdatePasswordActivity.class);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter();
        // Runs after the base step and registers this activity as the PasswordView, through which
        // errors and onFormValid reach the screen.
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        //initialize toolbar
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        this.setupFieldValidation();

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Save only asks the presenter to validate; the request itself is built later in
     * submitPasswordUpdate, which is reached only through onFormValid and a passed reCAPTCHA
     * check.
     */
    @OnClick(R.id.activityUpdatePassword_button_save)
    public void onSaveClick() {
        presenter.validateForm();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes the text watchers so they stop calling into this activity after it is
        // destroyed.
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // The null check lets onStop run even if no presenter was ever set.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onStop();
    }

    @Override
    public void onSystemError(BaseResponse errorResponse) {
        // Uses fixed strings with the error dialog type, whatever errorResponse holds.
        DialogUtil.createInfoDialog(this,getString(R.string.system_error),
                getString(R.string.ERROR),
                getString(R.string.TRY_AGAIN), DialogType.ERROR);

    }

    @Override
    public void showNewPasswordError(Boolean isEmpty) {
        // isEmpty is unboxed, so it must not be null; true gives the empty-field message and false
        // the invalid-password message.
        if (isEmpty)
            textInputLayout_newPassword.setError(getString(R.string.error_enter_new_password_empty));
        else textInputLayout_newPassword.setError(getString(R.string.error_password_is_not_valid));
    }

    @Override
    public void showPasswordError(String message) {
        // Shown as a short message instead of an error on one of the fields.
        showShortMessage(message);
    }

    @Override
    public void showCurrentPasswordEmpty() {
        textInputLayout_currentPassword.setError(getString(R.string.error_enter_current_password));

    }

    @Override
    public void showPasswordMismatch() {
        textInputLayout_newPasswordAgain.setError(getString(R.string.error_passwordRetype_text));

    }

    @Override
    public void onFormValid() {
        // The progress shown here is dismissed in onRecaptchaResult, whatever the outcome.
        showProgress();
        SafetyNetExtensionsKt.verifyWithRecaptcha(this, s -> this.onRecaptchaResult(s));

    }

    /**
     * Returns Unit to fit the Kotlin function type that verifyWithRecaptcha takes; the value
     * returned is null.
     */
    private Unit onRecaptchaResult(String token){
        dismissProgress();

        // An empty result means verification passed; an error text ends the flow without a
        // request or any message, and the form stays as entered.
        if (StringUtil.isEmpty(token)){
            submitPasswordUpdate();
        }
        return null;
    }

    public final void submitPasswordUpdate() {
        // Reads the three raw field texts at the moment of sending, in the order current, new,
        // retyped, and trims nothing.
        UpdatePasswordRequest request = new UpdatePasswordRequest(editText_currentPassword.getText().toString()
                ,editText_newPassword.getText().toString()
                ,editText_newPasswordAgain.getText().toString());

        presenter.updatePassword(request);

    }

    /**
     * The event argument is unused and each validator reads its field directly; returning false
     * stops the event in the filter and leaves any earlier error in place, while returning true
     * clears the field's error.
     */
    private Boolean validateCurrentPassword(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        if (editText_currentPassword.getText().length() < 1) {
            return false;
        }
        textInputLayout_currentPassword.setError("");
        return true;
    }

    private Boolean validateNewPassword(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        if (editText_newPassword.getText().toString().length() < 1) {
            return false;
        }
        textInputLayout_newPassword.setError("");
        return true;
    }

    private Boolean validateNewPasswordAgain(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        // Fails when the retyped field is empty or differs from the new password: with new "abc1",
        // retyped "abc" fails and "abc1" passes. It runs only on edits to the retyped field, so a
        // later change to the new password does not re-check it.
        if (editText_newPasswordAgain.getText().toString().length() < 1 || !editText_newPassword.getText().toString().equals(editText_newPasswordAgain.getText().toString())) {
            return false;
        }
        textInputLayout_newPasswordAgain.setError("");
        return true;
    }

    @Override
    public UpdatePasswordForm getForm() {
        // Built fresh from the current field texts on each call, the same three values that
        // submitPasswordUpdate later sends.
        return new UpdatePasswordForm.Builder()
                .currentPasswod(editText_currentPassword.getText().toString())
                .newPassword(editText_newPassword.getText().toString())
                .newPasswordAgain(editText_newPasswordAgain.getText().toString()).build();
    }

    @Override
    public void onPasswordUpdated() {
        // Logout runs before the dialog, so the session is cleared even if the user never taps OK.
        UserPrefUtil.logout();
        DialogUtil.createInfoDialog(this, successMessage, getString(R.string.SUCCESS),
                getString(R.string.OK), DialogType.SUCCESS, new DefaultDialogActionListener() {
                    @Override
                    public void onSingleButtonClicked() {
                        // NEW_TASK with CLEAR_TASK starts Login as the root of a new task and
                        // finishes the activities in the existing one, so Back cannot return to
                        // this screen.
                        Intent intent = LoginActivity.newIntent(UpdatePasswordActivity.this);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
    }

    public final void setupFieldValidation() {
        // Clearing first keeps repeated calls from stacking a second set of watchers on the same
        // fields.
        this.subscriptions.clear();

        // All the work happens in the filter step: each text change runs the validator, which
        // clears the error once the field is valid. The delayed events then reach an empty
        // subscriber, so nothing else follows.
        this.subscriptions.add(
                RxTextView.textChangeEvents(this.editText_currentPassword)
                        .filter(event -> validateCurrentPassword(event))
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe(event -> {
                        }));

        this.subscriptions.add(
                RxTextView.textChangeEvents(this.editText_newPassword)
                        .filter(event -> validateNewPassword(event))
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe(event -> {
                        }));


        this.subscriptions.add(
                RxTextView.textChangeEvents(this.editText_newPasswordAgain)
                        .filter(event -> validateNewPasswordAgain(event))
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe(event -> {
                        }));
    }
}
