/*
 * Loads data for the buy-coin screen: a checkout client token, which is saved to shared
 * preferences, and coin prices, which are polled and shown sorted on the attached BuyCoinView.
 * attachView must come first, because each view call is skipped while checkoutView is null. Both
 * fetches keep their Rx subscription in subscription so unSubscribe can cancel it. fetchPrices
 * also keeps priceSubscription, so the next call can cancel the poll that is already running.
 */
package app.buycoin.view

import android.util.Log
import checkout.data.CheckoutRepository
import app.init.data.AppInitRepository
import app.login.data.ProfileSummaryRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.buycoin.Coin
import com.quabevel.android.model.buycoin.GetPriceRequest
import com.quabevel.android.model.buycoin.response.CoinPricesResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.SharedPrefsHelper
import com.quabevel.android.util.extension.orFalse
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.functions.Func1
import timber.log.Timber

open class CheckoutPresenter(private val checkoutRepository: CheckoutRepository,
                             private val profileRepository: ProfileSummaryRepository,
                             private val appInitRepository: AppInitRepository,
                             private val prefsHelper: SharedPrefsHelper) : BasePresenter() {

    private var checkoutView: BuyCoinView? = null
    private var subscription: Subscription? = null
    private var priceSubscription: Subscription? = null

    override fun attachView(view: BaseView) {
        // The cast throws if a non-null view is not a BuyCoinView, and a null view clears the
        // reference.
        this.checkoutView = view as BuyCoinView?
    }

    fun hideProgress() {
        checkoutView?.dismissProgress()
    }

    fun getProfileSummary(): ProfileSummary? = profileRepository.getCachedProfileSummary()

    open fun fetchClientToken() {
        // Progress shows on subscribe and hides on error or completion. The token is saved before
        // the view is notified, so it is already in preferences when onClientTokenFetched runs.
        subscription = appInitRepository.getClientToken()
                .doOnSubscribe { showProgress() }
                .doOnError { t -> hideProgress() }
                .doOnCompleted { hideProgress() }
                .subscribe(object : BaseSubscriber<String>(checkoutView) {
                    override fun onSuccess(data: String) {
                        prefsHelper.putCheckoutClientToken(data)
                        checkoutView?.onClientTokenFetched()
                    }
                })
    }

    open fun fetchPrices(request: GetPriceRequest) {
        showProgress()
        priceSubscription?.unsubscribe()
        subscription = checkoutRepository.getPrices(request)
                .repeatWhen(RetryDelay.instance)
                .doOnError { throwable -> hideProgress() }
                .subscribe(object : BaseSubscriber<CoinPricesResponse>(checkoutView) {
                    override fun onSuccess(response: CoinPricesResponse?) {
                        // Progress is shown once before the first request, so hiding it again on
                        // each later poll result has no visible effect.
                        hideProgress()
                        val coinList = ArrayList<Coin>()
                        // A null body shows nothing and leaves the previous list on screen.
                        if (response != null) {
                            coinList.addAll(Coin.mapToCoin(response))

                            checkoutView?.showCoins(coinList.sortedWith(CoinViewOrderComparator()))
                        }
                    }

                    override fun onError(response: BaseResponse<*>?) {
                        super.onError(response)
                        Log.e("GetPrices", response?.message ?: "")
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        Timber.e(e)
                    }

                })
        // This is kept separately so the next fetchPrices can still cancel this poll after
        // fetchClientToken replaces subscription.
        priceSubscription = subscription
    }

    internal val isSubscriptionClosed: Boolean
        get() = subscription?.isUnsubscribed.orFalse()

    fun showProgress() {
        checkoutView?.showProgress()
    }

    override fun unSubscribe() {
        if (!isSubscriptionClosed) {
            subscription?.unsubscribe()
            subscription = null
            hideProgress()
        }
    }

    // Re-subscribes to the source 10 seconds after each completion, so prices are polled.
    internal class RetryDelay private constructor() : Func1<Observable<out Void>, Observable<*>> {

        /**
         * repeatWhen emits on this observable each time the source completes, and delaying that
         * emission by 10 seconds delays the resubscription. Errors do not pass through here, so a
         * failed request ends polling.
         */
        override fun call(observable: Observable<out Void>): Observable<*> {
            return observable
                    .delay(10, TimeUnit.SECONDS)
        }

        companion object {

            val instance = RetryDelay()
        }
    }
}
