/*
 * Shows one identity-document upload step for the IdentityType passed in the launch intent, and
 * turns a photo, cropped image, picked image or PDF into an UploadDocContent before opening the
 * confirm screen. Results come back through onActivityResult by request code. Cropped and code 200
 * images go to addImageDocument, code 1071 goes on to startUCrop, and PDFs pass through
 * validateFileSize first. uploadedDocs is the state shared between these paths: it is cleared on
 * every onResume and handed to KycUploadIdentityConfirmActivity. Permission results send the user
 * back to the camera or to the upload dialog.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.settings.activity.verifyidentity.BaseKycUploadActivity
import app.settings.activity.verifyidentity.UploadDialogHelper
import app.profile.verify.ProfilePresenter
import app.profile.verify.ProfileView
import butterknife.BindView
import butterknife.OnClick
import com.quabevel.android.R
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.model.verifyidentity.UploadUriType
import com.quabevel.android.util.extension.getProperFilePath
import com.quabevel.android.util.extension.toHtmlString
import com.rafakob.drawme.DrawMeButton
import com.yalantis.ucrop.UCrop

class KycUploadIdentityActivity : BaseKycUploadActivity(), ProfileView {
    
    companion object {
        private const val EXTRA_IDENTITY_TYPE = "EXTRA_IDENTITY_TYPE"
        
        /**
         * Stores identityType as a Serializable extra under EXTRA_IDENTITY_TYPE, the same key
         * initializeUIComponents reads it back with.
         */
        fun createIntent(context: Context, identityType: IdentityType): Intent {
            val intent = Intent(context, KycUploadIdentityActivity::class.java)
            intent.putExtra(EXTRA_IDENTITY_TYPE, identityType)
            return intent
        }
    }
    
    @BindView(R.id.verify_identity_upload_identity_textView_conditions)
    lateinit var textViewConditions: AppCompatTextView
    
    @BindView(R.id.verify_identity_step_four_imageView_sample)
    lateinit var imageView: AppCompatImageView
    
    @BindView(R.id.verify_identity_upload_identity_textView_exampleTitle)
    lateinit var textViewExampleTitle: AppCompatTextView
    
    @BindView(R.id.verif_identity_upload_identity_toolbar)
    lateinit var toolbar: Toolbar
    
    @BindView(R.id.verify_identity_upload_identity_textView_title)
    lateinit var textViewTitle: AppCompatTextView
    
    @BindView(R.id.verify_identity_upload_identity_textView_index)
    lateinit var textViewIndex: AppCompatTextView
    
    @BindView(R.id.verify_identity_step_four_button_takePhoto)
    lateinit var buttonTakePhoto: DrawMeButton
    
    /**
     * This is never assigned here, so it must be set before initializePresenter reaches
     * attachView; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProfilePresenter
    
    /**
     * Every add path appends one entry and then opens the confirm screen. onResume empties the
     * list each time the activity comes back to the foreground.
     */
    val uploadedDocs = ArrayList<UploadDocContent>()
    
    /**
     * PASSPORT stays in effect when the activity is started without extras, because
     * updateIdentityViews is then never called.
     */
    var identityType: IdentityType = IdentityType.PASSPORT
    
    override fun showProfileSummary(profile: ProfileSummary) {}
    
    override fun getContentView(): Int = R.layout.activity_verify_identity_upload_identity
    
    override fun initializePresenter() {
        super.initializePresenter()
        
        presenter.attachView(this)
    }
    
    override fun initializeUIComponents() {
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        
        textViewTitle.setText(R.string.verify_identity_tab_title)
        
        // Fills the step indicator with step 4 of 6.
        val indexTitle = String.format(getString(R.string.index_formatter), "4", "6")
        textViewIndex.text = indexTitle
        
        val extras = intent.extras
        // The profile load and the identity-specific views depend on extras being present. With no
        // extras, the layout's default texts and image stay in place.
        extras?.let {
            presenter.loadProfile()
            
            identityType = it.getSerializable(EXTRA_IDENTITY_TYPE) as IdentityType
            updateIdentityViews()
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    val uri = UCrop.getOutput(data!!)
                    uri?.let {
                        addImageDocument(it)
                    }
                }
                // The result for code 1071 goes to startUCrop. The cropped output then returns
                // under UCrop.REQUEST_CROP and is added as an image.
                1071 -> {
                    startUCrop(data)
                }
                200 -> {
                    data?.data?.let {
                        addImageDocument(it)
                    }
                }
                201 -> {
                    data?.data?.let {
                        // Persists read access to the picked document URI, so it stays readable
                        // after this result has been handled.
                        contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addPdfDocument(it, UploadUriType.PDF)
                    }
                }
            }
        }
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked. An empty result array, which Android delivers
        // when the request is interrupted, counts as a denial.
        if (requestCode == 2011) {
            // Check Permissions Granted or not
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UploadDialogHelper.openCamera(this)
            } else {
                Toast.makeText(this, R.string.cacelling_required_perms_are_not_granted, Toast.LENGTH_LONG).show()
            }
        }
        
        // Request codes 202 and 203 both reopen the upload dialog once the permission is granted.
        if (requestCode == 203 || requestCode == 202) {
            // Check Permissions Granted or not
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadPhotoClick()
            } else {
                Toast.makeText(this, R.string.cacelling_required_perms_are_not_granted, Toast.LENGTH_LONG).show()
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        
        uploadedDocs.clear()
    }
    
    override fun onStop() {
        // Unsubscribes the presenter before super.onStop, so profile callbacks stop while the
        // activity is hidden.
        presenter.unSubscribe()
        super.onStop()
    }
    
    @OnClick(R.id.verify_identity_step_four_button_takePhoto)
    fun takePhotoClick() {
        UploadDialogHelper.openCamera(this)
    }
    
    @OnClick(R.id.activityFirstConf_textView_uploadPhoto)
    fun uploadPhotoClick() {
        UploadDialogHelper.showUploadDialog(this)
    }
    
    fun updateIdentityViews() {
        val upload = getString(identityType.conditionRes)
        textViewConditions.text = upload.toHtmlString()
        
        textViewExampleTitle.text = getString(identityType.exampleTitleRes)
        imageView.setImageResource(identityType.imageRes)
        
        // Passport needs a single photo. Identity cards and driver licenses both start with the
        // front side.
        when (identityType) {
            IdentityType.PASSPORT -> {
                buttonTakePhoto.setText(R.string.TAKE_PHOTO)
            }
            IdentityType.IDENTITY -> {
                buttonTakePhoto.setText(R.string.TAKE_FRONTSIDE_PHOTO)
            }
            IdentityType.DRIVER_LICENSE -> {
                buttonTakePhoto.setText(R.string.TAKE_FRONTSIDE_PHOTO)
            }
        }
    }
    
    fun goToConfirmScreen() {
        val intent = KycUploadIdentityConfirmActivity.createIntent(this, uploadedDocs, identityType)
        
        startActivity(intent)
        // Uses slide animations in place of the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
    
    fun addImageDocument(uri: Uri) {
        // Images skip the file-size validation that addPdfDocument applies. The file path is
        // resolved from the URI at the moment the entry is created.
        val item = UploadDocContent(uri, UploadUriType.IMAGE, uri.getProperFilePath(this))
        uploadedDocs.add(item)
        goToConfirmScreen()
    }
    
    fun addPdfDocument(uri: Uri, uploadType: UploadUriType) {
        // This local function captures uri and uploadType, so validateFileSize can run it as a
        // callback. Whether the document is added and the confirm screen opened is decided by that
        // validation.
        fun addDocumentAndContinue() {
            val item = UploadDocContent(uri, uploadType, uri.getProperFilePath(this))
            uploadedDocs.add(item)
            goToConfirmScreen()
        }
        
        validateFileSize(uri, ::addDocumentAndContinue)
    }
}
