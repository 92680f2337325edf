/*
 * Loads one page of transactions for a status and drives the attached TransactionView. Progress is
 * shown on subscribe and dismissed on error, completion or cancellation. Each load first cancels
 * the previous subscription, so only the newest request reaches the view. attachView must run
 * before loading, because BaseSubscriber receives the view held at that moment.
 */
package app.transaction.presenter

import app.transaction.data.TransactionRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.transaction.TransactionStatus
import com.quabevel.android.model.transaction.response.TransactionsResponse
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class TransactionPresenter(private val transactionRepository: TransactionRepository) :
    BasePresenter() {

    private var view: TransactionView? = null

    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        // The cast throws if a view of any other type is attached.
        this.view = view as TransactionView
    }

    override fun unSubscribe() {
        // Progress is hidden only when a still-active subscription is actually cancelled.
        if (subscription?.isUnsubscribed?.not().orFalse()) {
            subscription?.unsubscribe()
            hideProgress()
        }
    }

    fun loadTransactions(page: Int, status: TransactionStatus) {
        unSubscribe()
        subscription = transactionRepository.getTransactions(page, status)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doOnCompleted { hideProgress() }
            .subscribe(object : BaseSubscriber<TransactionsResponse>(view) {

                override fun onSuccess(data: TransactionsResponse) {
                    data.content?.let {
                        // An empty list means "no data" only on page zero; an empty later page
                        // still goes to showTransactions, and null content updates nothing.
                        if (it.isEmpty() && page == 0)
                            view?.showEmpty()
                        else
                            view?.showTransactions(it, page)
                    }
                }
            })
    }

    private fun showProgress() = view?.showProgress()

    private fun hideProgress() = view?.dismissProgress()
}
