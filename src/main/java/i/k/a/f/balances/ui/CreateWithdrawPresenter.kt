/*
 * Drives a withdraw screen through two calls that share one Subscription field. createWithdraw
 * sends a CreateWithdrawRequest through BalancesRepository, and applyCode passes a code to
 * CheckoutRepository.verify2fa. Both show progress on subscribe and hide it on error or
 * completion. Results go to the CreateWithdrawView set by attachView. Each call replaces the
 * stored subscription, so unSubscribe reaches only the most recent one.
 */
package i.k.a.f.balances.ui

import i.k.a.f.balances.data.BalancesRepository
import checkout.data.CheckoutRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.balances.request.CreateWithdrawRequest
import com.quabevel.android.model.balances.response.CreateWithdrawResponse
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class CreateWithdrawPresenter(
    private val balancesRepository: BalancesRepository,
    private val checkoutRepository: CheckoutRepository
) : BasePresenter() {
    private var view: CreateWithdrawView? = null
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        this.view = view as CreateWithdrawView
    }

    /**
     * Unlike BalancesPresenter, the field is not cleared afterwards. A second call finds it
     * already unsubscribed and does nothing.
     */
    override fun unSubscribe() {
        if (!subscription?.isUnsubscribed.orFalse())
            subscription?.unsubscribe()
    }

    fun createWithdraw(request: CreateWithdrawRequest) {
        subscription = balancesRepository.createWithdraw(request).doOnSubscribe {
            showProgress()
        }.doOnError {
            hideProgress()
        }
            .doOnCompleted {
                hideProgress()
            }
            .subscribe(object :
                BaseSubscriber<CreateWithdrawResponse>(view) {
                // A null response produces no view callback, so in that case the screen only sees
                // progress being dismissed.
                override fun onSuccess(response: CreateWithdrawResponse?) {
                    response?.let { view?.showWithdrawResult(it) }
                }
            })
    }

    /**
     * Shares the subscription field with createWithdraw, so starting this call drops the
     * presenter's handle on any withdraw request still in flight.
     */
    fun applyCode(code: String) {
        subscription = checkoutRepository.verify2fa(code)
            .doOnSubscribe {
                showProgress()
            }
            .doOnError {
                hideProgress()
            }
            .doOnCompleted {
                hideProgress()
            }
            .subscribe(object : BaseSubscriber<Any>(view) {
                // The payload is ignored; any successful verify2fa result counts as the code being
                // accepted.
                override fun onSuccess(any: Any?) {
                    view?.showCodeAccepted()
                }
            })
    }

    private fun showProgress() {
        view?.showProgress()
    }

    private fun hideProgress() {
        view?.dismissProgress()
    }

}
