/*
 * Drives an identity-confirmation screen by submitting identity details or a new-card request
 * through ConfirmationRepository and reporting success to the attached IdentityConfirmationView.
 * attachView must be called before either request, because the progress hooks and the success
 * callbacks all go through the view field. Each request shows progress when it is subscribed and
 * hides it on completion or error. Its Subscription is stored in the single shared field so that
 * unSubscribe can cancel it.
 */
package app.identity;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.confirmation.request.CreateNewCardRequest;
import com.quabevel.android.model.confirmation.request.IdentityConfirmationRequest;

import app.settings.confirmation.ConfirmationRepository;

import rx.Subscription;

public class IdentityConfirmationPresenter extends BasePresenter {
    public IdentityConfirmationView view;
    /**
     * Only the most recent request is held here, so starting a second request before the first
     * ends replaces the handle and unSubscribe cancels only the second.
     */
    public Subscription subscription;
    public ConfirmationRepository repository;

    public IdentityConfirmationPresenter(ConfirmationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (IdentityConfirmationView) view;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void confirmIdentity(IdentityConfirmationRequest request) {
        // doOnError and doOnCompleted both end in hideProgress, so progress is dismissed whichever
        // way the stream terminates.
        subscription = repository.submitIdentity(request)
            .doOnSubscribe(this::showProgress)
            .doOnError(this::onIdentityError)
            .doOnCompleted(this::hideProgress)
            .subscribe(new BaseSubscriber<Object>(view) {
                @Override
                public void onSuccess(Object body) {
                    view.onIdentityConfirmed();
                }
            });
    }

    private void onIdentityError(Throwable throwable) {
        hideProgress();
    }

    public void showProgress() {
        view.showProgress();
    }

    public void hideProgress() {
        view.dismissProgress();
    }

    public void createNewCard(CreateNewCardRequest request) {
        subscription = repository.createCard(request)
            .doOnSubscribe(this::showProgress)
            .doOnError(this::onCardError)
            .doOnCompleted(this::hideProgress)
            .subscribe(new BaseSubscriber<Object>(view) {
                @Override
                public void onSuccess(Object body) {
                    view.onCardCreated();
                }
            });
    }

    private void onCardError(Throwable throwable) {
        hideProgress();
    }
}
