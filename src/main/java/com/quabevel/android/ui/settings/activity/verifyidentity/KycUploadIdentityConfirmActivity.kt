/*
 * Shows the front image of an identity document for the user to confirm. For ID cards and driving
 * licences it also collects a back-side image that must differ from the front before moving on to
 * the selfie step. initializeUIComponents reads the document type and photo list from the intent
 * built by createIntent, then updateUiForIdentityType sets the texts, the preview and the button
 * label. Back-side images return through onActivityResult (a cropped image, a picked image or a
 * PDF) and pass through addBackPhoto, which inserts them into the shared photoList. onSendClick
 * then either asks for a back image or forwards the list once it holds two entries, or right away
 * for passports.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.settings.activity.verifyidentity.BaseKycUploadActivity
import app.settings.activity.verifyidentity.UploadDialogHelper
import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.quabevel.android.R
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.KycStep
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.model.verifyidentity.UploadUriType
import com.quabevel.android.util.FileUtils
import com.quabevel.android.util.extension.getProperFilePath
import com.quabevel.android.util.extension.hide
import com.quabevel.android.util.extension.visible
import com.quabevel.android.util.image.ImageLoader
import com.quabevel.android.util.pref.UserPrefUtil
import com.quabevel.android.util.tracking.TrackingManager
import com.rafakob.drawme.DrawMeButton
import com.yalantis.ucrop.UCrop

class KycUploadIdentityConfirmActivity : BaseKycUploadActivity() {

    override fun getContentView(): Int = R.layout.activity_verify_identity_upload_identity_confirm

    @BindView(R.id.verif_identity_upload_identity_confirm_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.verify_identity_upload_identity_confirm_textView_title)
    lateinit var textViewTitle: AppCompatTextView

    @BindView(R.id.verify_identity_upload_identity_confirm_textView_index)
    lateinit var textViewIndex: AppCompatTextView

    @BindView(R.id.verify_identity_upload_identity_type_subTitle)
    lateinit var textViewTypeTitle: AppCompatTextView

    @BindView(R.id.verify_identity_step_four_imageView_selected_image)
    lateinit var imageViewFirst: AppCompatImageView

    @BindView(R.id.verify_identity_step_four_textView_checkMessage)
    lateinit var textViewCheckMessage: AppCompatTextView

    @BindView(R.id.verify_identity_step_four_button_send)
    lateinit var sendButton: DrawMeButton

    @BindView(R.id.linearLayout_uploadPhoto_container)
    lateinit var linearLayoutUploadPhotoContainer: LinearLayout

    /**
     * Null until initializeUIComponents reads the extras, and drives both the screen texts and the
     * branching in onSendClick.
     */
    private var identityType: IdentityType? = null
    private var selectedContent: UploadDocContent? = null
    /**
     * Index 0 holds the front image and index 1 the back image, and onSendClick decides by its
     * size, for example 1 opens the camera and 2 proceeds.
     */
    private var photoList: ArrayList<UploadDocContent>? = null
    private var profile: ProfileSummary? = null

    companion object {

        private const val EXTRA_IS_IDENTITY = "EXTRA_IS_IDENTITY"
        private const val EXTRA_PHOTO_URI = "EXTRA_PHOTO_URI"

        /**
         * The type is stored as a Serializable and the list as a parcelable list, matching the
         * getSerializable and getParcelableArrayList reads in initializeUIComponents.
         */
        fun createIntent(context: Context, uriList: ArrayList<UploadDocContent>, identityType: IdentityType): Intent {
            return Intent(context, KycUploadIdentityConfirmActivity::class.java)
                    .apply {
                        putExtra(EXTRA_IS_IDENTITY, identityType)
                        putParcelableArrayListExtra(EXTRA_PHOTO_URI, uriList)
                    }
        }
    }

    override fun initializeUIComponents() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        textViewTitle.setText(R.string.verify_identity_tab_title)

        intent.extras?.let {
            identityType = it.getSerializable(EXTRA_IS_IDENTITY) as IdentityType
            photoList = it.getParcelableArrayList(EXTRA_PHOTO_URI)
            // With no photos this falls back to a placeholder IMAGE content, while photoList
            // itself stays null or empty, so addBackPhoto never adds to it.
            selectedContent = if (photoList != null && photoList!!.isNotEmpty()) photoList!![0] else UploadDocContent(Uri.parse(""), UploadUriType.IMAGE, "")
            updateUiForIdentityType()
        }

        profile = UserPrefUtil.getProfile()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray) {

        // Each branch checks only the first grant result; when it is denied a toast is shown and
        // nothing is opened.
        when (requestCode) {
            202, 203 -> {
                if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UploadDialogHelper.showUploadDialog(this)
                } else {
                    Toast.makeText(
                            this,
                            R.string.cacelling_required_perms_are_not_granted,
                            Toast.LENGTH_LONG)
                            .show()
                }
            }
            2011 -> {
                if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UploadDialogHelper.openCamera(this)
                } else {
                    Toast.makeText(
                            this,
                            R.string.cacelling_required_perms_are_not_granted,
                            Toast.LENGTH_LONG)
                            .show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored, so the screen and photoList stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // This result is handed to startUCrop, and its cropped output comes back under
                // UCrop.REQUEST_CROP below.
                1071 -> startUCrop(intent)
                200 -> intent?.data?.let {
                    val data = UploadDocContent(it, UploadUriType.IMAGE, it.getProperFilePath(this))
                    addBackPhoto(data)
                }
                // PDFs go through addPhotoFromUri, which keeps a persistable read grant and checks
                // the file size before adding.
                201 -> intent?.data?.let { addPhotoFromUri(it, UploadUriType.PDF) }

                UCrop.REQUEST_CROP -> intent?.let {
                    UCrop.getOutput(it)?.let { uri ->
                        val data = UploadDocContent(uri, UploadUriType.IMAGE, uri.getProperFilePath(this))
                        addBackPhoto(data)
                    }
                }
            }
        }
    }

    private fun updateUiForIdentityType() {
        // The button stays disabled until the confirmation checkbox is ticked through
        // onCheckChange, and it is disabled again whenever this runs.
        sendButton.isEnabled = false
        // The progress label shows step 4 of 6 through the index formatter.
        val index = String.format(getString(R.string.index_formatter), "4", "6")
        textViewIndex.text = index

        showPreviewImage(selectedContent)

        // A null or unlisted type leaves the layout texts and the button label unchanged.
        when (identityType) {
            IdentityType.PASSPORT -> {
                textViewTypeTitle.text = getString(R.string.passport_document_uploaded)
                textViewCheckMessage.text = getString(R.string.passport_document_check_message)
                sendButton.setText(R.string.SEND)
                // Passports have no back side, so the button sends directly and the
                // upload-another-photo container is hidden.
                linearLayoutUploadPhotoContainer.hide()
            }
            IdentityType.IDENTITY -> {
                textViewTypeTitle.text = getString(R.string.id_card_document_uploaded)
                textViewCheckMessage.text = getString(R.string.id_card_document_check_message)
                sendButton.setText(R.string.TAKE_BACKSIDE_PHOTO)
                linearLayoutUploadPhotoContainer.visible()
            }
            IdentityType.DRIVER_LICENSE -> {
                textViewTypeTitle.text = getString(R.string.driving_license_document_uploaded)
                textViewCheckMessage.text = getString(R.string.driving_license_document_check_message)
                sendButton.setText(R.string.TAKE_BACKSIDE_PHOTO)
                linearLayoutUploadPhotoContainer.visible()
            }

            else -> {
            }
        }
    }

    @OnClick(R.id.verify_identity_step_four_button_send)
    fun onSendClick() {
        when (identityType) {
            IdentityType.PASSPORT -> proceedToSelfieUpload()
            else -> {
                // Non-passport documents need both sides; with only the front present, the camera
                // is opened to capture the back.
                when (photoList!!.size) {
                    2 -> proceedToSelfieUpload()
                    else -> UploadDialogHelper.openCamera(this)
                }
            }
        }
    }

    @OnCheckedChanged(R.id.verify_identity_step_four_checkBox_verifyAddress)
    fun onCheckChange(checked: Boolean) {
        // Ticking the checkbox is the only step shown that enables sending.
        sendButton.isEnabled = checked
    }

    private fun proceedToSelfieUpload() {
        // The step click is tracked only when a stored profile exists; navigation happens either
        // way.
        profile?.let {
            TrackingManager.trackKycStepClick(this, it, KycStep.KYC_STEP_4)
        }
        photoList?.let {
            // The forwarded list keeps its order, with the front image first and the back image
            // second.
            startActivity(KycSelfieUploadActivity.createIntentWithPhotos(this, identityType!!, it))
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    private fun showPreviewImage(content: UploadDocContent?) {
        content?.let {
            ImageLoader.loadImageFromLocalPath(it, imageViewFirst)
        }
    }

    @OnClick(R.id.verify_identity_step_four_textView_uploadPhoto)
    fun onStartAgainClick() {
        UploadDialogHelper.showUploadDialog(this)
    }

    /**
     * The image is added only when the list holds exactly the front image. A list already holding
     * two entries, or an empty one, ignores the new image.
     */
    private fun addBackPhoto(content: UploadDocContent) {
        photoList?.let {

            when (it.size) {
                1 -> {
                    // Both files are compared by their Base64 encoding, so only byte-identical
                    // content is rejected. In that case the list stays at size 1 and the user can
                    // pick again.
                    if (FileUtils.getBase64String(it.first()) == FileUtils.getBase64String(content)) {
                        //same file contents (can be different path)
                        Toast.makeText(this, getString(R.string.error_front_and_back_image_is_same), Toast.LENGTH_SHORT).show()
                    } else {
                        // Inserting at index 1 keeps the front image at index 0 for the selfie
                        // step.
                        it.add(1, content)
                        sendButton.setText(R.string.SEND)
                        showPreviewImage(content)
                        // Hiding the container stops a third image from being picked once both
                        // sides exist.
                        linearLayoutUploadPhotoContainer.hide()
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun addPhotoFromUri(uri: Uri, uploadType: UploadUriType) {
        // The persistable grant keeps the document readable after this result is handled,
        // including across restarts.
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The content is built and added only inside the callback passed to validateFileSize.
        validateFileSize(uri) {
            val uploadDocContent = UploadDocContent(uri, uploadType, uri.getProperFilePath(this))
            addBackPhoto(uploadDocContent)
        }
    }

}
