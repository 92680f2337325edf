/*
 * Groups optional address, identity and selfie parts of a verification request, which Gson maps
 * under their serialized keys, and makes the group Parcelable. Each part is stored as an int
 * presence flag and then the part's own parcel data, always in address, identity, selfie order.
 */
package com.quabevel.android.model.verifyidentity.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerificationRequest(
    @field:SerializedName("addressDetails")
    val addressDetails: AddressDetails? = null,

    @field:SerializedName("identityDetails")
    val identityDetails: IdentityDetails? = null,

    @field:SerializedName("selfieDetails")
    val selfieDetails: SelfieDetails? = null
): Parcelable {

    /**
     * Each readInt takes one flag, and only a non-zero flag lets that part's CREATOR read its
     * data, so the reads stay aligned with what writeToParcel wrote.
     */
    constructor (parcel: Parcel) : this (
        if (parcel.readInt() != 0) AddressDetails.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) IdentityDetails.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) SelfieDetails.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the body, or just 0 when the part is null. For example, a request with
        // only a selfie writes 0, 0, 1 and then the selfie string.
        addressDetails?.let {
            parcel.writeInt(1)
            addressDetails.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        identityDetails?.let {
            parcel.writeInt(1)
            identityDetails.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        selfieDetails?.let {
            parcel.writeInt(1)
            selfieDetails.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerificationRequest> {
        override fun createFromParcel(parcel: Parcel): VerificationRequest {
            return VerificationRequest(parcel)
        }

        override fun newArray(size: Int): Array<VerificationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
