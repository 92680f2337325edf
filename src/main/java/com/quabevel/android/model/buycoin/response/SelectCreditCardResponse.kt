/*
 * Pairs the order summary with the card details taken from the JSON "data" key, and parcels both
 * as flagged nested objects.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectCreditCardResponse(
    @SerializedName("orderSummary")
    val orderSummary: OrderSummary?,
    @SerializedName("data")
    val cardDetail: CardDetail?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectCreditCardResponse> {
        override fun createFromParcel(parcel: Parcel): SelectCreditCardResponse {
            // Reads the order summary before the card detail, matching writeToParcel. A 0 flag
            // yields null without calling the nested CREATOR.
            return SelectCreditCardResponse(
                if (parcel.readInt() != 0) OrderSummary.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CardDetail.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SelectCreditCardResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested objects are always written with flags 0, whatever flags this call received, and each
     * is preceded by 1 when present or replaced by a lone 0 when null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderSummary != null) {
            parcel.writeInt(1)
            orderSummary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (cardDetail != null) {
            parcel.writeInt(1)
            cardDetail.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
