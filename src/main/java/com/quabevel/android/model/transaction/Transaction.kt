/*
 * One entry of TransactionsResponse's content. Every field is a nullable string as Gson reads it,
 * amounts and createdAt included, so any number or date must be parsed from text.
 */
package com.quabevel.android.model.transaction

import com.google.gson.annotations.SerializedName

data class Transaction(

	@field:SerializedName("transactionId")
	val transactionId: String?,

	@field:SerializedName("createdAt")
	val createdAt: String?,

	@field:SerializedName("status")
	val status: String?,

	@field:SerializedName("totalAmount")
	val totalAmount: String?,

	@field:SerializedName("currencyCode")
	val currencyCode: String?,

	@field:SerializedName("cryptoCurrencyAmount")
	val cryptoCurrencyAmount: String?,

	@field:SerializedName("cryptocurrencyCode")
	val cryptocurrencyCode: String?
)
