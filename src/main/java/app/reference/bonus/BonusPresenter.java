/*
 * Fetches pages of bonuses from ReferenceRepository and passes each BonusResponse to BonusView.
 * loadBonus requests page 0, and loadBonusPage builds a map holding only the page number as the
 * request parameters. Each call replaces the stored subscription, so unSubscribe cancels only the
 * latest page request. An error only dismisses progress, and no data is shown in place of the
 * page.
 */
package app.reference.bonus;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.references.BonusResponse;

import app.settings.reference.ReferenceRepository;

import java.util.HashMap;

import rx.Subscription;

public class BonusPresenter extends BasePresenter {
    public BonusView view;
    public Subscription subscription;
    public ReferenceRepository repository;

    public BonusPresenter(ReferenceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (BonusView) view;
    }

    public void loadBonus() {
        loadBonusPage(0);
    }

    public final void loadBonusPage(int pageNo) {
        showProgress();
        // The double-brace initializer creates an anonymous HashMap subclass with one entry,
        // "page" mapped to pageNo, for example {page=0} when called from loadBonus.
        subscription = repository.fetchBonuses(new HashMap<String, Object>() {{
            put("page", pageNo);
        }})
            .doOnSubscribe(this::showProgress)
            .doOnError(this::onBonusError)
            .doOnCompleted(this::hideProgress)
            .subscribe(new BaseSubscriber<BonusResponse>(this.view) {
                @Override
                public void onSuccess(BonusResponse response) {
                    view.showBonus(response);
                }

                // Progress is dismissed explicitly here, in addition to any dismissal by doOnError
                // on the stream-error path.
                @Override
                public void onError(BaseResponse baseResponse) {
                    super.onError(baseResponse);
                    view.dismissProgress();
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    view.dismissProgress();
                }
            });
    }

    private void onBonusError(Throwable throwable) {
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
