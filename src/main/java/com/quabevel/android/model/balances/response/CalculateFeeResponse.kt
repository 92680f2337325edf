/*
 * Fee quote decoded by Gson: an amount and currency with its fee and total, each possibly null.
 */
package com.quabevel.android.model.balances.response

import com.google.gson.annotations.SerializedName

data class CalculateFeeResponse(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("feeAmount") val feeAmount: Double?,
    @SerializedName("totalAmount") val totalAmount: Double?
)
