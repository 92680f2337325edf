/*
 * Sort flags inside PageableResponse, read by Gson; any flag missing from the JSON stays null.
 */
package com.quabevel.android.model.transaction.response

import com.google.gson.annotations.SerializedName

data class SortResponse(

	@field:SerializedName("empty")
	val empty: Boolean?,

	@field:SerializedName("sorted")
	val sorted: Boolean?,

	@field:SerializedName("unsorted")
	val unsorted: Boolean?
)
