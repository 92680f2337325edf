/*
 * Pairs the order summary with the payment method list from one JSON response; either field is
 * null when its key is absent.
 */
package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

data class PaymentInfoResponse(
        @SerializedName("orderSummary")
        val orderSummary: OrderSummary?,
        @SerializedName("paymentMethods")
        val paymentMethods: List<PaymentMethod>?
)
