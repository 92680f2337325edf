/*
 * Carries a withdrawal amount and currency code between Android components as a hand-written
 * Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package com.quabevel.android.model.balances

import android.os.Parcel
import android.os.Parcelable

data class WithdrawBankAccountDetailExtras(val amount: Double, val currency: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, double then string, must match the reads in createFromParcel.
        parcel.writeDouble(amount)
        parcel.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithdrawBankAccountDetailExtras> {
            override fun createFromParcel(parcel: Parcel): WithdrawBankAccountDetailExtras {
                // The non-null assertion throws if the parcel held a null currency.
                return WithdrawBankAccountDetailExtras(parcel.readDouble(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WithdrawBankAccountDetailExtras?> {
                return arrayOfNulls(size)
            }
        }
    }
}
