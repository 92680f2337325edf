/*
 * Describes a created withdrawal, decoded by Gson and flattened into an Android Parcel. Reading
 * and writing follow one fixed field order. The nullable numbers and the nested bank account each
 * get an int presence flag (1 present, 0 null) before their data. The strings go straight through
 * writeString and readString with no flag.
 */
package com.quabevel.android.model.balances.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateWithdrawResponse(
    @SerializedName("bankAccount") val bankAccount: WithdrawBankAccount?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("feeAmount") val feeAmount: Double?,
    @SerializedName("id") val id: String?,
    @SerializedName("remainingAmount") val remainingAmount: Double?,
    @SerializedName("withdrawAmount") val withdrawAmount: Double?
): Parcelable {
    /**
     * Each read must match the writeToParcel order. The nested account is read by its own creator
     * right after its flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else WithdrawBankAccount.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bankAccount?.apply {
            parcel.writeInt(1)
            // Inside apply the innermost receiver is bankAccount, so this writes the account's
            // fields rather than this response again.
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(currency)
        feeAmount?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(id)
        remainingAmount?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
        withdrawAmount?.apply {
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CreateWithdrawResponse> {
        override fun createFromParcel(parcel: Parcel) = CreateWithdrawResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CreateWithdrawResponse>(size)
    }
}
