/*
 * View contract that adds a callback for a completed consent update.
 */
package marketing.preferences

import com.quabevel.android.base.presenter.BaseView

interface MarketingPreferencesView : BaseView {
    fun onConsentUpdated()
}
