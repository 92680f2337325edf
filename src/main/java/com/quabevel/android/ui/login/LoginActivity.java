/*
 * Login screen that validates email and password, passes a reCAPTCHA check and signs in through
 * LoginPresenter. The login button may record remember-me, then asks the presenter to validate.
 * The activity supplies getLoginForm and handles showEmailError, showPasswordError and
 * onValidForm. A valid form triggers the reCAPTCHA check, and an empty error from it builds an
 * AuthenticationRequest from the fields and calls presenter.login. showProfile updates the login
 * state, tracking, profile properties and support identity, then replaces this screen with the
 * passcode screen.
 */
package com.quabevel.android.ui.login;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.AuthenticationRequest;
import com.quabevel.android.model.login.LoginForm;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.ui.register.RegisterActivity;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.StringUtil;
import com.quabevel.android.util.ValidationUtil;
import com.quabevel.android.util.extension.SafetyNetExtensionsKt;
import com.quabevel.android.util.image.SizeUnit;
import com.quabevel.android.util.pref.UserPrefUtil;
import com.quabevel.android.util.tracking.FirebaseUserPropertyManager;
import com.quabevel.android.util.tracking.TrackingManager;
import com.smartlook.sdk.smartlook.Smartlook;

import app.login.LoginPresenter;
import app.login.LoginView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class LoginActivity extends BaseActivity implements LoginView {

    // <editor-fold desc="Variables">

    public LoginPresenter presenter;

    @BindView(R.id.activityLogin_textInputLayout_email)
    public TextInputLayout textInputLayout_email;

    @BindView(R.id.activityLogin_textInputLayout_password)
    public TextInputLayout textInputLayout_password;

    @BindView(R.id.activityLogin_editText_email)
    public TextInputEditText editText_email;

    @BindView(R.id.activityLogin_editText_password)
    public TextInputEditText editText_password;

    @BindView(R.id.activityLogin_checkBox_rememberMe)
    public AppCompatCheckBox checkBox_rememberMe;

    @BindView(R.id.activityLogin_textView_forgotPassword)
    public AppCompatTextView textViewForgotPassword;

    // </editor-fold>


    // <editor-fold desc="Constructors">

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    // </editor-fold>


    // <editor-fold desc="Events">

    @OnClick(R.id.activityLogin_registerAction)
    public void onBackToRegisterClick() {
       // The register screen is started on top of this one, and this activity is not finished
       // here.
       startActivity(RegisterActivity.createIntent(LoginActivity.this));
    }

    @OnClick(R.id.activityLogin_button_login)
    public void onRegisterClick(){
        // presenter.rememberMe runs before validateForm, so it runs even when the form then proves
        // invalid.
        if (checkBox_rememberMe.isChecked()) presenter.rememberMe();
        presenter.validateForm();
    }

    @OnClick(R.id.activityLogin_textView_forgotPassword)
    public void onForgotPasswordClick(){
        startActivity(ForgotPasswordActivity.newIntent(LoginActivity.this));
    }

    /**
     * Filter predicate that ignores the event and checks the field itself. Any non-empty password
     * counts as valid and clears the password error; an empty field keeps whatever error is
     * already shown.
     */
    private Boolean isPasswordValid(TextViewTextChangeEvent event){
        if (editText_password.getText().length() >= 1){
            textInputLayout_password.setError("");
            return true;
        }

        return false;
    }

    /**
     * Same pattern as isPasswordValid, except that ValidationUtil decides whether the text is a
     * valid address.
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

    public final void blacklistPasswordField() {
        // Registers the password input as a blacklisted view in Smartlook, so it is hidden in
        // session recordings.
        Smartlook.registerBlacklistedView(editText_password);
    }

    // <editor-fold desc="Login View">

    @Override
    public void showPasswordError(){
        textInputLayout_password.setError(getString(R.string.error_password_text));
        // Every call sets the same fixed padding, so repeated password errors do not add up.
        applyForgotPasswordPadding();
    }

    public final void applyForgotPasswordPadding() {
       // The right and bottom values come from SizeUnit.DP.toPx for 16 and 30. Left and top are
       // set to 0, which overwrites any padding from the layout.
       textViewForgotPassword.setPadding(0,0, SizeUnit.DP.toPx(this,16),SizeUnit.DP.toPx(this,30));
    }

    @Override
    public void showEmailError(){
        textInputLayout_email.setError(getString(R.string.error_email_text));
    }

    @Override
    public LoginForm getLoginForm() {
        return new LoginForm.Builder()
                .email(editText_email.getText().toString())
                .password(editText_password.getText().toString())
                .build();
    }

    @Override
    public void showProfile(ProfileSummary profileSummary) {
        UserPrefUtil.setUserLoginState();
        // Tracking uses the email still in the field, not data taken from the profile.
        TrackingManager.trackLogin(this,editText_email.getText().toString());
        FirebaseUserPropertyManager.setAsProfileSummary(this,profileSummary);
        QuabevelSupport.registerIdentifiedUser(profileSummary);
        startActivity(PasscodeActivity.createEntryIntent(LoginActivity.this,true));
        // Finishing after startActivity removes the login screen from the back stack, so going
        // back from the passcode screen does not return here.
        LoginActivity.this.finish();
    }

    public final void submitLogin() {
        AuthenticationRequest request = new AuthenticationRequest(editText_email.getText().toString(),
                editText_password.getText().toString(),
                null);

        presenter.login(request);
    }

    // </editor-fold>


    // <editor-fold desc="Remember Me">

    public final void restoreRememberedEmail() {
        // Only the email is restored; the stored request's password is never put back into the
        // field.
        if (UserPrefUtil.isRememberMe()){
            AuthenticationRequest authenticationRequest = UserPrefUtil.getMemberLoginRequest();
            if (authenticationRequest!=null){
                editText_email.setText(authenticationRequest.getEmail());
            }
        }
    }

    // </editor-fold>

    // </editor-fold>


    // <editor-fold desc="Reactive Extensions">

    public final void setupValidation() {
        // There is one independent stream per field, so each field's error clears on its own as
        // soon as that field becomes valid.
        RxTextView.textChangeEvents(editText_password)
                .filter(this::isPasswordValid)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(inputVerificationError -> {});

        RxTextView.textChangeEvents(editText_email)
                .filter(this::isEmailValid)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(inputVerificationError -> {});
    }

    // </editor-fold>


    // <editor-fold desc="Base Activity">

    @Override
    public void initializePresenter() {
        super.initializePresenter();

        presenter.attachView(this);

        blacklistPasswordField();
    }

    @Override
    public void initializeUIComponents() {
        // The email is restored before the streams start, and RxTextView emits the current text on
        // subscription, so a valid restored email clears any email error at once.
        restoreRememberedEmail();
        setupValidation();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    // </editor-fold>


    // <editor-fold desc="Life Cycles">

    @Override
    public void onStop() {
        if (presenter!=null)
            presenter.unSubscribe();

        super.onStop();
    }

    // </editor-fold>


    // <editor-fold desc="reCaptcha Extensions">

    @Override
    public void onValidForm() {
        // Progress stays visible for the length of the reCAPTCHA check; onRecaptchaVerified hides
        // it before any login call.
        showProgress();
        SafetyNetExtensionsKt.verifyWithRecaptcha(this, this::onRecaptchaVerified);
    }

    private Unit onRecaptchaVerified(String error) {
        dismissProgress();

        // An empty error means verification passed. Any other string stops the flow here, and this
        // method shows no message.
        if(StringUtil.isEmpty(error)){
            submitLogin();
        }

        // Java meets the Kotlin Unit return type with null.
        return null;
    }

    // </editor-fold>
}
