/*
 * Callback the marketing consent presenter invokes once the new status has been saved.
 */
package app.settings.marketingconsent

import com.quabevel.android.base.presenter.BaseView

interface MarketingConsentView : BaseView {
    fun onMarketingConsentUpdated()
}
