/*
 * Gson body for calculating an order; both amounts and the partner code default to null.
 */
package com.quabevel.android.model.buycoin.request

import com.google.gson.annotations.SerializedName

data class CalculateOrderRequest(
    @SerializedName("currency") val currency: String,
    @SerializedName("cryptocurrency") val cryptocurrency: String,
    @SerializedName("cryptocurrency_amount") val cryptocurrencyAmount: String? = null,
    @SerializedName("currency_amount") val orderAmount: String? = null,
    @SerializedName("partnerCode") val partnerCode: String? = null
)
