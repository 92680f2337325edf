/*
 * Carries an address entry's fields to JSON through Gson; the property cryptoCurrencyCode is
 * written under the key cryptoCurrency, and only destinationTag may be null.
 */
package com.quabevel.android.model.coinaddress

import com.google.gson.annotations.SerializedName

data class UpdateCoinAddressRequest(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("cryptoCurrency")
        val cryptoCurrencyCode: String,
        @SerializedName("walletAddress")
        val walletAddress: String,
        @SerializedName("destinationTag")
        val destinationTag: String?,
        @SerializedName("isDefault")
        val isDefault: Boolean
)
