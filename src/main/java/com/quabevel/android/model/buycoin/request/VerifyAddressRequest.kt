/*
 * Gson body pairing a cryptocurrency with a wallet address string to check; both are required.
 */
package com.quabevel.android.model.buycoin.request

import com.google.gson.annotations.SerializedName

data class VerifyAddressRequest(
    @SerializedName("cryptocurrency") val cryptocurrency: String,
    @SerializedName("walletAddress") val walletAddress: String
)
