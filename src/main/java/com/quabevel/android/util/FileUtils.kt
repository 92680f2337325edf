/*
 * Turns uploaded documents into Base64 text. getBase64String takes the file's bytes unchanged,
 * while getImageBase64String decodes an image from a Uri and encodes it again. NO_WRAP keeps the
 * result on one line with no line breaks.
 */
package com.quabevel.android.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.util.pref.PrefUtil
import java.io.ByteArrayOutputStream
import java.io.File

object FileUtils {

    /**
     * The document's bytes as they are on disk, Base64 encoded.
     */
    @JvmStatic
    fun getBase64String(content: UploadDocContent): String =
        Base64.encodeToString(File(content.filePath).readBytes(), Base64.NO_WRAP)

    /**
     * The image re-encoded as PNG, Base64 encoded.
     */
    @JvmStatic
    fun getImageBase64String(uri: Uri): String {
        // Reads through the ContentResolver of PrefUtil's context. The !! throws when the provider
        // gives no stream, and an undecodable stream yields a null bitmap.
        val bitmap = PrefUtil.getContext().contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }
}
