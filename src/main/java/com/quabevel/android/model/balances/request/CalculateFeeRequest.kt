/*
 * Gson-serialized request body giving an amount and a currency for a fee calculation.
 */
package com.quabevel.android.model.balances.request

import com.google.gson.annotations.SerializedName

data class CalculateFeeRequest(
    @SerializedName("amount") val amount: Double,
    @SerializedName("currency") val currency: String
)
