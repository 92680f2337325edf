/*
 * Named outcomes of a REST response, each with its integer code; OK is 1000.
 */
package com.quabevel.android.base.rest

enum class RestResponseCode(val code: Int) {
    OK(1000),
    SOW_ERROR(1032)
}
