package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

/**
 * The checkout page of a created order; its last path segment is the checkout auth token.
 */
data class CreateOrderResponse(
    @SerializedName("checkoutUrl") val checkoutUrl: String
)
