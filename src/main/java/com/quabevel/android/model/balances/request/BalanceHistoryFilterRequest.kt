package com.quabevel.android.model.balances.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are optional.
 */
data class BalanceHistoryFilterRequest(

    @SerializedName("currencies")
    val currencies : List<String>? = null,

    @SerializedName("statuses")
    val statuses : List<String>? = null,

    @SerializedName("types")
    val types : List<String>? = null
)
