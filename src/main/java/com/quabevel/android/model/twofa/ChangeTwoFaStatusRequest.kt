/*
 * Gson request body carrying the requested two-factor on/off state plus a confirming code.
 */
package com.quabevel.android.model.twofa

import com.google.gson.annotations.SerializedName

data class ChangeTwoFaStatusRequest(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("twoFaCode")
    val twoFaCode: String
)
