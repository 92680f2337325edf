/*
 * Settings screen that shows the signed-in user's profile summary and sends taps on settings rows
 * to other activities. In onAttach the hosting context must be a StateQueries; when its hasNext()
 * reports true during UI setup, onItemClick asks the presenter to load the profile. The presenter
 * answers through showProfileSummary, which keeps the summary and fills in the email and
 * identity-verification badge. Most click handlers read that stored summary, so before the first
 * load they either skip tracking or do nothing at all. initializePresenter registers this fragment
 * as the presenter's view, and every onStop unsubscribes it.
 */
package com.quabevel.android.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import app.main.callback.Selectable
import app.main.callback.StateQueries
import app.ui.profile.ProfilePresenter
import app.ui.profile.ProfileView

import com.quabevel.android.R
import com.quabevel.android.base.fragment.BaseFragment
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder
import com.quabevel.android.ui.login.LoginActivity
import com.quabevel.android.ui.passcode.CheckPasscodeActivity
import com.quabevel.android.ui.settings.activity.CoinAddressActivity
import com.quabevel.android.ui.settings.activity.confirmation.ConfirmationStartActivity
import com.quabevel.android.ui.settings.activity.confirmation.FirstConfirmationActivity
import com.quabevel.android.ui.settings.activity.marketingpreferences.MarketingPreferencesActivity
import com.quabevel.android.ui.settings.activity.myinfo.MyInformationActivity
import com.quabevel.android.ui.settings.activity.references.ReferencesActivity
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationInfoActivity
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationSuccessActivity
import com.quabevel.android.ui.settings.activity.updatepassword.UpdatePasswordActivity
import com.quabevel.android.util.QuabevelStringUtil
import com.quabevel.android.util.QuabevelSupport
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.pref.UserPrefUtil
import com.quabevel.android.util.tracking.FirebaseUserPropertyManager
import com.quabevel.android.util.tracking.TrackingManager

import com.afollestad.materialdialogs.MaterialDialog

class SettingsFragment : BaseFragment(), Selectable, ProfileView {

    /**
     * Presenter that loads the profile; onItemClick checks that it has been set before using it.
     */
    lateinit var presenter: ProfilePresenter

    @BindView(R.id.fragmentSettings_textView_verifyCreditCardStatus)
    lateinit var textViewVerifyCreditCardStatus: AppCompatTextView

    @BindView(R.id.fragmentSettings_textView_verifyIdentityStatus)
    lateinit var textViewVerifyIdentityStatus: AppCompatTextView

    @BindView(R.id.fragmentSettings_textView_email)
    lateinit var textViewEmail: AppCompatTextView

    @BindView(R.id.version_number_text)
    lateinit var versionText: AppCompatTextView

    /**
     * Latest summary from showProfileSummary; it stays unset until a load completes, which is why
     * handlers test isInitialized before reading it.
     */
    private lateinit var profileSummary: ProfileSummary

    /**
     * Host activity captured in onAttach; its hasNext() decides whether the profile loads as soon
     * as the UI is set up.
     */
    private var listener: StateQueries? = null

    @BindView(R.id.buttonCopyToken)
    lateinit var buttonCopyToken: AppCompatButton

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * Selectable callback that reloads the profile, doing nothing if the presenter has not been
     * assigned yet.
     */
    override fun onItemClick() {
        if (this::presenter.isInitialized) {
            presenter.loadProfile()
        }
    }

    override fun showProfileSummary(profileSummary: ProfileSummary) {
        this.profileSummary = profileSummary
        textViewEmail.text = profileSummary.email

        // Processing wins over approval, so a summary still processing shows the waiting badge
        // even when both KYC and selfie flags are true; if neither branch matches, the badge keeps
        // whatever it showed before.
        when {
            profileSummary.isVerificationProcessing ->
                showWaitingStatus(textViewVerifyIdentityStatus)
            profileSummary.isKycApproved && profileSummary.isSelfieApproved ->
                showVerifiedStatus(textViewVerifyIdentityStatus)
        }

        // Pushes the same summary into Firebase user properties after the views are updated.
        FirebaseUserPropertyManager.setAsProfileSummary(requireContext(), profileSummary)
    }

