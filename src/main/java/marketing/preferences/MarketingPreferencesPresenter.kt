/*
 * Sends a marketing consent update and reports progress, success and errors to the attached
 * MarketingPreferencesView. The latest Rx subscription is kept so unSubscribe can cancel it.
 * attachView must run first, because every view call is null-safe and would silently do nothing.
 */
package marketing.preferences

import app.login.data.ProfileSummaryRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.marketingconsent.MarketingConsentStatus
import com.quabevel.android.model.marketingconsent.MarketingConsentStatusRequest
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class MarketingPreferencesPresenter(private val profileRepository: ProfileSummaryRepository) :
    BasePresenter() {

    private var view: MarketingPreferencesView? = null
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        // The cast throws ClassCastException for any view that is not a MarketingPreferencesView.
        this.view = view as MarketingPreferencesView
    }

    /**
     * False when no subscription exists, so unSubscribe then only resets an already null field.
     */
    fun hasUnsubscribed(): Boolean = subscription?.isUnsubscribed.orFalse()

    fun updateMarketingConsent(marketingConsentStatus: MarketingConsentStatus) {
        // Each call replaces the stored subscription without cancelling the previous one.
        subscription = profileRepository.updateMarketingConsent(MarketingConsentStatusRequest(marketingConsentStatus))
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.dismissProgress() }
            .doOnError { view?.dismissProgress() }
            .subscribe(object : BaseSubscriber<Boolean>(view) {
                override fun onSuccess(response: Boolean) {
                    view?.onConsentUpdated()
                }

                override fun onError(response: BaseResponse<*>) {
                    view?.showError(response)
                }
            })
    }

    override fun unSubscribe() {
        if (!hasUnsubscribed()) {
            subscription?.unsubscribe()
            subscription = null
        }
    }

}
