/*
 * Runs login as two chained requests. login authenticates, and on success stores the login info
 * and access token, then calls fetchProfile, whose result goes to the view and to tracking.
 * Progress appears when the login request is subscribed and stays up across both requests. It is
 * dismissed on a login error, a profile error or profile completion. validateForm runs separate
 * email and password checks before telling the view the form is valid. attachView must come first,
 * since every path uses the view.
 */
package app.login;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.AuthenticationRequest;
import com.quabevel.android.model.login.LoginForm;
import com.quabevel.android.model.login.LoginResponse;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.util.FormValidator;
import com.quabevel.android.util.ValidationUtil;
import com.quabevel.android.util.pref.UserPrefUtil;
import com.quabevel.android.util.tracking.TrackingManager;

import app.login.data.LoginRepository;
import app.login.data.ProfileSummaryRepository;

import rx.Subscription;

public class LoginPresenter extends BasePresenter {

    public LoginRepository loginRepository;
    public ProfileSummaryRepository profileRepository;
    public Subscription subscription;

    public LoginView view;

    public LoginPresenter(LoginRepository loginRepository, ProfileSummaryRepository profileRepository) {
        this.loginRepository = loginRepository;
        this.profileRepository = profileRepository;
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (LoginView) baseView;
    }

    public void login(AuthenticationRequest authenticationRequest) {
        // There is no completion hook here, so a successful login leaves progress showing until
        // the following profile fetch ends.
        subscription = loginRepository.login(authenticationRequest)
                .doOnSubscribe(this::onLoginStarted)
                .doOnError(this::onLoginError)
                .subscribe(new BaseSubscriber<LoginResponse>(view) {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // Credentials and token are written to preferences before fetchProfile
                        // starts its request.
                        UserPrefUtil.putMemberLoginInfo(authenticationRequest);
                        UserPrefUtil.putAccessToken(response.getToken());
                        fetchProfile();
                    }
                });
    }

    public void onLoginStarted() {
        view.showProgress();
    }

    private void onLoginError(Throwable throwable) {
        hideProgress();
    }

    public void hideProgress() {
        view.dismissProgress();
    }

    public final void fetchProfile() {
        // Overwrites the login subscription, so after a successful login unSubscribe cancels the
        // profile fetch instead.
        subscription = profileRepository.fetchProfileSummary()
                .doOnError(this::onProfileError)
                .doOnCompleted(this::hideProgress)
                .subscribe(new BaseSubscriber<ProfileSummary>(view) {
                    @Override
                    public void onSuccess(ProfileSummary profileSummary) {
                        LoginPresenter.this.view.showProfile(profileSummary);
                        TrackingManager.setUserInfo(profileSummary);
                    }
                });
    }

    private void onProfileError(Throwable throwable) {
        hideProgress();
    }

    /**
     * Only sets the preference flag; it stores no credentials itself.
     */
    public void rememberMe() {
        UserPrefUtil.setIsRememberMe(true);
    }

    public void validateForm() {
        // Both checks always run, so a bad email and an empty password show both errors at once;
        // the flag ends false if either fails.
        boolean isEmailValid = true;
        LoginForm loginForm = view.getLoginForm();

        if (isEmailInvalid(loginForm.getEmail())) {
            isEmailValid = false;
            view.showEmailError();
        }

        if (isFieldEmpty(loginForm.getPassword())) {
            isEmailValid = false;
            view.showPasswordError();
        }

        if (isEmailValid) view.onValidForm();
    }

    public final boolean isFieldEmpty(String value) {
        return ValidationUtil.isNullOrEmpty(value);
    }

    public final boolean isEmailInvalid(String email) {
        return FormValidator.isMemberMailNotValid(email);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
