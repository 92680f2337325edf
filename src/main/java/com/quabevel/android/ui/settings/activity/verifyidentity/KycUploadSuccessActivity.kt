/*
 * Final screen of the identity verification flow. It shows the success text, built with the
 * two-working-days string, and records the verified KYC step when a profile is stored. The toolbar
 * and the back button both open MainActivity on its settings tab rather than the previous upload
 * screen, and a button opens the coin address screen.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.model.MainPageTabs
import com.quabevel.android.model.verifyidentity.KycStep
import com.quabevel.android.ui.main.MainActivity
import com.quabevel.android.ui.settings.activity.CoinAddressActivity
import com.quabevel.android.util.QuabevelStringUtil
import com.quabevel.android.util.pref.UserPrefUtil
import com.quabevel.android.util.tracking.TrackingManager

class KycUploadSuccessActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_kyc_upload_success

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, KycUploadSuccessActivity::class.java)
        }

    }

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.textViewContent)
    lateinit var textViewContent: AppCompatTextView

    @BindString(R.string.verify_identity_success_content)
    lateinit var successContent: String

    @BindString(R.string.two_working_days)
    lateinit var twoWorkingDaysString: String

    @OnClick(R.id.fragmentVerifyIdentityStepFive_button_add_coin)
    fun addCoinClick() {
        startActivity(CoinAddressActivity.createIntent(this))
    }

    /**
     * Shared by the toolbar navigation and onBackPressed, so both lead to the same place.
     */
    private fun goToSettings() {
        startActivity(MainActivity.newIntentWithIndex(this, MainPageTabs.SETTINGS.index))
    }

    override fun initializeUIComponents() {
        toolbar.setNavigationOnClickListener { goToSettings() }

        // Combines the bound success text with the two-working-days string through makeBoldSpan.
        textViewContent.text = QuabevelStringUtil.makeBoldSpan(successContent, twoWorkingDaysString)

        // Tracking is skipped when no profile is stored.
        UserPrefUtil.getProfile()?.apply {
            TrackingManager.trackKycStepClick(this@KycUploadSuccessActivity, this, KycStep.KYC_STEP_VERIFIED)
        }
    }

    /**
     * super is not called, so back opens settings instead of just finishing this screen.
     */
    override fun onBackPressed() {
        goToSettings()
    }
}
