/*
 * Carries deposit details for one currency, fee lists and transfer details, decoded by Gson and
 * parcelled for Android. The two fee lists are encoded differently. depositFees may be absent as a
 * whole, so it gets one list-level flag. withdrawFees is always present but may hold null entries,
 * so each element gets its own flag. The constructor mirrors writeToParcel step for step.
 */
package com.quabevel.android.model.balances.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepositInfoResponse(
    @SerializedName("currency") val currency: String?,
    @SerializedName("depositFees") val depositFees: List<FeeResponse>?,
    @SerializedName("transferDetail") val transferDetail: TransferDetailResponse?,
    @SerializedName("withdrawFees") val withdrawFees: List<FeeResponse?>
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // With a count of 0 the range 1..0 is empty, so an empty list comes back rather
                // than null.
                parcel.readInt().let { count ->
                    ArrayList<FeeResponse>(count).apply {
                        for (i in 1..count) {
                            add(FeeResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            } else {
                null
            },
            if (parcel.readInt() == 0) null else TransferDetailResponse.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { count ->
                ArrayList<FeeResponse?>(count).apply {
                    for (i in 1..count) {
                        add(if (parcel.readInt() == 0) null else FeeResponse.CREATOR.createFromParcel(parcel))
                    }
                }
            })

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        // Example: two fees write 1, 2, then both fees, while a null list writes just 0.
        depositFees?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            for (elem in this) {
                elem.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        transferDetail?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // The size is always written with no list flag. For example, [fee, null] gives 2, 1, fee,
        // 0.
        parcel.writeInt(withdrawFees.size)
        for (elem in withdrawFees) {
            elem?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DepositInfoResponse> {
        override fun createFromParcel(source: Parcel) = DepositInfoResponse(source)

        override fun newArray(size: Int) = arrayOfNulls<DepositInfoResponse>(size)
    }
}
