/*
 * Password-change request serialized by Gson; only password and passwordAgain can be reassigned
 * after construction.
 */
package com.quabevel.android.model.updatepassword

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("passwordAgain")
    var passwordAgain: String
)
