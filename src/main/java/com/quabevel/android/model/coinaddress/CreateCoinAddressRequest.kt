/*
 * Gson request body for creating a coin address; cryptoCurrencyCode is sent under the key
 * cryptoCurrency, and only destinationTag may be null.
 */
package com.quabevel.android.model.coinaddress

import com.google.gson.annotations.SerializedName

data class CreateCoinAddressRequest(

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
