/*
 * Runs the order-info step, covering coupons, the order summary, the user's own coin addresses and
 * wallet address checks and submission. Each request shows progress on subscribe and hides it on
 * error or termination. Each request stores its Subscription in one shared field, so a later call
 * replaces the reference held by an earlier one. loadOrderInfo chains into loadCoinAddresses, so
 * one call makes two requests in sequence. The screen must be attached with attachView first,
 * because results reach it only through the nullable view.
 */
package app.buycoin.payment

import app.coinaddress.data.CoinAddressRepository
import app.login.data.ProfileSummaryRepository
import checkout.data.CheckoutRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.buycoin.response.ApplyCouponResponse
import com.quabevel.android.model.buycoin.response.OrderInfoResponse
import com.quabevel.android.model.buycoin.response.WalletAddress
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class OrderInfoPresenter(
    private val coinRepository: CheckoutRepository,
    private val coinAddressRepository: CoinAddressRepository,
    private val profileRepository: ProfileSummaryRepository
) : BasePresenter() {

    private var view: OrderInfoView? = null
    /**
     * Holds only the latest request. After loadOrderInfo succeeds, this field points to the
     * coin-address request it started.
     */
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        this.view = view as OrderInfoView
    }

    fun getProfileSummary(): ProfileSummary? =
        profileRepository.getCachedProfileSummary()

    /**
     * A response without an orderSummary is dropped, so the view gets no callback for it.
     */
    fun applyCoupon(couponCode: String) {
        subscription = coinRepository.applyCoupon(couponCode)
            .doOnSubscribe { showLoading() }
            .doOnError { hideLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseSubscriber<ApplyCouponResponse>(view) {
                override fun onSuccess(data: ApplyCouponResponse) {
                    data.orderSummary?.let {
                        view?.onCouponApplied(it)
                    }
                }
            })
    }

    /**
     * The crypto currency of the loaded order selects which saved addresses are fetched next. A
     * missing summary or currency sends an empty code instead of skipping the request.
     */
    fun loadOrderInfo() {
        subscription = coinRepository.getOrderInfo()
            .doOnSubscribe { showLoading() }
            .doOnError { hideLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseSubscriber<OrderInfoResponse>(view) {
                override fun onSuccess(data: OrderInfoResponse) {
                    view?.onOrderInfoLoaded(data)
                    loadCoinAddresses(data.orderSummary?.cryptoCurrency.orEmpty())
                }
            })
    }

    /**
     * Removing the coupon returns the same response type as applying one. Its summary is reported
     * as the fresh order summary, and a missing summary is ignored.
     */
    fun loadOrderSummary() {
        subscription = coinRepository.removeCoupon()
            .doOnSubscribe { showLoading() }
            .doOnError { hideLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseSubscriber<ApplyCouponResponse>(view) {
                override fun onSuccess(data: ApplyCouponResponse) {
                    data.orderSummary?.let {
                        view?.onOrderSummaryLoaded(it)
                    }
                }
            })
    }

    fun loadCoinAddresses(code: String) {
        subscription = coinAddressRepository.getOwnByCryptoCurrency(code)
            .doOnSubscribe { showLoading() }
            .doOnError { hideLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseSubscriber<List<MyCoinAddressItem>>(view) {
                override fun onSuccess(data: List<MyCoinAddressItem>) {
                    view?.onCoinAddressesLoaded(data)
                }
            })
    }

    /**
     * A false result and any error both end in onWalletAddressRejected, so the view sees only two
     * outcomes.
     */
    fun verifyWalletAddress(walletAddress: String, code: String) {
        subscription = coinRepository.verifyAddress(walletAddress, code)
            .doOnSubscribe { showLoading() }
            .doOnError { hideLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseSubscriber<Boolean>(view) {
                override fun onSuccess(data: Boolean) {
                    if (data) {
                        view?.onWalletAddressVerified()
                    } else {
                        view?.onWalletAddressRejected()
                    }
                }

                override fun onError(restError: BaseResponse<*>) {
                    // Any error is treated as a rejection
                    view?.onWalletAddressRejected()
                }
            })
    }

    fun addWalletAddress(walletAddress: WalletAddress) {
        subscription = coinRepository.submitOrderInfo(walletAddress)
            .doOnSubscribe { showLoading() }
            .doOnError { hideLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe(object : BaseSubscriber<Any>(view) {
                override fun onSuccess(data: Any?) {
                    // Progress is dismissed here, before the view is told, in addition to the
                    // terminate hook.
                    hideLoading()
                    view?.onWalletAddressAdded()
                }
            })
    }

    /**
     * Unlike CheckoutPresenter, cancelling here leaves the progress indicator untouched. A null
     * subscription still passes the check, but nothing happens.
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
