/*
 * Address section of an identity-verification request, serialized by Gson under the annotated JSON
 * names.
 */
package com.quabevel.android.model.verifyidentity.request

import com.google.gson.annotations.SerializedName

/**
 * Each address part appears twice, once plain and once with a Residence suffix, so two full
 * addresses travel in one body; countries are numeric ids and no field may be null.
 */
data class KycAddressInformationRequest(
    @SerializedName("addressLineFirst")
    val addressLineFirst: String,

    @SerializedName("addressLineFirstResidence")
    val addressLineFirstResidence: String,

    @SerializedName("addressLineSecond")
    val addressLineSecond: String,

    @SerializedName("addressLineSecondResidence")
    val addressLineSecondResidence: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("cityResidence")
    val cityResidence: String,

    @SerializedName("countryId")
    val countryId: Int,

    @SerializedName("countryIdResidence")
    val countryIdResidence: Int,

    @SerializedName("postCode")
    val postCode: String,

    @SerializedName("postCodeResidence")
    val postCodeResidence: String
)
