/*
 * Gson-mapped response flags that report whether the KYC data and the selfie were sent.
 */
package com.quabevel.android.model.verifyidentity.response

import com.google.gson.annotations.SerializedName

data class KycApplicationResponse(
    @field:SerializedName("isKycSent")
    val isKycSent: Boolean,

    @field:SerializedName("isSelfieSent")
    val isSelfieSent: Boolean
)
