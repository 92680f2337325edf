/*
 * Shows a single switch for marketing consent, always reading the current status from the stored
 * user profile rather than from the switch itself. Tapping the switch asks the presenter to flip
 * that status: ACCEPTED becomes REJECTED, and anything else becomes ACCEPTED. The presenter
 * answers through onMarketingConsentUpdated, which recomputes the label and shows a success dialog
 * whose button closes the screen. The injected presenter is first used right after super.onCreate,
 * so injection must be done by then, because reading a lateinit before that throws.
 */
package com.quabevel.android.ui.settings.activity.marketingpreferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.MarketingPreferencesBinding
import app.settings.marketingconsent.MarketingConsentPresenter
import app.settings.marketingconsent.MarketingConsentView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseActivity
import com.quabevel.android.model.marketingconsent.MarketingConsentStatus
import com.quabevel.android.util.dialog.DefaultDialogActionListener
import com.quabevel.android.util.dialog.DialogType
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.pref.UserPrefUtil
import javax.inject.Inject

class MarketingPreferencesActivity : QuabevelBaseActivity<MarketingPreferencesBinding>(), MarketingConsentView {

    @Inject
    lateinit var presenter: MarketingConsentPresenter

    override fun getLayoutId() = R.layout.activity_marketing_preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        binding.infoText = getActionLabel()
        // The switch state is read from the profile only once, when the screen is created.
        binding.checked = isSubscribed()
        binding.lifecycleOwner = this
        binding.switchView.setOnClickListener {
            // The branch reads the profile when the switch is clicked, not the switch's drawn
            // state, so a REJECTED or missing status both lead to a request for ACCEPTED.
            if (isSubscribed()) {
                presenter.updateMarketingConsent(MarketingConsentStatus.REJECTED)
            } else {
                presenter.updateMarketingConsent(MarketingConsentStatus.ACCEPTED)
            }
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onMarketingConsentUpdated() {
        // The label changes only if the profile already holds the new status when this callback
        // runs.
        binding.infoText = getActionLabel()
        DialogUtil.createInfoDialog(
                this,
                getString(R.string.marketing_preferences_change_success),
                getString(R.string.SUCCESS),
                getString(R.string.OK),
                DialogType.SUCCESS,
                object : DefaultDialogActionListener {
                    override fun onSingleButtonClicked(){
                        finish()
                    }
                }
        )
    }

    private fun getActionLabel(): String {
        return if (isSubscribed()) {
            getString(R.string.unsubscribe)
        } else {
            getString(R.string.subscribe)
        }
    }

    /**
     * Only ACCEPTED counts as subscribed, so a null or any other status gives false.
     */
    private fun isSubscribed() = UserPrefUtil.getProfile().marketingConsentStatus == MarketingConsentStatus.ACCEPTED
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MarketingPreferencesActivity::class.java)
        }
    }
}
