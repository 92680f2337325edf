/*
 * Holds payment3DUrl and requiredKycLevel from a payment submission response and parcels them as
 * two plain strings with no presence flags.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubmitPaymentResponse(
    @SerializedName("payment3DUrl")
    val payment3DUrl: String,
    @SerializedName("requiredKycLevel")
    val requiredKycLevel: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubmitPaymentResponse> {
        /**
         * Both properties are non-null, so a null string in the parcel is restored here as an
         * empty string.
         */
        override fun createFromParcel(parcel: Parcel): SubmitPaymentResponse {
            return SubmitPaymentResponse(
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<SubmitPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the two reads in createFromParcel, with payment3DUrl first and
     * then requiredKycLevel. Swapping either side exchanges the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payment3DUrl)
        parcel.writeString(requiredKycLevel)
    }
}
