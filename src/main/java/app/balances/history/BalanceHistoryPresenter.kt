/*
 * Loads one page of balance history for a single currency, and separately that currency's deposit
 * info, and passes each result to an attached BalanceHistoryView. Only the history load shows and
 * hides the view's progress indicator; the deposit request runs without it. Each request is kept
 * in its own subscription field, so unSubscribe can cancel both. The profile summary is read from
 * the profile repository's cache without any request.
 */
package app.balances.history

import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.balances.request.BalanceHistoryFilterRequest
import com.quabevel.android.model.balances.response.BalanceHistoryResponse
import com.quabevel.android.model.balances.response.DepositInfoResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.extension.orFalse
import i.k.a.f.balances.data.BalancesRepository
import app.login.data.ProfileSummaryRepository
import rx.Subscription

class BalanceHistoryPresenter(
    private val balancesRepository: BalancesRepository,
    private val profileRepository: ProfileSummaryRepository
) :
    BasePresenter() {

    var view: BalanceHistoryView? = null
    private var subscription: Subscription? = null
    private var depositSubscription: Subscription? = null

    override fun attachView(view: BaseView) {
        this.view = view as BalanceHistoryView
    }

    fun hideProgress() {
        view?.dismissProgress()
    }

    fun loadBalanceHistory(page: Int, currencyCode: String) {
        // The filter wraps the one currency code in a list, so each load asks for a single
        // currency.
        subscription = balancesRepository.getBalanceHistory(page, BalanceHistoryFilterRequest(listOf(currencyCode)))
            .doOnSubscribe {
                showProgress()
            }
            .doOnError {
                hideProgress()
            }
            .doOnCompleted {
                hideProgress()
            }
            .subscribe(object : BaseSubscriber<BalanceHistoryResponse>(view) {
                override fun onSuccess(data: BalanceHistoryResponse) {
                    // A null content list produces no view call at all. An empty list on page 0
                    // shows the empty state, while an empty later page, say page 3, still goes to
                    // showBalanceHistory with that page number.
                    data.content?.let {
                        if (it.isEmpty() and (page == 0)) {
                            view?.showEmptyHistory()
                        } else {
                            view?.showBalanceHistory(data, page)
                        }
                    }
                }
            })
    }

    /**
     * This keeps its own stored subscription, so unSubscribe cancels this request as well as a
     * history load that may still be running.
     */
    fun loadDepositInfo(currencyCode: String) {
        depositSubscription = balancesRepository.getDepositInfo(currencyCode)
            .subscribe(object : BaseSubscriber<DepositInfoResponse>(view) {
                override fun onSuccess(data: DepositInfoResponse) {
                    view?.showDepositInfo(data)
                }
            })
    }

    fun getProfile(): ProfileSummary? {
        return profileRepository.getCachedProfileSummary()
    }

    fun showProgress() {
        view?.showProgress()
    }

    override fun unSubscribe() {
        // The deposit request is cancelled without the ended check and without touching progress,
        // since it never showed any.
        depositSubscription?.unsubscribe()
        if (!subscription?.isUnsubscribed().orFalse()) {
            subscription?.unsubscribe()
            hideProgress()
        }
    }
}
