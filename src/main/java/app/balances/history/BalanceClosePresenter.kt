/*
 * Cancels a withdrawal by id through the balances repository and reports the outcome to an
 * attached BalanceCloseView. attachView has to come first: the subscriber is built from the view
 * field, and every progress and result call is skipped while that field is null. The progress
 * indicator is shown when the request is subscribed and hidden on error or completion. The one
 * stored subscription lets unSubscribe cancel a running request and hide the progress it left
 * shown.
 */
package app.balances.history

import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.extension.getDefaultError
import i.k.a.f.balances.data.BalancesRepository
import rx.Subscription

class BalanceClosePresenter(private val balancesRepository: BalancesRepository) :
        BasePresenter() {

    var view: BalanceCloseView? = null
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        // The cast throws ClassCastException if a view of another type is attached.
        this.view = view as BalanceCloseView
    }

    fun closeBalance(id: String) {
        subscription = balancesRepository.cancelWithdraw(id)
                .doOnSubscribe {
                    showProgress()
                }
                .doOnError {
                    hideProgress()
                }
                .doOnCompleted {
                    hideProgress()
                }
                .subscribe(object : BaseSubscriber<Boolean>(view) {
                    override fun onSuccess(data: Boolean) {
                        // A false result from the repository is shown as the default error instead
                        // of success.
                        if (data) {
                            view?.onCloseSuccess()
                        } else {
                            view?.showError(getDefaultError())
                        }
                    }
                })
    }

    fun hideProgress() {
        view?.dismissProgress()
    }

    fun showProgress() {
        view?.showProgress()
    }

    override fun unSubscribe() {
        // Cancelling and hiding progress happen only when the guard finds the request not already
        // ended.
        if (!subscription?.isUnsubscribed().orFalse()) {
            subscription?.unsubscribe()
            hideProgress()
        }
    }
}
