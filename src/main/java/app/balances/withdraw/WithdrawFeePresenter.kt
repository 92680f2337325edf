/*
 * Fetches the withdrawal fee for an amount and currency after a 600 ms delay, and each new call
 * cancels the previous one. A call that arrives before the previous timer fires therefore prevents
 * that earlier request from being sent. Work is subscribed on the io scheduler and observed on the
 * Android main thread. The view's fee loading indicator is shown on subscribe and hidden on error
 * or completion, and a failure is shown as the response message through showFeeError. calculateFee
 * and unSubscribe share the one stored subscription, which unSubscribe clears to null.
 */
package app.balances.withdraw

import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.balances.request.CalculateFeeRequest
import com.quabevel.android.model.balances.response.CalculateFeeResponse
import com.quabevel.android.util.extension.orFalse
import i.k.a.f.balances.data.BalancesRepository
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class WithdrawFeePresenter(private val balancesRepository: BalancesRepository) : BasePresenter() {

    var view: WithdrawFeeView? = null
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        this.view = view as WithdrawFeeView
    }

    fun calculateFee(amount: Double, currency: String) {
        // Cancels a pending request, then waits briefly before asking for the fee
        unSubscribe()
        // Example: with calls at 0 ms and 400 ms, the second cancels the first timer, so only one
        // fee request goes out, at about 1000 ms.
        subscription = Observable.timer(600, TimeUnit.MILLISECONDS)
            .flatMap { balancesRepository.calculateFee(CalculateFeeRequest(amount, currency)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showFeeLoading()
            }
            .doOnError {
                view?.hideFeeLoading()
            }
            .doOnCompleted {
                view?.hideFeeLoading()
            }
            .subscribe(object : BaseSubscriber<CalculateFeeResponse>(view) {
                override fun onSuccess(data: CalculateFeeResponse) {
                    view?.showFee(data)
                }

                override fun onError(response: BaseResponse<*>?) {
                    // A null response or null message reaches showFeeError as an empty string.
                    view?.showFeeError(response?.message.orEmpty())
                }
            })
    }

    fun hideProgress() {
        view?.dismissProgress()
    }

    /**
     * unSubscribe uses this to decide whether to cancel and hide both indicators.
     */
    fun isSubscriptionEnded(): Boolean = subscription?.isUnsubscribed().orFalse()

    override fun unSubscribe() {
        if (!isSubscriptionEnded()) {
            subscription?.unsubscribe()
            // Clearing the field means a later check sees no subscription rather than the
            // cancelled one.
            subscription = null
            hideProgress()
            view?.hideFeeLoading()
        }
    }
}
