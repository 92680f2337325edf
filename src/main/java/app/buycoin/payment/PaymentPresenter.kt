/*
 * Loads payment data for the checkout's payment step. Order-level payment info and the card or
 * balance option are fetched from CheckoutRepository and passed to PaymentView. Every response
 * lacking an orderSummary is dropped without a view callback, although progress is still hidden by
 * the terminate hook. Requests share one Subscription field, so only the latest can be cancelled.
 * The view must be attached first, because callbacks go through the nullable view.
 */
package app.buycoin.payment

import app.login.data.ProfileSummaryRepository
import checkout.data.CheckoutRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.buycoin.PaymentMethodType
import com.quabevel.android.model.buycoin.response.PaymentInfoResponse
import com.quabevel.android.model.buycoin.response.SelectBalanceResponse
import com.quabevel.android.model.buycoin.response.SelectCreditCardResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class PaymentPresenter(
        private val coinRepository: CheckoutRepository,
        private val profileRepository: ProfileSummaryRepository) : BasePresenter() {

    private var view: PaymentView? = null
    /**
     * Replaced by each fetch, so unSubscribe cancels only the most recent one.
     */
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        this.view = view as PaymentView
    }

    fun getProfileSummary(): ProfileSummary? = profileRepository.getCachedProfileSummary()

    /**
     * The view is notified only when the response carries an order summary; otherwise it just sees
     * progress disappear.
     */
    fun fetchPaymentInfo() {
        subscription = coinRepository.getPaymentInfo()
                .doOnSubscribe { showLoading() }
                .doOnError { hideLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(object : BaseSubscriber<PaymentInfoResponse>(view) {
                    override fun onSuccess(data: PaymentInfoResponse) {
                        if (data.orderSummary != null) {
                            view?.onPaymentInfoLoaded(data)
                        }
                    }
                })
    }

    fun loadCreditCardPayment() {
        subscription = coinRepository.getSelectedCreditCardPayment()
                .doOnSubscribe { showLoading() }
                .doOnError { hideLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(object : BaseSubscriber<SelectCreditCardResponse>(view) {
                    override fun onSuccess(data: SelectCreditCardResponse) {
                        if (data.orderSummary != null) {
                            view?.onCreditCardLoaded(data)
                        }
                    }
                })
    }

    fun loadBalancePayment() {
        subscription = coinRepository.getSelectedBalancePayment()
                .doOnSubscribe { showLoading() }
                .doOnError { hideLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(object : BaseSubscriber<SelectBalanceResponse>(view) {
                    override fun onSuccess(data: SelectBalanceResponse) {
                        if (data.orderSummary != null) {
                            view?.onBalanceLoaded(data)
                        }
                    }
                })
    }

    /**
     * Only CREDIT_CARD and BALANCE start a request; any other PaymentMethodType does nothing and
     * gives the view no callback.
     */
    fun loadPaymentMethod(method: PaymentMethodType) {
        when (method) {
            PaymentMethodType.CREDIT_CARD -> loadCreditCardPayment()
            PaymentMethodType.BALANCE -> loadBalancePayment()
            else -> {}
        }
    }

    /**
     * A null subscription passes this check too; the safe calls then do nothing. Progress is not
     * dismissed here.
     */
    override fun unSubscribe() {
        if (!subscription?.isUnsubscribed.orFalse()) {
            subscription?.unsubscribe()
            subscription = null
        }
    }

    fun hideLoading() {
        view?.dismissProgress()
    }

    fun showLoading() {
        view?.showProgress()
    }
}
