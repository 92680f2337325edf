/*
 * Runs a SafetyNet reCAPTCHA check and reports to the callback: on success the token is stored
 * through UserPrefUtil and the callback gets an empty string; on failure the stored token is
 * removed and the callback gets error text.
 */
package com.quabevel.android.util.extension

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.quabevel.android.util.pref.UserPrefUtil

import timber.log.Timber

fun AppCompatActivity.verifyWithRecaptcha(
    action: (String) -> Unit
) {
    SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY").addOnSuccessListener {
        if (!it.tokenResult.isNullOrEmpty())
        {
            UserPrefUtil.puRecaptchaToken(it.tokenResult ?: "")
            action("")
        }
    }.addOnFailureListener {
        UserPrefUtil.removeRecaptchaToken()
        // An ApiException status code becomes its named string; any other failure passes its
        // message.
        if (it is ApiException) {
            val error = CommonStatusCodes.getStatusCodeString(it.statusCode)
            Timber.d("SafetyNet Error: %s", error)
            action(error)
        } else {
            Timber.d("SafetyNet Error: %s", it.message)
            action(it.message ?: "")
        }
    }
}