    /**
     * Both status helpers force-unwrap their argument with !!, so passing null throws a
     * NullPointerException.
     */
    fun showVerifiedStatus(textView: TextView?) {
        textView!!.setText(R.string.ITS_VERIFIED)
        textView.setBackgroundResource(R.drawable.shape_granted_bg)
    }

    fun showWaitingStatus(textView: TextView?) {
        textView!!.setText(R.string.ITS_WAITING)
        textView.setBackgroundResource(R.drawable.shape_waiting_bg)
    }

    fun detachPresenter() = presenter.unSubscribe()

    /**
     * Base setup runs first, then this fragment is attached as the view so callbacks such as
     * showProfileSummary reach it.
     */
    override fun initializePresenter() {
        super.initializePresenter()
        presenter.attachView(this)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_settings
    }

    override fun initializeUIComponents() {
        // A profile load is started here only when the host reports true from hasNext().
        if (listener?.hasNext().orFalse()) {
            onItemClick()
        }
        // The version label is a fixed string, set again on each UI initialization.
        versionText.text = "Version 1.2.8"
    }

    /**
     * Which 2FA screen opens depends on is2FaEnabled.
     */
    @OnClick(R.id.fragmentSettings_2FaVerification)
    fun on2FaVerificationClicked() {
        // Nothing opens before the summary has loaded, because the choice between the two screens
        // needs it.
        if (!this::profileSummary.isInitialized) return
        if (profileSummary.is2FaEnabled)
            startActivity(TwoFaVerificationSuccessActivity.createIntent(requireActivity()))
        else
            startActivity(TwoFaVerificationInfoActivity.createIntent(requireActivity()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a StateQueries fails this cast; the ClassCastException is
            // rethrown with the context's description in its message.
            listener = context as StateQueries
        } catch (ex: ClassCastException) {
            // The hosting activity does not implement the ActionListener interface
            throw ClassCastException("$context must implement MySizeMyBrandActionListener")
        }
    }

    override fun onStop() {
        // Unsubscribes the presenter on each stop, before calling through to the base class.
        detachPresenter()
        super.onStop()
    }

    @OnClick(R.id.fragmentSettings_myCoinAddress)
    fun onMyCoinAddressClick() {
        // Tracking needs the summary, so it is skipped before the first load, but the screen opens
        // either way; the passcode, password and support handlers follow the same pattern.
        if (this::profileSummary.isInitialized) {
            TrackingManager.trackMyCoinAddressClick(safeContext, profileSummary)
        }
        startActivity(CoinAddressActivity.createIntent(safeContext))
    }

    @OnClick(R.id.fragmentSettings_myReferences)
    fun onMyReferencesClick() { if (this::profileSummary.isInitialized) startActivity(ReferencesActivity.createIntent(safeContext, profileSummary)) }

    @OnClick(R.id.fragmentSettings_myInformation)
    fun onMyInformationClick() {
        if (this::profileSummary.isInitialized) {
            TrackingManager.trackMyInformationClick(safeContext, profileSummary)
            // Both tracking and navigation are skipped when no summary has loaded yet.
            startActivity(MyInformationActivity.createIntent(safeContext, profileSummary))
        }
    }

    @OnClick(R.id.fragmentSettings_renewPasscode)
    fun onRenewPasscodeClick() {
        if (this::profileSummary.isInitialized) {
            TrackingManager.trackChangePinCodeClick(safeContext, profileSummary)
        }
        startActivity(CheckPasscodeActivity.createUpdateIntent(safeContext))
    }

    @OnClick(R.id.fragmentSettings_renewPassword)
    fun onRenewPasswordClick() {
        if (this::profileSummary.isInitialized) {
            TrackingManager.trackChangePasswordCodeClick(safeContext, profileSummary)
        }
        startActivity(UpdatePasswordActivity.createIntent(safeContext))
    }

    @OnClick(R.id.fragmentSettings_support)
    fun onSupportClick() {
        if (this::profileSummary.isInitialized) {
            TrackingManager.trackSupportCodeClick(safeContext, profileSummary)
        }

        // Opens the support URL from resources in a Custom Tab with a hideable URL bar, the page
        // title shown and the toolbar tinted with the primary colour.
        val customTabsIntentBuilder = CustomTabsIntent.Builder()
        customTabsIntentBuilder.enableUrlBarHiding()
        customTabsIntentBuilder.setShowTitle(true)
        customTabsIntentBuilder.setToolbarColor(ContextCompat.getColor(safeContext, R.color.colorPrimary))
        val customIntent: CustomTabsIntent = customTabsIntentBuilder.build()
        customIntent.launchUrl(safeContext, Uri.parse(getString(R.string.support_url)))
    }

    @OnClick(R.id.fragmentSettings_marketing_preferences)
    fun onMarketingPreferencesClick() {
        // The intent is built only from a non-null context.
        startActivity(context?.let { MarketingPreferencesActivity.createIntent(it) })
    }

    @OnClick(R.id.fragmentSettings_verifyCreditCard)
    fun onVerifyCreditCardClick() {
        if (!this::profileSummary.isInitialized) return
        // Summaries marked verified go straight to the card confirmation screen; every other case
        // opens ConfirmationStartActivity.
        when {
            profileSummary.isVerified ->
                startActivity(FirstConfirmationActivity.createCardIntent(safeContext))
            else -> startActivity(ConfirmationStartActivity.createIntent(safeContext))
        }
    }

    @OnClick(R.id.fragmentSettings_verifyIdentity)
    fun onVerifyIdentityClick() {
        if (!this::profileSummary.isInitialized) return
        // Verified users get no response to the tap; others are tracked and sent to the first
        // verification step that VerificationRequestHolder builds from the summary.
        if (profileSummary.isVerified) {
            return
        } else {
            TrackingManager.trackIdVerificationClick(safeContext, profileSummary)
            startActivity(
                VerificationRequestHolder
                    .getVerificationStepOneIntent(requireContext(), profileSummary)
            )
        }
    }

    @OnClick(R.id.fragmentSettings_floatingActionButton_liveChat)
    fun onLiveChatClick() = QuabevelSupport.startConversation()

    @OnClick(R.id.fragmentSettings_textView_logout)
    fun onLogoutClick() {
        // Asks for confirmation before logging out; nothing changes unless the positive button is
        // pressed.
        val builder = MaterialDialog.Builder(safeContext)
        builder.title(R.string.app_name)
        builder.content(getString(R.string.logout_info_text))
        builder.positiveText(getString(R.string.LOGOUT))
        // On confirm, stored login data is cleared, the logout is tracked if a summary exists, and
        // LoginActivity starts with NEW_TASK plus CLEAR_TASK so it replaces the whole existing
        // back stack.
        builder.onPositive { _, _ ->
            UserPrefUtil.logout()
            if (this::profileSummary.isInitialized) {
                TrackingManager.trackLogoutClick(requireContext(), profileSummary)
            }

            val intent = Intent(safeContext, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        builder.negativeText(getString(R.string.CANCEL))
        // Cancel only closes the dialog.
        builder.onNegative(DismissListener)
        builder.show()
    }

    @OnClick(R.id.buttonCopyToken)
    fun onPushTokenCopyClick() {
        // Copies the stored push token to the clipboard with a fixed label text.
        QuabevelStringUtil.setClipboard(safeContext, UserPrefUtil.getPushToken(), "Push Token Copied")
    }
}
