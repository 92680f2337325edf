/*
 * Loads the user's profile summary and card list from ConfirmationRepository and hands each result
 * to ProfileCardsView. The two loads are independent of each other. Each load stores its handle
 * both in its own field and in the shared subscription field, which therefore points at whichever
 * load started last. unSubscribe checks all three handles, so both loads are cancelled whichever
 * order they were started in. Each load shows progress on subscribe and dismisses it on completion
 * or on a stream error.
 */
package app.identity;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.confirmation.UserCard;
import com.quabevel.android.model.login.ProfileSummary;

import app.settings.confirmation.ConfirmationRepository;

import java.util.List;

import rx.Subscription;

public class ProfileCardsPresenter extends BasePresenter {
    public ProfileCardsView view;
    /**
     * Only the latest load is kept here; each load overwrites it. unSubscribe also cancels the
     * per-request handles below.
     */
    public Subscription subscription;
    /**
     * Kept separately so that a cards load overwriting subscription does not leave the profile
     * request without a handle to cancel.
     */
    private Subscription profileSubscription;
    private Subscription cardsSubscription;
    public ConfirmationRepository repository;

    public ProfileCardsPresenter(ConfirmationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (ProfileCardsView) view;
    }

    public void loadProfile() {
        // The chained assignment stores the same handle in both fields; the isUnsubscribed check
        // in unSubscribe makes the second cancel of that handle a no-op.
        subscription = profileSubscription = repository.fetchProfileSummary()
            .doOnSubscribe(this::showProgress)
            .doOnError(this::onProfileError)
            .doOnCompleted(this::hideProgress)
            .subscribe(new BaseSubscriber<ProfileSummary>(this.view) {
                @Override
                public void onSuccess(ProfileSummary body) {
                    view.showProfileSummary(body);
                }
            });
    }

    public void loadUserCards() {
        // Same pattern as loadProfile, with cardsSubscription as the dedicated handle.
        subscription = cardsSubscription = repository.fetchUserCards()
            .doOnSubscribe(this::showProgress)
            .doOnError(this::onCardsError)
            .doOnCompleted(this::hideProgress)
            .subscribe(new BaseSubscriber<List<UserCard>>(this.view) {
                @Override
                public void onSuccess(List<UserCard> body) {
                    view.showUserCards(body);
                }
            });
    }

    private void onProfileError(Throwable throwable) {
        hideProgress();
    }

    private void onCardsError(Throwable throwable) {
        hideProgress();
    }

    public void showProgress() {
        view.showProgress();
    }

    public void hideProgress() {
        view.dismissProgress();
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (profileSubscription != null && !profileSubscription.isUnsubscribed()) {
            profileSubscription.unsubscribe();
        }
        if (cardsSubscription != null && !cardsSubscription.isUnsubscribed()) {
            cardsSubscription.unsubscribe();
        }
    }
}
