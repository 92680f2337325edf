/*
 * Gives KYC upload screens a shared size check that, when isFileSizeExceededForKyc holds for the
 * picked file, shows a short error message instead of running the follow-up action. It also passes
 * a camera or picker result Intent on to ImageUtil.startUCrop.
 */
package app.settings.activity.verifyidentity

import android.content.Intent
import android.net.Uri
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.util.FileUtils2
import com.quabevel.android.util.extension.isFileSizeExceededForKyc
import com.quabevel.android.util.image.ImageUtil

abstract class BaseKycUploadActivity : BaseActivity() {

    open fun showVerificationFileSizeExceededError() {
        showShortMessage(getString(R.string.error_kyc_upload_file_exceeded_message))
    }

    open fun startUCrop(data: Intent?) {
        ImageUtil.startUCrop(this, ImageUtil.getImageResultUri(this, data))
    }

    open fun validateFileSize(uri: Uri, action: () -> Unit) {
        if (FileUtils2.getFile(this, uri).isFileSizeExceededForKyc()) {
            showVerificationFileSizeExceededError()
        } else {
            action()
        }
    }
}
