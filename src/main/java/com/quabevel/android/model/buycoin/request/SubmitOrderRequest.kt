/*
 * Gson body wrapping a WalletAddress, which starts null and, being var, can be set later.
 */
package com.quabevel.android.model.buycoin.request

import com.google.gson.annotations.SerializedName
import com.quabevel.android.model.buycoin.response.WalletAddress

data class SubmitOrderRequest (
    @SerializedName("walletAddress") var walletAddress: WalletAddress? = null
)
