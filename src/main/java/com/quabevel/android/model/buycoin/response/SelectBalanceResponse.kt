/*
 * Carries the order summary and the payment balances returned for balance selection. The list is
 * read from the JSON "data" key, and the whole response is passed between components as a
 * Parcelable. Each nullable part is written behind a 1/0 presence flag, and nested objects
 * delegate to their own writeToParcel and CREATOR, so both methods must keep the same order.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectBalanceResponse(
    @SerializedName("orderSummary")
    val orderSummary: OrderSummary?,
    @SerializedName("data")
    val balances: List<PaymentBalanceItem>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectBalanceResponse> {
        override fun createFromParcel(parcel: Parcel): SelectBalanceResponse {
            val orderSummary = if (parcel.readInt() != 0) OrderSummary.CREATOR.createFromParcel(parcel) else null
            var balances: ArrayList<PaymentBalanceItem>? = null
            // A count follows the flag. With two items the parcel holds 1, 2, then both items,
            // while an empty list holds 1, 0 and comes back empty rather than null.
            if (parcel.readInt() != 0) {
                var numOfBalances = parcel.readInt()
                balances = ArrayList(numOfBalances)
                while (numOfBalances != 0) {
                    balances.add(PaymentBalanceItem.CREATOR.createFromParcel(parcel))
                    numOfBalances -= 1
                }
            }

            return SelectBalanceResponse(orderSummary, balances)
        }

        override fun newArray(size: Int): Array<SelectBalanceResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderSummary != null) {
            parcel.writeInt(1)
            orderSummary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (balances != null) {
            parcel.writeInt(1)
            parcel.writeInt(balances.size)
            balances.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
