/*
 * Drives the profile screen: it keeps the attached view, loads the profile summary through the
 * session store, and shows or dismisses progress around that load. attachView must run before
 * loadProfile, since progress handling and the success callback all go through the view field.
 * Only the latest subscription is kept, and unSubscribe cancels it.
 */
package app.ui.profile;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.login.ProfileSummary;

import app.login.data.LoginRepository;
import app.login.data.ProfileSummaryRepository;

import rx.Subscription;

public class ProfilePresenter extends BasePresenter {

  public ProfileView view;
  public Subscription subscription;
  public ProfileSummaryRepository sessionStore;

  public ProfilePresenter(
      LoginRepository loginRepository,
      ProfileSummaryRepository sessionStore) {
    this.sessionStore = sessionStore;
  }

  @Override
  public void attachView(BaseView v) {
    // The cast throws ClassCastException if the view passed in is not a ProfileView.
    view = (ProfileView) v;
  }

  @Override
  public void unSubscribe() {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      // Progress is dismissed here because cancelling ends the stream before doOnCompleted or
      // doOnError can hide it.
      hideProgress();
    }
  }

  public void loadProfile() {
    // Cancels any earlier subscription before replacing it, so unSubscribe() only needs to
    // cancel the latest one.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    // showProgress runs when the subscription starts, and hideProgress runs on completion or,
    // through onError, on failure, so the indicator is cleared on every ending.
    subscription = sessionStore.fetchProfileSummary()
        .doOnSubscribe(this::showProgress)
        .doOnError(e -> onError (e))
        .doOnCompleted(this::hideProgress)
        .subscribe(new BaseSubscriber<ProfileSummary>(view) {
          @Override
          public void onSuccess(ProfileSummary summary) {
            view.showProfileSummary(summary);
          }
        });
  }

  private void onError(Throwable e) {
    hideProgress();
  }

  public void hideProgress() {
    view.dismissProgress();
  }

  public void showProgress() {
    view.showProgress();
  }
}
