/*
 * Fills an ImageView either with a currency icon that Glide loads from a URL built from the
 * currency code, showing a default coin drawable until it arrives, or with a bitmap of the first
 * page of a PDF. Both PDF entry points open a read-only descriptor, close it through use, and hand
 * it to the shared renderer, which closes the page before the renderer.
 */
package com.quabevel.android.util.extension

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quabevel.android.R
import java.io.File

fun ImageView.loadCryptoIcon(cryptocurrencyCode: String) {
    val url = "https://static.example/mobile/assets/img/cryptocurrency-icons/$cryptocurrencyCode.png"
    Glide
        .with(this.context)
        .load(url)
        .placeholder(R.drawable.ic_default_coin)
        .into(this)
}

fun ImageView.showPDFPreview(documentFile: File) {
    ParcelFileDescriptor.open(documentFile, ParcelFileDescriptor.MODE_READ_ONLY).use { showFirstPdfPage(it) }
}

fun ImageView.showPDFPreview(documentUri: Uri) {
    if(this.context == null){
        return
    }
    // openFileDescriptor can return null, and in that case nothing is shown.
    val fileDescriptor = this.context.contentResolver.openFileDescriptor(documentUri, "r")
    fileDescriptor?.use { showFirstPdfPage(it) }
}

/**
 * The caller closes the descriptor; the page and the renderer are closed here even when opening
 * or rendering throws.
 */
private fun ImageView.showFirstPdfPage(fileDescriptor: ParcelFileDescriptor) {
    val pdfRenderer = PdfRenderer(fileDescriptor)
    try {
        val page = pdfRenderer.openPage(0)
        try {
            // Page size is in points, one pixel per point; e.g. a 595 by 842 page gives an ARGB
            // bitmap of about 2 MB.
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            // A null clip and a null transform render the whole page scaled to fill the bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            setImageBitmap(bitmap)
        } finally {
            page.close()
        }
    } finally {
        pdfRenderer.close()
    }
}
