/*
 * Final step of identity verification, where the user supplies a proof-of-address document and
 * sends the verification. The activity starts in the "Upload" stage, showing a sample image. The
 * document can come from the camera, from a cropped gallery image, from a plain gallery image or
 * from a PDF picker, and each path ends in displayUploadedDocument. That method previews the
 * document, switches to the "Send" stage and submits the whole accumulated document list to the
 * presenter. The presenter hands back a VerificationRequest through showVerificationRequest. The
 * send button submits that request only after both checkboxes are ticked.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.erkutaras.statelayout.StateLayout
import com.quabevel.android.R
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.AddressDocumentType
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.KycStep
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.model.verifyidentity.UploadUriType
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder
import com.quabevel.android.model.verifyidentity.request.VerificationRequest
import com.quabevel.android.util.extension.toHtmlString
import com.quabevel.android.util.extension.getProperFilePath
import com.quabevel.android.util.image.ImageLoader
import com.quabevel.android.util.tracking.TrackingManager
import com.rafakob.drawme.DrawMeButton
import com.yalantis.ucrop.UCrop

import app.settings.activity.verifyidentity.BaseKycUploadActivity
import app.settings.activity.verifyidentity.UploadDialogHelper
import app.profile.verify.IdentityVerificationPresenter
import app.profile.verify.IdentityVerificationView

/**
 * Implements IdentityVerificationView, so the presenter calls back into showVerificationRequest,
 * showSuccess and showError2 once attachView has run in initializeUIComponents.
 */
class KycAddressDocumentUploadActivity : BaseKycUploadActivity(), IdentityVerificationView {
    companion object {
        private const val PARAM_IDENTITY_TYPE = "PARAM_IDENTITY_TYPE"
        private const val PARAM_URI_LIST = "PARAM_URI_LIST"
        private const val PARAM_ADDRESS_DOCUMENT_TYPE = "PARAM_ADDRESS_DOCUMENT_TYPE"

        /**
         * Packs the documents collected in earlier steps plus both type enums;
         * initializeUIComponents reads them back under the same keys.
         */
        fun createIntent(context: Context?, uriList: ArrayList<UploadDocContent>, identityType: IdentityType, addressDocumentType: AddressDocumentType): Intent {
            val intent = Intent(context, KycAddressDocumentUploadActivity::class.java)
            intent.putExtra(PARAM_IDENTITY_TYPE, identityType)
            intent.putParcelableArrayListExtra(PARAM_URI_LIST, uriList)
            intent.putExtra(PARAM_ADDRESS_DOCUMENT_TYPE, addressDocumentType)
            return intent
        }
    }

