/*
 * Gson request body whose walletId property is sent as the key id.
 */
package com.quabevel.android.model.coinaddress

import com.google.gson.annotations.SerializedName

data class DefaultCoinAddressRequest(

		@SerializedName("id")
		val walletId: String
)
