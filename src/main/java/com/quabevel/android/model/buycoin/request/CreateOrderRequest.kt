/*
 * Gson body carrying a single token string for creating an order.
 */
package com.quabevel.android.model.buycoin.request

import com.google.gson.annotations.SerializedName

data class CreateOrderRequest(
    @SerializedName("token") val token: String
)
