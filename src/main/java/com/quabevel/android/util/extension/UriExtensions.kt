/*
 * Turns a Uri into a file path through FileUtils2, giving an empty string when no path results.
 */
package com.quabevel.android.util.extension

import android.content.Context
import android.net.Uri

import com.quabevel.android.util.FileUtils2

fun Uri.getProperFilePath(context: Context): String = FileUtils2.getPath(context, this).orEmpty()
