/*
 * Gson-mapped holder for an optional order summary; it does not implement Parcelable.
 */
package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

data class UseBalanceResponse(
    @SerializedName("orderSummary")
    val orderSummary: OrderSummary?
)
