/*
 * Loads a reference summary from ReferenceRepository and shows it in ReferenceView. On either kind
 * of error the subscriber still calls showReferenceSummary, passing ReferenceSummaryModel.dummy(),
 * so the screen receives a summary whether or not the fetch succeeds. Progress is shown before the
 * request and dismissed on completion or error.
 */
package app.reference;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.references.ReferenceSummaryModel;

import app.settings.reference.ReferenceRepository;

import rx.Subscription;

public class ReferencePresenter extends BasePresenter {
    public ReferenceView view;
    public Subscription subscription;
    public ReferenceRepository repository;

    public ReferencePresenter(ReferenceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (ReferenceView) view;
    }

    public void loadReference() {
        // showProgress is reached both here and through doOnSubscribe, so it runs twice for each
        // load.
        showProgress();
        subscription = repository.fetchSummary()
            .doOnSubscribe(this::showProgress)
            .doOnError(this::onReferenceError)
            .doOnCompleted(this::hideProgress)
            .subscribe(new BaseSubscriber<ReferenceSummaryModel>(this.view) {
                @Override
                public void onSuccess(ReferenceSummaryModel model) {
                    view.showReferenceSummary(model);
                }

                @Override
                public void onError(BaseResponse baseResponse) {
                    // The base handling runs first, then progress is dismissed and the dummy
                    // summary is shown; the Throwable overload below follows the same order, and
                    // on a stream error doOnError has already dismissed progress once before it.
                    super.onError(baseResponse);
                    view.dismissProgress();
                    view.showReferenceSummary(ReferenceSummaryModel.dummy());
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    view.dismissProgress();
                    view.showReferenceSummary(ReferenceSummaryModel.dummy());
                }
            });
    }

    private void onReferenceError(Throwable throwable) {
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
    }
}
