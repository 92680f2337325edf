/*
 * Logs in and then loads the profile summary, with no form checks. login stores only the returned
 * access token, not the member login info, then calls fetchProfile, which shows the summary on the
 * view and passes it to tracking. Progress starts when login is subscribed and is dismissed by a
 * login error, a profile error or profile completion. attachView must run first, because every
 * callback reaches the view.
 */
package app.login;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.AuthenticationRequest;
import com.quabevel.android.model.login.LoginResponse;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.util.pref.UserPrefUtil;
import com.quabevel.android.util.tracking.TrackingManager;

import app.login.data.LoginRepository;
import app.login.data.ProfileSummaryRepository;

import rx.Subscription;

public class ProfilePresenter extends BasePresenter {

    public LoginRepository loginRepository;
    public ProfileSummaryRepository profileRepository;
    public Subscription subscription;

    public ProfileView view;

    public ProfilePresenter(LoginRepository loginRepository, ProfileSummaryRepository profileRepository) {
        this.loginRepository = loginRepository;
        this.profileRepository = profileRepository;
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (ProfileView) baseView;
    }

    public void login(AuthenticationRequest authenticationRequest) {
        subscription = loginRepository.login(authenticationRequest)
                .doOnSubscribe(this::onLoginStarted)
                .doOnError(this::onLoginError)
                .subscribe(new BaseSubscriber<LoginResponse>(view) {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // Only the token is stored here; the member login info in preferences is
                        // left as it was.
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
        // Replaces the stored subscription, so a later unSubscribe cancels this fetch and not the
        // finished login.
        subscription = profileRepository.fetchProfileSummary()
                .doOnError(this::onProfileError)
                .doOnCompleted(this::hideProgress)
                .subscribe(new BaseSubscriber<ProfileSummary>(view) {
                    @Override
                    public void onSuccess(ProfileSummary profileSummary) {
                        ProfilePresenter.this.view.showProfile(profileSummary);
                        TrackingManager.setUserInfo(profileSummary);
                    }
                });
    }

    private void onProfileError(Throwable throwable) {
        hideProgress();
    }

    @Override
    public void unSubscribe() {
        // The null check covers unSubscribe being called before any login has started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
