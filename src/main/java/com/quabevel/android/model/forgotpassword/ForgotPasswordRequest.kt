/*
 * Holds one email address, which Gson serializes under the key "email".
 */
package com.quabevel.android.model.forgotpassword

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(@SerializedName("email") val email: String)
