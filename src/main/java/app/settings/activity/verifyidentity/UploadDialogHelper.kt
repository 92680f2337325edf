/*
 * Starts KYC camera and upload flows from any Activity. openCamera either asks for camera
 * permission or launches the camera. The upload dialog's listener either opens the image or PDF
 * picker or asks for storage permission. When a permission is requested, no picker or camera is
 * started here, so the activity's permission callback gets only the request code to act on.
 */
package app.settings.activity.verifyidentity

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.dialog.UploadDialogActionListener
import com.quabevel.android.util.extension.isQOrHigher
import com.quabevel.android.util.image.ImageUtil

internal object UploadDialogHelper {

    /**
     * The activity's permission and activity-result callbacks must match these same numbers, 2011
     * and 1071, to recognise the responses.
     */
    fun openCamera(activity: Activity) {
        if (ImageUtil.isExplicitCameraPermissionRequired(activity)) {
            // 2011: request code for the camera permission
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                2011
            )
        } else {
            // 1071: request code for the captured image
            ImageUtil.startCamera(activity, 1071)
        }
    }

    fun showUploadDialog(activity: Activity) {
        DialogUtil.createUploadDialog(activity, UploadDialogListener(activity))
    }

    /**
     * Keeps the activity it was built with. Both handlers check storage access first and request
     * permissions only when it is missing.
     */
    class UploadDialogListener(private val activity: Activity) :
        UploadDialogActionListener {
        override fun onUploadImageClicked() {
            when {
                ImageUtil.hasExternalStoragePermission(activity) -> ImageUtil.startPickImageActivity(
                    activity
                )
                // Without storage access, isQOrHigher() picks the set: only READ_EXTERNAL_STORAGE
                // when it holds, otherwise WRITE and READ together. Both branches use 202, so the
                // result carries the same code either way.
                isQOrHigher() -> {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        202
                    )
                }
                else -> {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        202
                    )
                }
            }
        }

        /**
         * Mirrors onUploadImageClicked but opens the PDF picker and uses 203, which keeps PDF
         * permission results apart from image ones at 202.
         */
        override fun onUploadPdfClicked() {
            when {
                ImageUtil.hasExternalStoragePermission(activity) -> ImageUtil.startPickPdfActivity(
                    activity
                )
                isQOrHigher() -> {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        203
                    )
                }
                else -> {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        203
                    )
                }
            }
        }

    }
}
