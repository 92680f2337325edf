/*
 * Gson request body with an email, a password and an optional repeated password, which is null by
 * default.
 */
package com.quabevel.android.model

import com.google.gson.annotations.SerializedName

data class AuthenticationRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") var password: String,
    @SerializedName("passwordAgain") var passwordAgain: String? = null
)
