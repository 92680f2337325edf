/*
 * Presenter for the sow screen that holds a SowView and one Rx subscription; unSubscribe cancels
 * that subscription, drops it and hides the view's progress indicator.
 */
package app.buycoin.sow.presenter

import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class SowPresenter : BasePresenter() {
    var view: SowView? = null
    private var subscription: Subscription? = null

    // true once the current subscription has been unsubscribed
    private val isSubscribed: Boolean
        get() = subscription?.isUnsubscribed.orFalse()

    override fun attachView(v: BaseView) {
        // The cast throws ClassCastException if any BaseView other than a SowView is attached.
        view = v as SowView
    }

    override fun unSubscribe() {
        if (!isSubscribed) {
            this.subscription?.unsubscribe()
            subscription = null
            view?.dismissProgress()
        }
    }
}
