package com.quabevel.android.model.login

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile (user/self), cached as JSON by UserPrefUtil.
 */
data class ProfileSummary(
    @SerializedName("email") val email: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("birthDate") val birthDate: String?,
    @SerializedName("isVerified") val isVerified: Boolean
)
