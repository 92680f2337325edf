package com.quabevel.android.model.transaction.response

import com.google.gson.annotations.SerializedName
import com.quabevel.android.model.transaction.Transaction

/**
 * One page of the user's own transactions.
 */
data class TransactionsResponse(

	@field:SerializedName("content")
	val content: List<Transaction>?
)
