/*
 * Casts the attached view to PlaceholderView and keeps it. unSubscribe cancels the public
 * subscription field if that field is set and still active. No method in this class starts a
 * request.
 */
package app.reference.placeholder;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;

import checkout.data.CheckoutRepository;

import rx.Subscription;

public class PlaceholderPresenter extends BasePresenter {
    public PlaceholderView view;
    public Subscription subscription;

    public PlaceholderPresenter(CheckoutRepository crypto) {

    }

    @Override
    public void attachView(BaseView view) {
        this.view = (PlaceholderView) view;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void onViewReady() {
    }
}
