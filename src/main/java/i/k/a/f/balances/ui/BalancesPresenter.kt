/*
 * Loads balances for a BalancesView. attachView must run first: it casts the view, and that view
 * receives progress, results and errors; while the view is null, every callback does nothing.
 * loadBalances subscribes through the repository and shows progress on subscribe. It hides
 * progress on error or completion and stores the Subscription so unSubscribe can cancel it.
 */
package i.k.a.f.balances.ui

import i.k.a.f.balances.data.BalancesRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.balances.response.BalancesResponse
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

open class BalancesPresenter(private val balancesRepository: BalancesRepository) : BasePresenter() {

    private var view: BalancesView? = null
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        // The cast throws if the given view does not implement BalancesView.
        this.view = view as BalancesView
    }

    override fun unSubscribe() {
        // Runs when the subscription is still live or is null. It unsubscribes and clears the
        // field; an already unsubscribed one is left untouched.
        if (!isSubscribed()) {
            subscription?.unsubscribe()
            subscription = null
        }
    }

    // True once the current subscription has already been unsubscribed.
    fun isSubscribed(): Boolean = subscription?.isUnsubscribed.orFalse()

    open fun loadBalances() {
        subscription = balancesRepository.getBalances().doOnSubscribe {
            showProgress()
        }.doOnError {
            hideProgress()
        }
            .doOnCompleted {
                hideProgress()
            }
            .subscribe(object :
                BaseSubscriber<BalancesResponse>(view) {
                override fun onSuccess(data: BalancesResponse) {
                    // Only the map's values reach the view, in the map's iteration order; the keys
                    // are dropped.
                    view?.showBalances(data.balanceMap.entries.map {
                        it.value
                    })
                }

                override fun onError(response: BaseResponse<out Any?>) {
                    view?.showError(response)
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
