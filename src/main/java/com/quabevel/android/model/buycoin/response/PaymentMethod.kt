/*
 * Holds one payment option from a buy-coin response, filled by Gson through the @SerializedName
 * keys, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the eleven properties in the same constructor order. Nullable
 * numbers and booleans carry a leading presence flag, while strings rely on Parcel's own null
 * handling.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "is2faVerificationRequired" fills the property is2fVerificationRequired, and every
 * property is nullable, so any of them can be null after parsing.
 */
data class PaymentMethod(
    @SerializedName("feeAmount")
    val feeAmount: Double?,
    @SerializedName("feeRate")
    val feeRate: Double?,
    @SerializedName("feeTitle")
    val feeTitle: String?,
    @SerializedName("isAvailable")
    val isAvailable: Boolean?,
    @SerializedName("isDefault")
    val isDefault: Boolean?,
    @SerializedName("notAvailableReason")
    val notAvailableReason: String?,
    @SerializedName("notAvailableReasonMessage")
    val notAvailableReasonMessage: String?,
    @SerializedName("notAvailableReasonTitle")
    val notAvailableReasonTitle: String?,
    @SerializedName("paymentMethod")
    val paymentMethod: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("is2faVerificationRequired")
    val is2fVerificationRequired: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // Arguments follow the constructor order, which is also the write order in
            // writeToParcel. Each conditional reads the presence flag first, so a 0 yields null
            // without consuming a value.
            return PaymentMethod(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: isAvailable = false writes 1 then 0 and reads back as false, while isAvailable =
     * null writes a single 0 and reads back as null. Reordering any write here without the
     * matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        feeAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(feeAmount)
        } ?: run {
            parcel.writeInt(0)
        }
        feeRate?.let {
            parcel.writeInt(1)
            parcel.writeDouble(feeRate)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(feeTitle)
        isAvailable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailable) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        isDefault?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(notAvailableReason)
        parcel.writeString(notAvailableReasonMessage)
        parcel.writeString(notAvailableReasonTitle)
        parcel.writeString(paymentMethod)
        parcel.writeString(title)
        is2fVerificationRequired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (is2fVerificationRequired) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
