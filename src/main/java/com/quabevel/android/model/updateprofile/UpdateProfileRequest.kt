/*
 * Profile-update request body for Gson, with every field nullable and sent as a string; init trims
 * the three name fields, which are var so they can be reassigned.
 */
package com.quabevel.android.model.updateprofile

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("middleName")
    var secondName: String?,
    @SerializedName("lastName")
    var lastName: String?,
    @SerializedName("birthDate")
    val birthDate: String?,
    @SerializedName("phoneCode")
    val phoneCode: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("address")
    val addressLineFirst: String?,
    @SerializedName("address2")
    val addressLineSecond: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("postCode")
    val postCode: String?,
) {
    init {
        // Names are sent without surrounding whitespace
        firstName = firstName?.trim()
        // secondName is serialized under the key middleName; a null name stays null, while " Ann "
        // becomes "Ann".
        secondName = secondName?.trim()
        lastName = lastName?.trim()
    }
}
