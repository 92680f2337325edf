/*
 * Holds bank transfer details parsed by Gson from the annotated JSON keys and moves them between
 * Android components as a Parcelable. writeToParcel writes all eight strings in declaration order,
 * and createFromParcel reads them back by position into the constructor, so the two sequences must
 * stay aligned.
 */
package com.quabevel.android.model.balances.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransferDetailResponse(
        @SerializedName("bankName")
        val bankName: String?,
        @SerializedName("bankAddress")
        val bankAddress: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("iban")
        val iban: String?,
        @SerializedName("recipient")
        val recipient: String?,
        @SerializedName("referenceId")
        val referenceId: String?,
        @SerializedName("accountOwnerAddress")
        val accountOwnerAddress: String?,
        @SerializedName("swiftCode")
        val swiftCode: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // This write order is the Parcel layout. Swapping two writes without swapping the
            // matching reads would silently put, for example, the iban into country, because every
            // slot is a String and nothing checks which field it holds.
            writeString(bankName)
            writeString(bankAddress)
            writeString(country)
            writeString(iban)
            writeString(recipient)
            writeString(referenceId)
            writeString(accountOwnerAddress)
            writeString(swiftCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferDetailResponse> = object : Parcelable.Creator<TransferDetailResponse> {
            // Arguments are passed by position, so the nth readString fills the nth constructor
            // parameter.
            override fun createFromParcel(source: Parcel): TransferDetailResponse = TransferDetailResponse(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<TransferDetailResponse?> = arrayOfNulls(size)
        }
    }
}
