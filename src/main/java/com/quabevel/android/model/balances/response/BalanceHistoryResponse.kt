/*
 * Gson-decoded page of balance history entries with its paging metadata: page number, element
 * counts, page size, totals, first/last/empty flags and nested pageable and sort objects.
 */
package com.quabevel.android.model.balances.response

import com.google.gson.annotations.SerializedName
import com.quabevel.android.model.transaction.response.PageableResponse
import com.quabevel.android.model.transaction.response.SortResponse

/**
 * number and numberOfElements are declared non-null, but Gson sets fields reflectively and does
 * not enforce Kotlin nullability.
 */
data class BalanceHistoryResponse(

	@field:SerializedName("content")
	val content: List<BalanceHistoryItem>?,

	@field:SerializedName("empty")
	val empty: Boolean?,

	@field:SerializedName("first")
	val first: Boolean?,

	@field:SerializedName("last")
	val last: Boolean?,

	@field:SerializedName("number")
	val number: Int,

	@field:SerializedName("numberOfElements")
	val numberOfElements: Int,

	@field:SerializedName("pageable")
	val pageable: PageableResponse?,

	@field:SerializedName("size")
	val size: Int?,

	@field:SerializedName("sort")
	val sort: SortResponse?,

	@field:SerializedName("totalElements")
	val totalElements: Int?,

	@field:SerializedName("totalPages")
	val totalPages: Int?
)
