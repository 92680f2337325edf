/*
 * Wraps an optional OrderSummary mapped from the JSON key orderSummary.
 */
package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

data class CheckBinNumberResponse(

    @SerializedName("orderSummary")
    val orderSummary: OrderSummary?
)
