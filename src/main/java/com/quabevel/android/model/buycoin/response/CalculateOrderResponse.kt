package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

/**
 * Maps a JSON reply holding a cryptocurrency amount, a currency amount, both currency codes and a
 * token. Every field is nullable, so an absent key leaves null.
 */
data class CalculateOrderResponse(
        @SerializedName("cryptocurrency_amount")
        val cryptocurrencyAmount: Double?,
        @SerializedName("currency_amount")
        val currencyAmount: Double?,
        @SerializedName("cryptocurrency")
        val cryptocurrencyCode: String?,
        @SerializedName("currency")
        val currencyCode: String?,
        @SerializedName("token")
        val token: String?
)
