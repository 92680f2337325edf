/*
 * Gson model of a wallet address response in which every field is nullable, and id, tag and
 * tagLabel default to null.
 */
package com.quabevel.android.model.buycoin.response

import com.google.gson.annotations.SerializedName

data class WalletAddress(
		@SerializedName("address")
		val address: String?,

		@SerializedName("hasTag")
		val hasTag: Boolean?,

		@SerializedName("id")
		val id: String? = null,

		@SerializedName("tag")
		val tag: String? = null,

		@SerializedName("tagLabel")
		val tagLabel: String? = null
)