    @BindView(R.id.stateLayout)
    lateinit var stateLayout: StateLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.textViewToolbarTitle)
    lateinit var textViewTitle: AppCompatTextView

    @BindView(R.id.textViewToolbarIndex)
    lateinit var textViewIndex: AppCompatTextView

    @BindView(R.id.buttonTakePhoto)
    lateinit var fragmentStepFiveButtonTakePhoto: DrawMeButton

    @BindView(R.id.buttonSend)
    lateinit var buttonSend: DrawMeButton

    @BindView(R.id.textViewUploadDocument)
    lateinit var fragmentStepFiveTextViewUploadPhoto: AppCompatTextView

    @BindView(R.id.textViewHeader)
    lateinit var textViewHeader: AppCompatTextView

    @BindView(R.id.layout_upload_proof_doc)
    lateinit var layoutUploadProofDoc: LinearLayout

    @BindView(R.id.layout_send_proof_doc)
    lateinit var layoutSendProofDoc: LinearLayout

    @BindView(R.id.imageViewSample)
    lateinit var imageViewSample: AppCompatImageView

    @BindView(R.id.activityAddressUpload_textViewConditions)
    lateinit var textViewCondition: AppCompatTextView

    /**
     * Documents carried over from earlier steps; this step appends to it and trims it, and it
     * stays null when the intent has no extras.
     */
    private var uriList: ArrayList<UploadDocContent>? = null

    private var identityType: IdentityType? = null

    private var addressDocumentType: AddressDocumentType? = null

    /**
     * Stays null until the presenter calls showVerificationRequest, and sendPhotoInformation does
     * nothing while it is null.
     */
    private var verificationRequest: VerificationRequest? = null

    private var profileSummary: ProfileSummary? = null

    private var cropUri: Uri? = null

    /**
     * These two checkbox flags together gate buttonSend.
     */
    private var validationChecked = false

    private var quabevelChecked = false

    lateinit var presenter: IdentityVerificationPresenter

    override fun getContentView(): Int = R.layout.activity_kyc_address_document_upload

    fun unsubscribePresenter() {
        // The presenter may not be injected yet when the activity stops early
        if (this::presenter.isInitialized) {
            presenter.unSubscribe()
        }
    }

    fun processPickedFile(uri: Uri, uploadUriType: UploadUriType) {
        // Keeps read access to the picked document beyond this activity's lifetime; the platform
        // throws SecurityException if the grant cannot be persisted.
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The document is shown and submitted only from inside the callback given to
        // validateFileSize, so a file that callback is not run for is never added to uriList.
        validateFileSize(uri) {
            displayUploadedDocument(UploadDocContent(uri, uploadUriType, uri.getProperFilePath(this)))
        }
    }

    override fun showVerificationRequest(verificationRequest: VerificationRequest) {
        this.verificationRequest = verificationRequest
    }

    override fun showSuccess() {
        startActivity(KycUploadSuccessActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun showError2(message: String?) {
        showShortMessage(message)
    }

    override fun initializeUIComponents() {
        presenter.attachView(this)
        profileSummary = presenter.getProfileSummary()
        toolbar.setNavigationOnClickListener { onBackPressed() }
        textViewTitle.setText(R.string.verify_identity_tab_title)
        // Passes 6 as both values to the index format string, matching the KYC_STEP_6 tracked on
        // send.
        textViewIndex.text = String.format(getString(R.string.index_formatter), "6", "6")
        val bundle = intent.extras
        // Without extras the lists and types stay null, so displayUploadedDocument later submits
        // nothing and the upload stage is left as the layout defines it.
        if (bundle != null) {
            uriList = bundle.getParcelableArrayList(PARAM_URI_LIST)
            identityType = bundle.getSerializable(PARAM_IDENTITY_TYPE) as IdentityType?
            addressDocumentType = bundle.getSerializable(PARAM_ADDRESS_DOCUMENT_TYPE) as AddressDocumentType?
            textViewCondition.text = getString(R.string.proof_of_address_verification_condition_html).toHtmlString()
            showStage("Upload")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                cropUri = UCrop.getOutput(data!!)
                // The cropped output is always treated as an image.
                cropUri?.let { displayUploadedDocument(UploadDocContent(it, UploadUriType.IMAGE, it.getProperFilePath(this))) }
            } else if (requestCode == 1071) {
                // A result with this code is not displayed directly; it is first passed to
                // startUCrop, and the crop arrives later under UCrop.REQUEST_CROP.
                startUCrop(data)
            } else if (requestCode == 200) {
                data?.data?.let { displayUploadedDocument(UploadDocContent(it, UploadUriType.IMAGE, it.getProperFilePath(this))) }
            } else if (requestCode == 201) {
                // Only PDFs go through processPickedFile, which adds the persistable permission
                // and the size check; gallery images under 200 are displayed directly.
                data?.data?.let { processPickedFile(it, UploadUriType.PDF) }
            }
        }
    }

    @OnCheckedChanged(R.id.verify_identity_step_five_checkBox1)
    fun onValidationCheckChanged(checked: Boolean) {
        validationChecked = checked
        // Both handlers recompute the same conjunction, so unticking either box disables sending
        // again.
        buttonSend.isEnabled = validationChecked && quabevelChecked
    }

    @OnCheckedChanged(R.id.verify_identity_step_five_checkBox2)
    fun onQuabevelCheckChanged(checked: Boolean) {
        quabevelChecked = checked
        buttonSend.isEnabled = validationChecked && quabevelChecked
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 2011) {
            // An empty grantResults means the permission request was interrupted, which is treated
            // the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(this, R.string.cacelling_required_perms_are_not_granted, Toast.LENGTH_LONG).show()
            }
        }
        // Both codes lead to the same gallery dialog, so the result does not distinguish them.
        if (requestCode == 203 || requestCode == 202) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else {
                Toast.makeText(this, R.string.cacelling_required_perms_are_not_granted, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onStop() {
        // Cancels the presenter's work before the activity stops, using the guarded call because
        // onStop can come before the presenter is set.
        unsubscribePresenter()
        super.onStop()
    }

    @OnClick(R.id.buttonSend)
    fun sendPhotoInformation() {
        verificationRequest ?: return
        // Tracking happens only when a profile summary was loaded, but submission below does not
        // depend on it.
        profileSummary?.run { TrackingManager.trackKycStepClick(this@KycAddressDocumentUploadActivity, this, KycStep.KYC_STEP_6) }
        // The shared VerificationRequestHolder flag picks the endpoint: a started verification
        // goes to submitKyc, otherwise to submitVerification.
        if (VerificationRequestHolder.isVerifyStart) {
            presenter.submitKyc(verificationRequest!!)
        } else {
            presenter.submitVerification(verificationRequest!!)
        }
    }

    @OnClick(R.id.buttonTakePhoto)
    fun takePhotoClick() {
        openCamera()
    }

    @OnClick(R.id.textViewUploadDocument)
    fun uploadPhotoClick() {
        openGallery()
    }

    @OnClick(R.id.textViewUploadAgain)
    fun startAgainClick() {
        // Restores the sample picture so the upload stage looks as it did before any document was
        // chosen.
        imageViewSample.setImageResource(R.drawable.address_proof_doc)
        showStage("Upload")
        // Drops the document being replaced, e.g. [A, B, C] becomes [A, B], and a new pick D then
        // gives [A, B, D].
        getLastUploadedDocument()
    }

    private fun showStage(stage: String) {
        // Matching ignores case, and any other value selects the send stage.
        if (stage.equals("Upload",true)) {
            layoutSendProofDoc.visibility = View.GONE
            layoutUploadProofDoc.visibility = View.VISIBLE
            textViewHeader.setText(R.string.prof_of_address_document_example)
        } else {
            layoutUploadProofDoc.visibility = View.GONE
            layoutSendProofDoc.visibility = View.VISIBLE
            textViewHeader.setText(R.string.prof_of_address_document_uploaded)
        }
    }

    private fun displayUploadedDocument(uploadDocContent: UploadDocContent) {
        // The preview is loaded before the stage switch, so the send layout appears with the new
        // image already requested.
        ImageLoader.loadImageFromLocalPath(uploadDocContent, imageViewSample)
        showStage("Send")
        // Every displayed document is appended; "upload again" first drops the one it replaces.
        // The whole list is submitted each time.
        uriList?.run {
            // The list is changed in place and handed to the presenter whole, so earlier documents
            // are resent with each new one.
            add(uploadDocContent)
            presenter.submitDocuments(this, identityType!!, addressDocumentType!!)
        }
    }

    /**
     * Called from the button and again from onRequestPermissionsResult once the camera permission
     * is granted.
     */
    fun openCamera() = UploadDialogHelper.openCamera(this)

    fun getLastUploadedDocument() {
        // Removes only the newest entry, so repeated "upload again" taps before a new pick keep
        // shortening the list.
        uriList?.run { removeAt(lastIndex) }
    }

    /**
     * Shown both on tapping the upload text and after a granted permission result with code 202 or
     * 203.
     */
    fun openGallery() = UploadDialogHelper.showUploadDialog(this)
}
