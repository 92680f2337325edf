/*
 * Loads pictures into ImageViews through Glide, whose requests follow the lifecycle of the view's
 * screen. loadImageFromLocalPath chooses by the document's type: PDFs go to showPDFPreview, and
 * other files are decoded by Glide from the file path.
 */
package com.quabevel.android.util.image

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.model.verifyidentity.UploadUriType
import com.quabevel.android.util.extension.showPDFPreview
import java.io.File

object ImageLoader {

    @JvmStatic
    fun loadResourceImages(@DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    @JvmStatic
    fun loadImage(uri: Uri, imageView: ImageView) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    /**
     * A PDF shows its first page; an image is loaded from its local file.
     */
    @JvmStatic
    fun loadImageFromLocalPath(content: UploadDocContent, imageView: ImageView) {
        // Every type other than PDF is treated as an image file.
        if (content.type == UploadUriType.PDF) {
            imageView.showPDFPreview(File(content.filePath))
        } else {
            Glide.with(imageView).load(File(content.filePath)).into(imageView)
        }
    }
}
