/*
 * Sends a marketing consent change through the profile repository. On a true result it writes the
 * new status into the cached profile summary, saves that summary and then notifies the view. A
 * false result and REST errors both end in showError on the view. Progress is shown when the
 * request is subscribed and dismissed on completion or error. A single subscription field tracks
 * the request, so unSubscribe can cancel it and reset the field to null.
 */
package app.settings.marketingconsent

import app.login.data.ProfileSummaryRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.base.rest.BaseSubscriber
import com.quabevel.android.model.marketingconsent.MarketingConsentStatus
import com.quabevel.android.model.marketingconsent.MarketingConsentStatusRequest
import com.quabevel.android.util.extension.getDefaultError
import com.quabevel.android.util.extension.orFalse
import rx.Subscription

class MarketingConsentPresenter(
    private val profileRepository: ProfileSummaryRepository
) : BasePresenter() {

    private var view: MarketingConsentView? = null
    private var subscription: Subscription? = null

    /**
     * A null subscription counts as not unsubscribed, because orFalse maps null to false.
     */
    val isUnsubscribed: Boolean
        get() = subscription?.isUnsubscribed.orFalse()

    override fun attachView(view: BaseView?) {
        // The nullable cast lets a null view be attached, which turns every later callback into a
        // no-op.
        this.view = view as MarketingConsentView?
    }

    fun updateMarketingConsent(marketingConsentStatus: MarketingConsentStatus) {
        subscription = profileRepository.updateMarketingConsent(MarketingConsentStatusRequest(marketingConsentStatus))
            .doOnSubscribe { view?.showProgress() }
            .doOnCompleted { view?.dismissProgress() }
            .doOnError { view?.dismissProgress() }
            .subscribe(object : BaseSubscriber<Boolean>(view) {
                override fun onSuccess(data: Boolean) {
                    handleResult(data)
                }

                /**
                 * Save marketing consent setting and invoke success callback
                 */
                private fun handleResult(success: Boolean) {
                    if (success) {
                        // When no summary is cached, apply is skipped and saveProfileSummary
                        // receives null.
                        val profileSummary = profileRepository.getCachedProfileSummary()

                        //update setting and save into repository
                        profileSummary?.apply {
                            // The right-hand side is the method parameter captured by the
                            // subscriber, because parameters take precedence over the receiver's
                            // property inside apply.
                            this.marketingConsentStatus = marketingConsentStatus
                        }
                        profileRepository.saveProfileSummary(profileSummary)

                        view?.onMarketingConsentUpdated()
                    } else {
                        view?.showError(getDefaultError())
                    }
                }

                override fun onError(restError: BaseResponse<*>?) {
                    view?.showError(restError)
                }
            })
    }

    override fun unSubscribe() {
        if (!isUnsubscribed) {
            subscription?.unsubscribe()
            // Clearing the field makes isUnsubscribed report false again until the next request is
            // made.
            subscription = null
        }
    }

}
