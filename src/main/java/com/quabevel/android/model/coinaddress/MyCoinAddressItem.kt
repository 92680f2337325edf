/*
 * Coin address entry that Gson fills from JSON and that Android can write to a Parcel. The parcel
 * stores no field names, only values in declaration order, so writeToParcel and the Parcel
 * constructor must keep the same order. Adding or moving a property means changing both.
 * forceToSwipe has no SerializedName and is a var, so it can be changed after the item is built.
 */
package com.quabevel.android.model.coinaddress

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyCoinAddressItem(

		@SerializedName("id")
		val id: String?,
		@SerializedName("name")
		val name: String?,
		@SerializedName("isNew")
		val isNew: Boolean?,
		@SerializedName("cryptoCurrency")
		val cryptoCurrencyCode: String?,
		@SerializedName("walletAddress")
		val walletAddress: String?,
		@SerializedName("destinationTag")
		val destinationTag: String?,
		@SerializedName("isDefault")
		val isDefault: Boolean?,
		var forceToSwipe: Boolean?
) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

    /**
     * Strings are written directly, since writeString accepts null. Each nullable Boolean becomes
     * 0 when null, or 1 followed by its value. For example, isDefault = false writes 1 then 0, and
     * a null isNew writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        isNew.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(cryptoCurrencyCode)
        parcel.writeString(walletAddress)
        parcel.writeString(destinationTag)
        isDefault.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // forceToSwipe is written last, to match the last read in the Parcel constructor.
        forceToSwipe.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CoinAddressExtras uses this creator to rebuild each entry of its list.
     */
    companion object CREATOR : Parcelable.Creator<MyCoinAddressItem> {
        override fun createFromParcel(parcel: Parcel): MyCoinAddressItem {
            return MyCoinAddressItem(parcel)
        }

        override fun newArray(size: Int): Array<MyCoinAddressItem?> {
            return arrayOfNulls(size)
        }
    }


}
