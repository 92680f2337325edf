/*
 * Holds a withdrawal order: amount, target bank account, currency and an optional two-factor code.
 * Gson serializes it as a request body, and it is Parcelable so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.quabevel.android.model.balances.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quabevel.android.model.balances.response.WithdrawBankAccount

data class CreateWithdrawRequest(
    @SerializedName("amount") val amount: Double,
    @SerializedName("bankAccount") val bankAccount: WithdrawBankAccount,
    @SerializedName("currency") val currency: String,
    @SerializedName("twoFaCode") val twoFaCode: String? = null,
    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        // The bank account writes its own fields inline into this parcel, so they must be read
        // back at exactly this position, between amount and currency.
        bankAccount.writeToParcel(parcel, 0)
        parcel.writeString(currency)
        parcel.writeString(twoFaCode)
    }

    companion object CREATOR : Parcelable.Creator<CreateWithdrawRequest> {
        override fun createFromParcel(parcel: Parcel): CreateWithdrawRequest {
            // The currency is written from a non-null property, so the `!!` on read is expected to
            // hold.
            return CreateWithdrawRequest(
                amount = parcel.readDouble(),
                bankAccount = WithdrawBankAccount.CREATOR.createFromParcel(parcel),
                currency = parcel.readString()!!,
                twoFaCode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateWithdrawRequest?> {
            return arrayOfNulls(size)
        }
    }
}
