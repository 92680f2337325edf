/*
 * The token the api returns for a successful login, read by Gson.
 */
package com.quabevel.android.model.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token") val token: String
)
