/*
 * Identity document data with the user's personal and phone details for verification, serialized
 * by Gson under the field names and passed between screens as a Parcelable written by hand.
 * writeToParcel writes the twelve fields in declaration order, and the Parcel constructor reads
 * them back in that same order through CREATOR.
 */
package com.quabevel.android.model.verifyidentity.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdentityDetails(
    @field:SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @field:SerializedName("documentData")
    val documentData: List<String>,
    @field:SerializedName("documentNumber")
    val documentNumber: String,
    @field:SerializedName("documentType")
    val documentType: String,
    @field:SerializedName("expirationDate")
    val expirationDate: String,
    @field:SerializedName("firstName")
    val firstName: String,
    @field:SerializedName("gender")
    val gender: String,
    @field:SerializedName("issuingCountry")
    val issuingCountry: String,
    @field:SerializedName("lastName")
    val lastName: String,
    @field:SerializedName("middleName")
    val middleName: String?,
    @field:SerializedName("phoneCode")
    val phoneCode: String,
    @field:SerializedName("phoneNumber")
    val phoneNumber: String
): Parcelable {

    /**
     * Positions must match writeToParcel exactly. documentData is second and read as a list,
     * pairing with writeStringList. middleName is the only value allowed to be null; any other
     * null read back throws at its !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Adding a field means writing it here and reading it at the same position in the Parcel
     * constructor. Otherwise every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateOfBirth)
        parcel.writeStringList(documentData)
        parcel.writeString(documentNumber)
        parcel.writeString(documentType)
        parcel.writeString(expirationDate)
        parcel.writeString(firstName)
        parcel.writeString(gender)
        parcel.writeString(issuingCountry)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(phoneCode)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by Android to rebuild instances and typed arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IdentityDetails> {
        override fun createFromParcel(parcel: Parcel): IdentityDetails {
            return IdentityDetails(parcel)
        }

        override fun newArray(size: Int): Array<IdentityDetails?> {
            return arrayOfNulls(size)
        }
    }
}
