/*
 * Runs the checkout screen. It fetches a client token into shared preferences, prices an order
 * after a 600 ms delay, and creates an order only when the cached profile is verified. All three
 * requests write their Subscription to one shared field, so the field only references the most
 * recent request. Only calculateOrder cancels the previous request first. Results reach
 * CheckoutView through BaseSubscriber subclasses, and every view call goes through the nullable
 * view set by attachView. Requests started before attachView have no screen to report to.
 */
package app.buycoin.checkout

import android.net.Uri
import app.init.data.AppInitRepository
import app.login.data.ProfileSummaryRepository
import checkout.data.CheckoutRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.buycoin.request.CalculateOrderRequest
import com.quabevel.android.model.buycoin.request.CreateOrderRequest
import com.quabevel.android.model.buycoin.response.CalculateOrderResponse
import com.quabevel.android.model.buycoin.response.CreateOrderResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.SharedPrefsHelper
import com.quabevel.android.util.extension.orFalse
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CheckoutPresenter(
    private val coinRepository: CheckoutRepository,
    private val profileRepository: ProfileSummaryRepository,
    private val appInitRepository: AppInitRepository,
    private val prefsHelper: SharedPrefsHelper
) : BasePresenter() {

    private var view: CheckoutView? = null
    /**
     * Overwritten by every request method, so unSubscribe can cancel only the request started
     * last.
     */
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        this.view = view as CheckoutView
    }

    fun fetchCheckoutToken() {
        // The token is saved to preferences before onCheckoutTokenLoaded fires, so the view can
        // read it from there inside that callback.
        subscription = appInitRepository.getClientToken()
                .doOnSubscribe { showLoading() }
                .doOnError { hideLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe(object : BaseSubscriber<String>(view) {
                    override fun onSuccess(data: String) {
                        prefsHelper.putCheckoutClientToken(data)
                        view?.onCheckoutTokenLoaded()
                    }
                })
    }

    fun calculateOrder(request: CalculateOrderRequest) {
        // Cancelling first makes repeated calls restart the delay: calls at 0 ms and 400 ms leave
        // only the second, which reaches the repository at about 1000 ms. This also cancels any
        // other request the shared field holds, such as a pending order creation, and dismisses
        // progress.
        unSubscribe()
        subscription = Observable.timer(600, TimeUnit.MILLISECONDS)
                .flatMap { coinRepository.calculateOrder(request) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.onCalculateStart() }
                .doOnError { view?.onCalculateError() }
                .doOnTerminate { hideLoading() }
                .subscribe(object : BaseSubscriber<CalculateOrderResponse>(view) {
                    override fun onSuccess(data: CalculateOrderResponse) {
                        view?.showCalculatedOrder(data)
                    }
                })
    }

    fun createOrder(request: CreateOrderRequest) {
        // With no cached profile nothing happens and the view gets no callback. An unverified
        // profile is handed to the view instead of making any network call.
        getProfileSummary()?.let {
            if (it.isVerified) {
                subscription = coinRepository.createOrder(request)
                        .doOnSubscribe { showLoading() }
                        .doOnError { hideLoading() }
                        .doOnTerminate { hideLoading() }
                        .subscribe(CreateOrderSubscriber(view, request))
            } else {
                view?.showVerificationRequired(it)
            }
        }
    }

    fun getProfileSummary(): ProfileSummary? = profileRepository.getCachedProfileSummary()

    /**
     * A null subscription gives a null isUnsubscribed, which orFalse turns into false, so "no
     * request yet" counts as not closed.
     */
    fun isSubscriptionClosed() = subscription?.isUnsubscribed.orFalse()

    override fun unSubscribe() {
        // Because null counts as open, this branch also runs with no subscription: the unsubscribe
        // is skipped by the safe call, but hideLoading still runs.
        if (!isSubscriptionClosed()) {
            subscription?.unsubscribe()
            subscription = null
            hideLoading()
        }
    }

    fun hideLoading() {
        view?.dismissProgress()
    }

    fun showLoading() {
        view?.showProgress()
    }

    /**
     * Reports the created order to the view after storing an auth token derived from the checkout
     * URL.
     */
    private inner class CreateOrderSubscriber constructor(view: BaseView?, request: CreateOrderRequest)
        : BaseSubscriber<CreateOrderResponse>(view) {

        override fun onSuccess(data: CreateOrderResponse) {
            val url = Uri.parse(data.checkoutUrl)
            // The last path segment of the checkout URL becomes the stored auth token, so a URL
            // path "/checkout/abc" stores "abc". If the URL has no path segments, nothing is
            // stored, but the view is still notified.
            url.lastPathSegment?.let { prefsHelper.putCheckoutAuthToken(it) }
            view?.onOrderCreated(data)
        }

    }
}
