package com.quabevel.android.util.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Camera, gallery and PDF pickers and cropping. Picked images come back under request code 200,
 * PDFs under 201 and crops under UCrop.REQUEST_CROP.
 */
object ImageUtil {

    private fun cameraFile(activity: Activity) = File(activity.cacheDir, "camera_image.jpg")

    @JvmStatic
    fun isExplicitCameraPermissionRequired(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasExternalStoragePermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * The photo is written to a cache file, which getImageResultUri returns for the camera's result.
     */
    @JvmStatic
    fun startCamera(activity: Activity, requestCode: Int) {
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", cameraFile(activity))
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun startPickImageActivity(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200)
    }

    @JvmStatic
    fun startPickPdfActivity(activity: Activity) {
        // OPEN_DOCUMENT, so the caller can keep read access with takePersistableUriPermission.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf")
        activity.startActivityForResult(intent, 201)
    }

    /**
     * A picked image's Uri, or for a camera result (no data) the photo file.
     */
    @JvmStatic
    fun getImageResultUri(activity: Activity, data: Intent?): Uri = data?.data ?: Uri.fromFile(cameraFile(activity))

    @JvmStatic
    fun startUCrop(activity: Activity, uri: Uri) {
        val destination = Uri.fromFile(File(activity.cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        UCrop.of(uri, destination).start(activity)
    }
}
