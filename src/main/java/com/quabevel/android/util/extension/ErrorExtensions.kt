/*
 * Builds a BaseResponse whose only field set is a generic retry message.
 */
package com.quabevel.android.util.extension

import com.quabevel.android.base.response.BaseResponse

fun getDefaultError(): BaseResponse<*> = BaseResponse<Any>().apply {
    message = "Something went wrong. Please try again later"
}
