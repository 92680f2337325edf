/*
 * Describes a cryptocurrency entry that is parsed with Gson and passed between Android components
 * as a Parcelable. writeToParcel and CREATOR must handle the fields in the same order: id, name,
 * code, hasDTag, hasMemo, viewOrder.
 */
package com.quabevel.android.model.init

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Cryptocurrency(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("hasDTag") val hasDTag: Boolean?,
    @SerializedName("hasMemo") val hasMemo: Boolean?,
    @SerializedName("viewOrder") var viewOrder: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Cryptocurrency> {
        override fun createFromParcel(parcel: Parcel): Cryptocurrency {
            return Cryptocurrency(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                when {
                    // The first int is a presence marker, and the value int is read only when that
                    // marker is nonzero. A null flag therefore uses a single int, which matches
                    // writeToParcel.
                    parcel.readInt() != 0 -> parcel.readInt() != 0
                    else -> null
                },
                when {
                    parcel.readInt() != 0 -> parcel.readInt() != 0
                    else -> null
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Cryptocurrency?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
        // A set flag writes 1 and then its value, so false gives 1, 0, while null writes a lone 0.
        hasDTag?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        hasMemo?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(viewOrder)
    }
}
