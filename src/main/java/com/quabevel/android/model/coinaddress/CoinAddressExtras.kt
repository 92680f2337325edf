/*
 * Parcelable pair of a coin code and its list of MyCoinAddressItem entries, so they can be passed
 * between Android components. The parcel holds the code, then the list size, then each item in
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.quabevel.android.model.coinaddress

import android.os.Parcel
import android.os.Parcelable

data class CoinAddressExtras(
		val coinCode: String,
		val walletAddress: List<MyCoinAddressItem>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ArrayList<MyCoinAddressItem>().apply {
                // Reads the count written by writeToParcel, then rebuilds that many items through
                // the item's own creator; a count of 0 gives an empty list.
                repeat(parcel.readInt()) { add(MyCoinAddressItem.CREATOR.createFromParcel(parcel)) }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coinCode)
        // The size has to come before the items so the reader knows how many to read.
        parcel.writeInt(walletAddress.size)
        for (item in walletAddress) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinAddressExtras> {
        override fun createFromParcel(parcel: Parcel): CoinAddressExtras {
            return CoinAddressExtras(parcel)
        }

        override fun newArray(size: Int): Array<CoinAddressExtras?> {
            return arrayOfNulls(size)
        }
    }
}
