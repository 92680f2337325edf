/*
 * Classifies OkHttp requests by substrings of the encoded URL path, so a match anywhere counts;
 * e.g. /api/v1/order/confirm/7 is an auth-token order request.
 */
package com.quabevel.android.util.extension

import okhttp3.Request

fun Request.isBearerTokenRequestForOrder() = this.url.encodedPath.contains("order/token")

fun Request.isAuthTokenRequestForOrder() = this.url.encodedPath.contains("v1/order/detail") ||
        this.url.encodedPath.contains("v1/order/confirm") ||
        this.url.encodedPath.contains("v1/order/payment/status")
