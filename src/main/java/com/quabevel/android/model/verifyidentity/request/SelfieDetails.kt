/*
 * Holds one selfie document string, which Gson maps to the JSON key selfieDocContent. As a
 * Parcelable, it writes and reads back only that string.
 */
package com.quabevel.android.model.verifyidentity.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelfieDetails(
    @field:SerializedName("selfieDocContent")
    val selfieDocContent: String
): Parcelable {

    /**
     * The non-null assertion throws if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selfieDocContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelfieDetails> {
        override fun createFromParcel(parcel: Parcel): SelfieDetails {
            return SelfieDetails(parcel)
        }

        override fun newArray(size: Int): Array<SelfieDetails?> {
            return arrayOfNulls(size)
        }
    }
}
