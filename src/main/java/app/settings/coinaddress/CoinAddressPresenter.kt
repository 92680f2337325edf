/*
 * Runs coin-address creation and update, wallet-address verification and the checkout client token
 * fetch as Rx requests on the injected repositories, and reports each outcome to an attached
 * CoinAddressView. attachView must come first: each BaseSubscriber gets the view held at subscribe
 * time, and all callbacks go through the nullable view field, so they do nothing until it is set.
 * Every request shows progress when subscribed and hides it on completion or error. All four
 * requests write to one subscription field, so a new request replaces the previous reference, and
 * unSubscribe cancels only the latest one.
 */
package app.settings.coinaddress

import app.coinaddress.data.CoinAddressRepository
import app.init.data.AppInitRepository
import app.login.data.ProfileSummaryRepository
import checkout.data.CheckoutRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.coinaddress.CreateCoinAddressRequest
import com.quabevel.android.model.coinaddress.UpdateCoinAddressRequest
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.SharedPrefsHelper
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class CoinAddressPresenter(
    private val coinAddressRepository: CoinAddressRepository,
    private val checkoutRepository: CheckoutRepository,
    private val profileRepository: ProfileSummaryRepository,
    private val appInitRepository: AppInitRepository,
    private val prefsHelper: SharedPrefsHelper,
    ) : BasePresenter() {

    /**
     * Stays null until attachView is called, so the safe calls below quietly skip callbacks until
     * then.
     */
    private var view: CoinAddressView? = null
    /**
     * Holds only the most recently started request.
     */
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        // A BaseView that is not a CoinAddressView makes this cast throw ClassCastException.
        this.view = view as CoinAddressView
    }

    /**
     * Create a new coinaddress
     */
    fun createCoinAddress(createWalletAddressRequest: CreateCoinAddressRequest) {
        // Progress is hidden on both terminal paths, error and completion, so the indicator cannot
        // stay on after a failed request.
        subscription = coinAddressRepository
                .createWalletAddress(createWalletAddressRequest)
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .doOnCompleted { hideProgress() }
                .subscribe(object : BaseSubscriber<String>(view) {
                    override fun onSuccess(data: String) {
                        view?.onCoinAddressCreated()
                    }
                })
    }

    fun fetchCheckoutClientToken() {
        subscription = appInitRepository
                .getClientToken()
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .doOnCompleted { hideProgress() }
                .subscribe(object : BaseSubscriber<String>(view) {
                    override fun onSuccess(data: String) {
                        // The token is only stored in shared preferences, and the view gets no
                        // callback on success.
                        prefsHelper.putCheckoutClientToken(data)
                    }
                })
    }

    /**
     * Reads the repository's cache on every access and is null when nothing is cached.
     */
    val profileSummary: ProfileSummary?
        get() = profileRepository.getCachedProfileSummary()

    /**
     * Display progress to the user
     */
    fun showProgress() {
        view?.showProgress()
    }

    /**
     * Hide progress to the user
     */
    fun hideProgress() {
        view?.dismissProgress()
    }

    /**
     * To update the coinaddress of customer
     *
     * @param updateCoinAddressRequest the object with coinaddress to update
     */
    fun updateCoinAddress(updateCoinAddressRequest: UpdateCoinAddressRequest) {
        subscription = coinAddressRepository
                .updateWalletAddress(updateCoinAddressRequest)
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .doOnCompleted { hideProgress() }
                .subscribe(object : BaseSubscriber<String>(view) {
                    override fun onSuccess(data: String) {
                        view?.onCoinAddressUpdated()
                    }
                })
    }

    fun verifyWalletAddress(walletAddress: String, code: String) {
        // A true result calls onWalletAddressVerified and a false result calls
        // onCoinAddressFailed. REST errors are also sent to onCoinAddressFailed through the
        // onError override.
        subscription = checkoutRepository
                .verifyAddress(walletAddress, code)
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .doOnCompleted { hideProgress() }
                .subscribe(object : BaseSubscriber<Boolean>(view) {
                    override fun onSuccess(data: Boolean) {
                        handleResult(data)
                    }

                    private fun handleResult(success: Boolean) {
                        if (success) {
                            view?.onWalletAddressVerified()
                        } else {
                            view?.onCoinAddressFailed()
                        }
                    }

                    override fun onError(restError: BaseResponse<*>) {
                        view?.onCoinAddressFailed()
                    }
                })
    }

    override fun unSubscribe() {
        // orFalse turns a null subscription's missing state into false, so with no request yet the
        // check passes and the safe call below does nothing.
        if (!subscription?.isUnsubscribed.orFalse()) {
            subscription?.unsubscribe()
        }
    }

}
