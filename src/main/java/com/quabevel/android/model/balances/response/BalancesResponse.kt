/*
 * Top-level balances payload decoded by Gson: keyed BalanceItem entries plus one total item.
 */
package com.quabevel.android.model.balances.response

import com.google.gson.annotations.SerializedName

data class BalancesResponse(
    @SerializedName("balanceMap") val balanceMap: Map<String, BalanceItem>,
    @SerializedName("totalBalance") val totalBalance: BalanceItem
)
