/*
 * File-size helpers: a missing file counts as 0 MB, and the KYC check fails above 5 MB.
 */
package com.quabevel.android.util.extension

import java.io.File

fun File.getFileSizeInMb(): Double = if (!this.exists()) 0.0 else this.length().toDouble() / 1024 / 1024

fun File?.isFileSizeExceededForKyc() = this?.getFileSizeInMb().orZero() > 5
