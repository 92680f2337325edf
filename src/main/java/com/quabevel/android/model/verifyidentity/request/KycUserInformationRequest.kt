/*
 * Personal and document details for identity verification, serialized by Gson; the three name
 * fields are vars so init can replace them with trimmed values, while other fields, including the
 * nullable ssn, are sent as passed.
 */
package com.quabevel.android.model.verifyidentity.request

import com.google.gson.annotations.SerializedName

data class KycUserInformationRequest(
    @SerializedName("firstName")
    var firstName: String,

    @SerializedName("secondName")
    var secondName: String,

    @SerializedName("lastName")
    var lastName: String,

    @SerializedName("gender")
    val gender: Int,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("birthday")
    val birthday: String,

    @SerializedName("birthPlace")
    val birthPlace: String,

    @SerializedName("documentCountryId")
    val documentCountryId: Int,

    @SerializedName("documentNumber")
    val documentNumber: String,

    @SerializedName("documentExpirationDate")
    val documentExpirationDate: String,

    @SerializedName("ssn")
    val ssn: String?
) {
    /**
     * Runs on every constructor call, copy() included, so "  Ann " becomes "Ann"; later
     * assignments to these vars are not trimmed.
     */
    init {
        this.firstName = firstName.trim()
        this.secondName = secondName.trim()
        this.lastName = lastName.trim()
    }
}
