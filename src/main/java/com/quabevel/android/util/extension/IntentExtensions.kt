/*
 * Builds a mailto intent addressed to email, which only email apps answer.
 */
package com.quabevel.android.util.extension

import android.content.Intent
import android.net.Uri

fun sendEmailIntent(email: String): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
