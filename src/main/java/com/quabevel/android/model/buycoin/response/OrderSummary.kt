/*
 * Holds the order amounts, fees, coupon and currencies from a JSON response, with Gson filling
 * each field from the key in its annotation, and lets the object travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in one shared order, because a
 * Parcel is read back by position and has no field names. Strings are written directly. Each
 * nullable Double is written as a presence int, followed by the value only when it is present.
 * Adding, removing or reordering a field means changing the writer, the reader and the constructor
 * argument order together.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderSummary(
    @SerializedName("amountBeforeDiscount")
    val amountBeforeDiscount: String?,
    @SerializedName("commissionFeeAmount")
    val commissionFeeAmount: Double?,
    @SerializedName("commissionFeeRate")
    val commissionFeeRate: String?,
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("cryptoCurrency")
    val cryptoCurrency: String?,
    @SerializedName("cryptoCurrencyAmount")
    val cryptoCurrencyAmount: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("discountAmount")
    val discountAmount: Double?,
    @SerializedName("orderAmount")
    val orderAmount: Double?,
    @SerializedName("totalAmount")
    val totalAmount: Double?,
    @SerializedName("totalAmountInUsedCurrency")
    val totalAmountInUsedCurrency: Double?,
    @SerializedName("usedCurrency")
    val usedCurrency: String?,
    @SerializedName("withdrawFee")
    val withdrawFee: Double?,
    @SerializedName("settlementAmount")
    val settlementAmount: Double?,
    @SerializedName("settlementCurrency")
    val settlementCurrency: String?
) : Parcelable {

    /**
     * Writes the fields in constructor order. A null commissionFeeAmount writes just 0, while 2.5
     * writes 1 and then 2.5, so the reader can tell whether a double follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountBeforeDiscount)
        commissionFeeAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(commissionFeeRate)
        parcel.writeString(couponCode)
        parcel.writeString(cryptoCurrency)
        parcel.writeString(cryptoCurrencyAmount)
        parcel.writeString(currency)
        discountAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)}
            ?: parcel.writeInt(0)
        orderAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)}
            ?: parcel.writeInt(0)
        totalAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)}
            ?: parcel.writeInt(0)
        totalAmountInUsedCurrency?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)}
            ?: parcel.writeInt(0)
        parcel.writeString(usedCurrency)
        withdrawFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)}
            ?: parcel.writeInt(0)
        settlementAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)}
            ?: parcel.writeInt(0)
        parcel.writeString(settlementCurrency)
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSummary> {
        /**
         * Each readInt before a Double consumes the presence flag. A flag of 0 skips readDouble,
         * which leaves the argument null and keeps the next read aligned with the following field.
         */
        override fun createFromParcel(parcel: Parcel): OrderSummary {
            return OrderSummary(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()
            )
        }

        /**
         * Gives Android an array of the requested size with every slot null, ready to be filled
         * with unparcelled items.
         */
        override fun newArray(size: Int): Array<OrderSummary?> {
            return arrayOfNulls(size)
        }
    }
}
