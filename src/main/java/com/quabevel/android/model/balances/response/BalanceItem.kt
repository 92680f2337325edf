/*
 * Holds one currency balance that Gson decodes from JSON keys of the same names, and flattens it
 * into an Android Parcel. Each nullable field is written as an int presence flag, followed by its
 * value only when that flag is 1. The Parcel constructor reads the same sequence back in the same
 * field order, so a change to either side must be mirrored on the other.
 */
package com.quabevel.android.model.balances.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BalanceItem(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("isDepositEnabled") val isDepositEnabled: Boolean?,
    @SerializedName("isWithdrawEnabled") val isWithdrawEnabled: Boolean?,
    @SerializedName("usdAmount") val usdAmount: Double?
): Parcelable {
    /**
     * Reads back in the exact write order. A 0 flag means the value was null and nothing more was
     * written for it, so the next read belongs to the following field.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(currency)
        isDepositEnabled?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        isWithdrawEnabled?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        usdAmount?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
    }
    
    companion object CREATOR : Parcelable.Creator<BalanceItem> {
        override fun createFromParcel(parcel: Parcel) = BalanceItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BalanceItem>(size)
    }
}
