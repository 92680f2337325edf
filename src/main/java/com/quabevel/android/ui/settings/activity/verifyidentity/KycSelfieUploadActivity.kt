/*
 * Collects selfie images or PDF documents for identity verification and sends each new set to the
 * confirmation screen. onCreate may restore an identity type and an earlier document list from the
 * launching intent. Taps open the camera or the upload dialog, and picker, crop and permission
 * results come back through onActivityResult and onRequestPermissionsResult. Every accepted
 * document goes through addDocument, which starts the confirmation screen under request code 123.
 * When a document list exists, addDocument appends the new document to it, and a RESULT_OK return
 * removes that last entry, so the end of photoUris is the document being reviewed.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.databinding.ActionScreenBaseBinding
import app.settings.activity.verifyidentity.UploadDialogHelper
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.model.verifyidentity.UploadUriType
import com.quabevel.android.util.QuabevelSupport
import com.quabevel.android.util.extension.getProperFilePath
import com.quabevel.android.util.extension.toHtmlString
import com.yalantis.ucrop.UCrop

class KycSelfieUploadActivity : QuabevelBaseCalligraphyActivity<ActionScreenBaseBinding>() {

    //region Lifecycle

    override fun getLayoutId(): Int = R.layout.activity_kyc_selfie_upload

    /**
     * Without extras, or without the photo list, the screen starts with photoUris null, so the
     * first document opens confirmation without being kept here. Both branches end in setupViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundleData = intent?.extras
        if (bundleData != null) {
            identityType = bundleData.getSerializable("EXTRA_IS_IDENTITY") as IdentityType
            val uriList =
                bundleData.getParcelableArrayList<UploadDocContent>("EXTRA_PHOTO_URI")
            if (uriList != null) {
                photoUris = uriList
                setupViews()
                return
            }
        }
        setupViews()
    }


    /**
     * Only RESULT_OK results are handled, so a cancelled picker, crop or confirmation leaves
     * photoUris unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request 200 returns a picked image, which is added directly with no size check.
                200 -> if (data != null) {
                    val result = data.data
                    if (result != null) {
                        addDocument(UploadDocContent(result, UploadUriType.IMAGE, result.getProperFilePath(this)))
                    }
                }
                // Request 201 returns a PDF. The read grant is persisted so the URI stays readable
                // after this result, and the file then goes through validateAndAddDocument.
                201 -> if (data != null) {
                    val result = data.data
                    if (result != null) {
                        contentResolver.takePersistableUriPermission(result, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        validateAndAddDocument(result, UploadUriType.PDF)
                    }
                }
                1071 -> startUCrop(data)
                // The cropped image comes back under UCrop's request code.
                UCrop.REQUEST_CROP -> if (data != null) {
                    val result = UCrop.getOutput(data)
                    if (result != null) {
                        addDocument(UploadDocContent(result, UploadUriType.IMAGE, result.getProperFilePath(this)))
                    }
                }
                // Coming back from the confirmation screen discards the last added document
                123 -> if (photoUris != null) {
                    // This pairs with addDocument, which appends the new document to photoUris
                    // last. When photoUris is null nothing was stored here, so there is nothing to
                    // remove.
                    photoUris!!.removeLast()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only the first grant result is checked. An empty array, as when the request is interrupted,
     * counts as a denial and shows the toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        when (requestCode) {
            // 2011 resumes the camera path, while 202 and 203 both lead to the upload dialog.
            2011 ->

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    Toast.makeText(this, R.string.cacelling_required_perms_are_not_granted, Toast.LENGTH_LONG).show()
                }
            202,
            203 ->

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else {
                    Toast.makeText(this, R.string.cacelling_required_perms_are_not_granted, Toast.LENGTH_LONG).show()
                }
            else -> {
            }
        }
    }

    //endregion

    //region Private Methods


    private fun openCamera() {
        UploadDialogHelper.openCamera(this)
    }

    private fun openGallery() {
        UploadDialogHelper.showUploadDialog(this)
    }

    /**
     * identityName falls back to an empty string when no identity type is set or it has no info
     * text, so the title still formats. The subtitle marks this as step 5 of 6, the same index the
     * confirmation screen shows.
     */
    private fun setupViews() {
        val activityData = binding
        val identityName = identityType?.dynamicInfoTextResId?.let {
            getString(it)
        } ?: ""
        activityData.toolbar.setNavigationOnClickListener { onBackPressed() }

        activityData.titleText.text = getString(R.string.selfie_verification_condition_html, identityName).toHtmlString()

        activityData.subtitleText.text = String.format(getString(R.string.index_formatter), "5", "6")

        activityData.actionButton.setOnClickListener { openCamera() }
        activityData.containerLayout.setOnClickListener { openGallery() }
        activityData.floatingActionButton.setOnClickListener { QuabevelSupport.startConversation() }
    }

    /**
     * addDocument runs only inside the callback given to validateFileSize.
     */
    private fun validateAndAddDocument(uriContent: Uri, uriType: UploadUriType) {
        validateFileSize(uriContent) {
            addDocument(UploadDocContent(uriContent, uriType, uriContent.getProperFilePath(this)))
        }
    }

    /**
     * Because && binds tighter than ||, the list counts as full when a passport already holds two
     * documents, or when any type holds three. Example: a passport list [a, b] plus c sends [a, c]
     * to confirmation and leaves photoUris as [a, b, c]; going back removes c. A non-passport list
     * [a, b] plus c is not full, so [a, b, c] is sent.
     */
    private fun addDocument(uploadedContent: UploadDocContent) {
        if (photoUris == null) {
            val newList = ArrayList<UploadDocContent>()
            newList.add(uploadedContent)
            // A list made here is not stored in photoUris, so the next pick again starts a fresh
            // list.
            openConfirmation(newList)
        } else {
            // Once the list is full for the identity type, the last document is replaced
            if (identityType == IdentityType.PASSPORT && photoUris!!.size > 1 || photoUris!!.size > 2) {
                // The confirmation screen gets a copy with the last document replaced, while this
                // list keeps its documents and takes the new one last, so returning removes only it.
                val replacedList = ArrayList(photoUris!!)
                replacedList.removeLast()
                replacedList.add(uploadedContent)
                photoUris!!.add(uploadedContent)
                openConfirmation(replacedList)
                return
            } else {
                photoUris!!.add(uploadedContent)
            }
            // photoUris itself, with the new document last, is handed to confirmation.
            openConfirmation(photoUris!!)
        }
    }

    /**
     * Request code 123 is what onActivityResult matches to drop the last document when the user
     * comes back.
     */
    private fun openConfirmation(uriList: ArrayList<UploadDocContent>) {
        startActivityForResult(
            KycSelfieUploadConfirmationActivity.createConfirmationIntent(
                this, identityType, uriList),
            123
        )
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    //endregion

    //region Private fields

    private var identityType: IdentityType? = null

    /**
     * Null until an intent supplies a list. Once set, documents are only appended to it and
     * removed from its end.
     */
    private var photoUris: ArrayList<UploadDocContent>? = null

    //endregion

    //region Companion

    companion object IntentFactory {

        /**
         * This intent carries no extras, so photoUris stays null.
         */
        fun createIntent(context: Context) = Intent(context, KycSelfieUploadActivity::class.java)

        /**
         * Fills both extra keys that onCreate reads, so a relaunch continues an existing document
         * list.
         */
        fun createIntentWithPhotos(
            context: Context, identityType: IdentityType, uriList: ArrayList<UploadDocContent>) =

            Intent(context, KycSelfieUploadActivity::class.java).apply {
                putExtra("EXTRA_IS_IDENTITY", identityType)
                putParcelableArrayListExtra("EXTRA_PHOTO_URI", uriList)
            }
    }

    //endregion
}
