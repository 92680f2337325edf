/*
 * Holds an optional OrderSummary mapped from the JSON key orderSummary and moves it through an
 * Android Parcel. The parcel gets a presence int first, then the summary's own parcel data, and
 * CREATOR reads both back in that same order.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyCouponResponse(

    @SerializedName("orderSummary")
    val orderSummary: OrderSummary?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 1 means summary data follows; 0 means the summary is null and nothing more is
        // written.
        if (orderSummary != null) {
            parcel.writeInt(1)
            orderSummary.writeToParcel(parcel, 0)
        }
        else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyCouponResponse> {
        override fun createFromParcel(parcel: Parcel): ApplyCouponResponse {
            return ApplyCouponResponse(
                if (parcel.readInt() != 0) OrderSummary.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<ApplyCouponResponse?> {
            return arrayOfNulls(size)
        }
    }
}
