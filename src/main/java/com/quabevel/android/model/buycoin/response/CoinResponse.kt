package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

/**
 * One coin's price in CoinPricesResponse; last is the latest price.
 */
data class CoinResponse(
        @SerializedName("cryptocurrencyCode")
        val cryptocurrencyCode: String?,
        @SerializedName("last")
        val last: Double?
)
