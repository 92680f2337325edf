package com.quabevel.android.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Resolves file and content Uris to local files. Content without a file path on the device is
 * copied into the cache directory first.
 */
object FileUtils2 {

    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? = getFile(context, uri)?.path

    @JvmStatic
    fun getFile(context: Context, uri: Uri): File? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path?.let { File(it) }
        ContentResolver.SCHEME_CONTENT -> getDataColumn(context, uri)?.let { File(it) }?.takeIf { it.canRead() }
            ?: copyToCache(context, uri)
        else -> null
    }

    // Providers other than the media store may not know the column, and then there is no path.
    private fun getDataColumn(context: Context, uri: Uri): String? = runCatching {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && it.moveToFirst()) it.getString(index) else null
        }
    }.getOrNull()

    private fun copyToCache(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "document")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
