/*
 * Shows the newest selfie document for review, then either forwards the documents to the address
 * step or submits them through the presenter. onCreate attaches itself to the presenter and reads
 * the identity type and document list from the intent built by createConfirmationIntent. It loads
 * the last list entry into the preview. The presenter calls back through showVerificationRequest,
 * showSuccess and showError2, and is unsubscribed in onStop. Going back, by toolbar or the
 * upload-again link, finishes with RESULT_OK so the upload screen removes the document it added
 * last.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.VerifyIdentityBaseBinding
import app.profile.verify.IdentityVerificationPresenter
import app.profile.verify.IdentityVerificationView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.KycStep
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder
import com.quabevel.android.model.verifyidentity.request.VerificationRequest
import com.quabevel.android.util.image.ImageLoader
import com.quabevel.android.util.pref.UserPrefUtil
import com.quabevel.android.util.tracking.TrackingManager

class KycSelfieUploadConfirmationActivity : QuabevelBaseCalligraphyActivity<VerifyIdentityBaseBinding>(),
    IdentityVerificationView {

    //region Lifecycle

    override fun getLayoutId(): Int = R.layout.activity_selfie_upload_confirmation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)
        val bundleData = intent?.extras
        if (bundleData != null) {
            identityType = bundleData.getSerializable("EXTRA_IS_IDENTITY") as IdentityType?
            val uriList =
                bundleData.getParcelableArrayList<UploadDocContent>("EXTRA_PHOTO_URI")
            if (uriList != null) {
                photoUris = uriList
                // The last entry is previewed because addDocument places the new document last.
                // The upload screen never sends an empty list.
                ImageLoader.loadImageFromLocalPath(uriList[uriList.size - 1], binding.imageViewSelfiePhoto)
                setupViews()
            }
        }
        // The profile is read after the views are set up and is used only for step tracking.
        profile = UserPrefUtil.getProfile()
    }

    /**
     * Unsubscribing before super.onStop ends presenter work while the screen is hidden, including
     * after showSuccess starts the next screen.
     */
    override fun onStop() {
        unsubscribePresenter()
        super.onStop()
    }

    /**
     * RESULT_OK, not a cancel, is what makes the upload screen's 123 branch remove the last
     * document, so the user can pick a replacement.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    //endregion

    //region Interface Methods

    override fun showVerificationRequest(request: VerificationRequest) {
        // Hands the request the presenter produced back to it as a selfie submission.
        if (request != null) {
            presenter.submitSelfie(request)
        }
    }

    override fun showError2(message: String?) {
        showShortMessage(message)
    }

    /**
     * This screen is not finished here, so it stays beneath the success screen.
     */
    override fun showSuccess() {
        startActivity(KycUploadSuccessActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    //endregion

    //region Private Methods

    private fun setupViews() {
        val activityData = binding
        activityData.toolbar.setNavigationOnClickListener { onBackPressed() }
        activityData.textViewTitle.setText(R.string.verify_identity_tab_title)
        activityData.textViewIndex.text = String.format(getString(R.string.index_formatter), "5", "6")
        activityData.buttonSend.setOnClickListener { proceedToNextStep() }
        activityData.textViewUploadAgain.setOnClickListener { onBackPressed() }
    }

    private fun proceedToNextStep() {
        // Tracking is skipped when no profile was stored, while the next step still runs.
        if (profile != null) {
            TrackingManager.trackKycStepClick(this, profile!!, KycStep.KYC_STEP_5)
        }
        if (photoUris != null) {
            // The full flow and the KYC-only flow pass the documents on to the address step, which
            // submits them; only the selfie-only flow submits here. That path requires
            // identityType, or the assertion throws.
            if (VerificationRequestHolder.isVerifyStart || VerificationRequestHolder.isVerifyStartOnlyKyc) {
                startActivity(
                    KycAddressDocumentSelectionActivity.createIntent(this, photoUris!!, identityType!!)
                )
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            } else {
                presenter.submitDocuments(photoUris!!)
            }
        }
    }

    private fun unsubscribePresenter() {
        // This check keeps onStop from throwing if presenter was never assigned.
        if (::presenter.isInitialized) {
            presenter.unSubscribe()
        }
    }

    //endregion

    //region Fields

    lateinit var presenter: IdentityVerificationPresenter

    private var profile: ProfileSummary? = null

    private var identityType: IdentityType? = null

    private var photoUris: ArrayList<UploadDocContent>? = null

    //endregion

    //region Companion

    companion object IntentFactory {

        /**
         * identityType may be null; the extra is then stored as null and read back as null in
         * onCreate.
         */
        fun createConfirmationIntent(
            context: Context, identityType: IdentityType?, uriList: ArrayList<UploadDocContent>) =

            Intent(context, KycSelfieUploadConfirmationActivity::class.java).apply {
                putExtra("EXTRA_IS_IDENTITY", identityType)
                putParcelableArrayListExtra("EXTRA_PHOTO_URI", uriList)
            }
    }

    //endregion
}
