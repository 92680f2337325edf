/*
 * Holds one balance entry from JSON with an amount, a currency and availability flags. It also
 * carries a local isSelected flag that @Transient keeps Gson from reading or writing, but that
 * still travels through the Parcel.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentBalanceItem(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("isAvailable")
    val isAvailable: Boolean?,
    @SerializedName("isDefault")
    val isDefault: Boolean?,
    @Transient
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)}
            ?: parcel.writeInt(0)
        parcel.writeString(currency)
        // A nullable Boolean takes a flag int and then a value int when set, or a single 0 when
        // null; for example, isAvailable = false writes 1 then 0.
        isAvailable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        isDefault?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        // isSelected is non-null, so it is written as one int with no presence flag, which matches
        // the reader's last readInt.
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBalanceItem> {
        override fun createFromParcel(parcel: Parcel): PaymentBalanceItem {
            return PaymentBalanceItem(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentBalanceItem?> {
            return arrayOfNulls(size)
        }
    }
}
