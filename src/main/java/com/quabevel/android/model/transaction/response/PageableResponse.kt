package com.quabevel.android.model.transaction.response

import com.google.gson.annotations.SerializedName

/**
 * The "pageable" part of a page response.
 */
data class PageableResponse(

	@field:SerializedName("offset")
	val offset: Int?,

	@field:SerializedName("pageNumber")
	val pageNumber: Int?,

	@field:SerializedName("pageSize")
	val pageSize: Int?,

	@field:SerializedName("paged")
	val paged: Boolean?,

	@field:SerializedName("sort")
	val sort: SortResponse?,

	@field:SerializedName("unpaged")
	val unpaged: Boolean?
)
