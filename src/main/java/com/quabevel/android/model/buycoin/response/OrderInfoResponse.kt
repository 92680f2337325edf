/*
 * Holds an order lookup response parsed by Gson; each field stays null when its JSON key is
 * absent.
 */
package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

data class OrderInfoResponse(
    @SerializedName("orderRefNum") val orderRefNum: String? = null,
    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null,
    @SerializedName("walletAddress") val walletAddress: WalletAddress? = null
)
