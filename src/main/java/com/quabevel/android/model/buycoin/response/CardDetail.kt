/*
 * Holds card data mapped from JSON and sends it through a Parcel as six nullable strings, followed
 * by the nullable isStored flag encoded as ints. Only cvv has no default, so callers must always
 * pass it.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CardDetail(
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("cvv")
    val cvv: String?,
    @SerializedName("holderName")
    val holderName: String? = null,
    @SerializedName("expiryMonth")
    val expiryMonth: String? = null,
    @SerializedName("expiryYear")
    val expiryYear: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isStored")
    val isStored: Boolean? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so these strings need no presence
        // flags.
        parcel.writeString(cardNumber)
        parcel.writeString(cvv)
        parcel.writeString(holderName)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
        parcel.writeString(id)
        // A leading int marks whether a value is present: false writes 1 then 0, while null writes
        // just 0.
        if(isStored!=null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isStored) 1 else 0)
        }
        else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardDetail> {
        override fun createFromParcel(parcel: Parcel): CardDetail {
            // The last argument reads the presence int first and reads the value int only when
            // that is nonzero, mirroring writeToParcel.
            return CardDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<CardDetail?> {
            return arrayOfNulls(size)
        }
    }
}
