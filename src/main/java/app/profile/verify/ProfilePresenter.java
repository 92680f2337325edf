/*
 * Shows the profile summary. loadProfile displays the cached summary at once when the repository
 * has one, and otherwise fetches it and shows it when it arrives. attachView must run before
 * loadProfile, because both paths and the progress handling call the view. An error or completion
 * of the fetch dismisses progress, and unSubscribe cancels a pending fetch.
 */
package app.profile.verify;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.login.ProfileSummary;

import app.login.data.ProfileSummaryRepository;
import app.verifyidentity.data.VerifyIdentityRepository;

import rx.Subscription;

public class ProfilePresenter extends BasePresenter {
    public ProfileSummaryRepository profileStorage;
    public ProfileView view;
    public Subscription subscription;

    public ProfilePresenter(
            VerifyIdentityRepository dataSource,
            ProfileSummaryRepository profileStorage) {
        this.profileStorage = profileStorage;
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (ProfileView) view;
    }

    public void loadProfile() {
        ProfileSummary profile = this.profileStorage.getCachedProfileSummary();

        if(profile == null) {
            // Only this network path dismisses progress. The subscription is kept so unSubscribe
            // can cancel it, and a repeated call replaces the reference.
            subscription = profileStorage.fetchProfileSummary()
                    .doOnError(this::onLoadError)
                    .doOnCompleted(this::hideProgress)
                    .subscribe(new BaseSubscriber<ProfileSummary>(view) {
                        @Override
                        public void onSuccess(ProfileSummary profileSummary) {
                            view.showProfileSummary(profileSummary);
                        }
                    });
        }
        else {
            view.showProfileSummary(profile);
        }
    }

    private void onLoadError(Throwable e) {
        hideProgress();
    }

    public void hideProgress(){
        view.dismissProgress();
    }

    @Override
    public void unSubscribe() {
        // The null check covers the case where no fetch was ever started, such as when the cached
        // profile was shown directly.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
