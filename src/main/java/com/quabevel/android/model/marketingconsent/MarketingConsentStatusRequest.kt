/*
 * Request body with one consent answer, which Gson writes as the constant's name.
 */
package com.quabevel.android.model.marketingconsent

import com.google.gson.annotations.SerializedName

data class MarketingConsentStatusRequest(
    @SerializedName("status") val status: MarketingConsentStatus
)
