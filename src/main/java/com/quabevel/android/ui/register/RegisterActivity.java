/*
 * Registration screen that collects an email, a password and its retype, and leaves form
 * validation to RegisterPresenter, which can read the fields through getForm. A valid form is
 * tracked, checked with reCAPTCHA and then sent as an AuthenticationRequest. A success shows a
 * dialog that leads to the login screen. Error callbacks set messages on the input layouts, and
 * typing into a field clears its message. The presenter is attached in initializePresenter and
 * unsubscribed in onStop. The text-change subscriptions live in disposables until onDestroy.
 */
package com.quabevel.android.ui.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.AuthenticationRequest;
import com.quabevel.android.model.register.RegisterForm;
import com.quabevel.android.ui.common.WebViewActivity;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.util.PatternEditableBuilder;
import com.quabevel.android.util.StringUtil;
import com.quabevel.android.util.dialog.DialogType;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.extension.SafetyNetExtensionsKt;
import com.quabevel.android.util.pref.UserPrefUtil;
import com.quabevel.android.util.tracking.TrackingManager;
import com.smartlook.sdk.smartlook.Smartlook;

import app.register.presenter.RegisterPresenter;
import app.register.presenter.RegisterView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Unit;

import rx.subscriptions.CompositeSubscription;

public class RegisterActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.activityRegister_textInputLayout_email)          public TextInputLayout textInputLayout_email;
    @BindView(R.id.activityRegister_textInputLayout_password)       public TextInputLayout textInputLayout_password;
    @BindView(R.id.activityRegister_textInputLayout_passwordRetype) public TextInputLayout textInputLayout_passwordRetype;

    @BindView(R.id.activityRegister_editText_email)                 public TextInputEditText editText_email;
    @BindView(R.id.activityRegister_editText_password)              public TextInputEditText editText_password;
    @BindView(R.id.activityRegister_editText_passwordRetype)        public TextInputEditText editText_passwordRetype;

    @BindView(R.id.activityRegister_termsAndConditionText)      public AppCompatTextView textViewTermCondition;

    public RegisterPresenter presenter;

    /**
     * Holds the three text-change subscriptions; cleared before they are re-created in
     * setupValidation and again in onDestroy.
     */
    public final CompositeSubscription disposables= new CompositeSubscription();

    @Override public int getContentView() {
        return R.layout.activity_register;
    }

    @Override public void initializePresenter() {
        super.initializePresenter();
        presenter.attachView(this);

        // Only the two password fields are excluded from Smartlook recordings; the email field
        // stays visible.
        blacklistSensitiveViews();
    }

    @Override public void initializeUIComponents() {
        setupValidation();
        setupTermsLink();
    }

    public final void blacklistSensitiveViews(){
        List<View> blacklistedViews = new ArrayList<>();
        blacklistedViews.add(editText_password);
        blacklistedViews.add(editText_passwordRetype);
        Smartlook.registerBlacklistedViews(blacklistedViews);
    }

    @Override public RegisterForm getForm() {
        // Reads the fields at call time, so each call returns a fresh snapshot of what is typed.
        return new RegisterForm.Builder()
                .email(editText_email.getText().toString())
                .password(editText_password.getText().toString())
                .passwordRetype(editText_passwordRetype.getText().toString())
                .build();
    }

    @OnClick(R.id.activityRegister_button_register)
    public void onRegisterClick(){
        // No validation happens here; the presenter decides and can pull the values through
        // getForm.
        presenter.validateForm();
    }

    @OnClick(R.id.activityRegister_loginAction)
    public void onLoginClick() {
        startActivity(LoginActivity.newIntent(this));
    }

    public final void setupValidation(){
        // Clearing first keeps a repeated call from stacking duplicate listeners on the same
        // fields.
        this.disposables.clear();

        // The work happens in the filter, whose validate method clears the field's error as a side
        // effect. Typing "a" into the email field gives length 1, so the error is cleared.
        // Deleting everything gives length 0, so the filter returns false and any shown error
        // stays. The delay and the empty subscriber only keep the stream subscribed.
        this.disposables.add(RxTextView.textChangeEvents(editText_email)
                .filter(this::validateEmail)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(value -> {}));

        this.disposables.add(RxTextView.textChangeEvents(editText_password)
                .filter(this::validatePassword)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(value -> {}));

        this.disposables.add(RxTextView.textChangeEvents(editText_passwordRetype)
                .filter(this::validatePasswordRetype)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(value -> {}));
    }

    /**
     * The event argument is ignored; the current field text is read directly.
     */
    private Boolean validatePasswordRetype(TextViewTextChangeEvent value) {
        if(editText_passwordRetype.getText().length() >= 1){
            textInputLayout_passwordRetype.setError("");
            return true;
        } else {
            return false;
        }
    }

    private Boolean validatePassword(TextViewTextChangeEvent value) {
        if(editText_password.getText().length() >= 1) {
            textInputLayout_password.setError("");
            return true;
        } else {
            return false;
        }
    }

    private Boolean validateEmail(TextViewTextChangeEvent value) {
        if(editText_email.getText().length() >= 1) {
            textInputLayout_email.setError("");
            return true;
        } else {
            return false;
        }
    }

    public final void setupTermsLink(){
        // The full text is set first so the builder can search it for matches of the terms regex
        // string.
        textViewTermCondition.setText(R.string.termsAndConditionsFullText);
        new PatternEditableBuilder().
                addPattern(Pattern.compile(getString(R.string.termsAndConditionsRegex)), Color.WHITE, new PatternEditableBuilder.SpannableClickedListener() {
                    @Override
                    public void onSpanClicked(String text) {
                        startActivity(WebViewActivity.newIntent(RegisterActivity.this,
                                getString(R.string.Terms_and_Conditions),
                                getString(R.string.terms_of_condition_url)));
                    }
                }).into(textViewTermCondition);
    }

    @Override public void onStop() {
        // The null check covers a presenter that was never set; unsubscribing comes before
        // super.onStop.
        if(presenter!=null){
            presenter.unSubscribe();
        }
        super.onStop();
    }

    @Override public void onDestroy() {
        // clear unsubscribes all three field listeners while leaving the container usable.
        this.disposables.clear();
        super.onDestroy();
    }

    @Override public void onFormValid() {

        // The email entered is passed to tracking before verification starts.
        TrackingManager.trackRegisterButton(this, editText_email.getText().toString());

        showProgress();
        // The progress shown above is dismissed in onRecaptchaVerified, whatever the outcome.
        SafetyNetExtensionsKt.verifyWithRecaptcha(this, this::onRecaptchaVerified);
    }

    // The registration is only submitted when the verification returns an empty result.
    private Unit onRecaptchaVerified(String error) {
        dismissProgress();
        // On a non-empty error the progress is dismissed and nothing else happens; no message is
        // shown here.
        if (StringUtil.isEmpty(error)) {
            submitRegistration();
        }
        // Satisfies the Unit return type of the Kotlin callback.
        return null;
    }

    @Override public void onRegisterSuccess() {
        // The registered state is saved before the dialog opens, so it is stored even if the
        // dialog is dismissed.
        UserPrefUtil.setUserRegisterState();
        // The dialog's button, labelled with the Login string, runs navigateToLogin.
        DialogUtil.createInfoDialog(this,
                getString(R.string.register_success_popup_info_message),
                getString(R.string.register_success_popup_title),
                getString(R.string.Login),
                DialogType.SUCCESS,
                this::navigateToLogin);
    }

    public void submitRegistration(){
        AuthenticationRequest request = new AuthenticationRequest(editText_email.getText().toString(),
                editText_password.getText().toString(),
                editText_passwordRetype.getText().toString());
        // The registration request travels through the presenter's login method, built from all
        // three current field values.
        presenter.login(request);
    }

    public final void navigateToLogin() {
        startActivity(LoginActivity.newIntent(this));
        // Finishing keeps the register screen from staying on the back stack beneath login.
        finish();
    }

    @Override public void showPasswordError(Boolean minimumCharacter) {
        // true selects error_password_text; false selects error_password_is_not_valid.
        if(minimumCharacter) {
            textInputLayout_password.setError(getString(R.string.error_password_text));
        } else {
            textInputLayout_password.setError(getString(R.string.error_password_is_not_valid));
        }
    }

    @Override public void showEmailError() {
        textInputLayout_email.setError(getString(R.string.error_email_text));
    }

    @Override public void showPasswordMismatch() {
        textInputLayout_passwordRetype.setError(getString(R.string.error_passwordRetype_text));
    }

    public static Intent createIntent(Context context) {
        Intent loginActivity = new Intent(context, RegisterActivity.class);
        // With CLEAR_TOP, an existing RegisterActivity in the task is brought forward and the
        // activities above it are finished.
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return loginActivity;
    }
}
