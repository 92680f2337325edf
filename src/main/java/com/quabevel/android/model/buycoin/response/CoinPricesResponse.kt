/*
 * Maps a date string and a price list for one currency, whose code comes from the JSON key
 * inCurrency.
 */
package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

data class CoinPricesResponse(
        @SerializedName("date")
        val date: String,
        @SerializedName("inCurrency")
        val currencyCode: String,
        @SerializedName("prices")
        val prices: List<CoinResponse>
)
