/*
 * Describes one balance history entry, decoded by Gson from the history page and made Parcelable
 * so it can be passed between Android components. Every field is nullable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, and the amount is preceded by a
 * presence flag because a Double cannot be written as null.
 */
package com.quabevel.android.model.balances.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BalanceHistoryItem(

	@field:SerializedName("amount")
	val amount: Double?,

	@field:SerializedName("currency")
	val currency: String?,

	@field:SerializedName("date")
	val date: String?,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("id")
	val id: String?,

	@field:SerializedName("status")
	val status: String?,

	@field:SerializedName("type")
	val type: String?
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The flag is 1 followed by the double, or only 0 for a missing amount, so a null amount
		// takes no double slot.
		if (amount != null) {
			parcel.writeInt(1)
			parcel.writeDouble(amount)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(currency)
		parcel.writeString(date)
		parcel.writeString(description)
		parcel.writeString(id)
		parcel.writeString(status)
		parcel.writeString(type)
	}

	companion object CREATOR : Parcelable.Creator<BalanceHistoryItem> {
		override fun createFromParcel(parcel: Parcel): BalanceHistoryItem {
			// The flag is read first, and the double is read only when the flag is nonzero. After
			// that the six strings are read in their written order, from currency to type.
			val amount = if (parcel.readInt() != 0) parcel.readDouble() else null
			return BalanceHistoryItem(
				amount = amount,
				currency = parcel.readString(),
				date = parcel.readString(),
				description = parcel.readString(),
				id = parcel.readString(),
				status = parcel.readString(),
				type = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<BalanceHistoryItem?> {
			return arrayOfNulls(size)
		}
	}
}
