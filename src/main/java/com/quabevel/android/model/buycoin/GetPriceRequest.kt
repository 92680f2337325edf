/*
 * Request body that Gson serializes with the keys fiatCurrency and cryptoCurrencies.
 */
package com.quabevel.android.model.buycoin

import com.google.gson.annotations.SerializedName

data class GetPriceRequest(
    @SerializedName("fiatCurrency")
    val currency: String,
    @SerializedName("cryptoCurrencies")
    val cryptoCurrencies: List<String>
)
