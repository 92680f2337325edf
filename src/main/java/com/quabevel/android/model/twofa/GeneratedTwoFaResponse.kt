/*
 * Gson-mapped two-factor setup response; qr and totp may each be null.
 */
package com.quabevel.android.model.twofa

import com.google.gson.annotations.SerializedName

data class GeneratedTwoFaResponse(
    @SerializedName("qr")
    val qr: String?,
    @SerializedName("totp")
    val totp: String?,
)
