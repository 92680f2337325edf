/*
 * Address proof for identity verification, serialized by Gson under the field names and carried
 * between screens as a Parcelable written by hand. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because a Parcel is read back strictly in sequence. CREATOR
 * rebuilds instances through that constructor.
 */
package com.quabevel.android.model.verifyidentity.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressDetails(
    @field:SerializedName("docUrls")
    val docUrls: List<String>,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("addressLine1")
    val addressLine1: String,
    @field:SerializedName("addressLine2")
    val addressLine2: String?,
    @field:SerializedName("city")
    val city: String,
    @field:SerializedName("country")
    val country: String,
    @field:SerializedName("postalCode")
    val postalCode: String
): Parcelable {

    /**
     * Reads in writeToParcel's order. Every field except addressLine2 is asserted non-null, so a
     * parcel missing one of those values throws instead of building a partial address.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(docUrls)
        parcel.writeString(type)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(postalCode)
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDetails> {
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            return AddressDetails(parcel)
        }

        override fun newArray(size: Int): Array<AddressDetails?> {
            return arrayOfNulls(size)
        }
    }
}
