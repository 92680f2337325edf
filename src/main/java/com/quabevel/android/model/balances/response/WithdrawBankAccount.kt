/*
 * Describes a bank account used for withdrawals; Gson fills it from the annotated keys and it
 * moves between Android components as a Parcelable. The eight strings are written in declaration
 * order and read back by position in createFromParcel.
 */
package com.quabevel.android.model.balances.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawBankAccount(
        @SerializedName("accountNumber")
        val accountNumber: String? = null,
        @SerializedName("bankName")
        val bankName: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("holderName")
        val holderName: String?,
        @SerializedName("iban")
        val iban: String? = null,
        @SerializedName("sortCode")
        val sortCode: String? = null,
        @SerializedName("swiftCode")
        val swiftCode: String? = null,
        @SerializedName("type")
        val type: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accountNumber)
        writeString(bankName)
        writeString(currency)
        writeString(holderName)
        writeString(iban)
        writeString(sortCode)
        writeString(swiftCode)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawBankAccount> = object : Parcelable.Creator<WithdrawBankAccount> {
            // All eight arguments are passed explicitly, so the defaults never apply here, and a
            // field written as null comes back as null.
            override fun createFromParcel(source: Parcel): WithdrawBankAccount = WithdrawBankAccount(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<WithdrawBankAccount?> = arrayOfNulls(size)
        }
    }
}
