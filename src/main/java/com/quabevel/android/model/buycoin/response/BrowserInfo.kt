/*
 * Holds screen size, language and time-zone strings mapped from JSON. colorDepth and javaEnabled
 * take defaults when the Kotlin constructor omits them. All six fields are flattened into a Parcel
 * in a fixed order.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrowserInfo(


    @SerializedName("colorDepth")
    val colorDepth: String = "16",


    @SerializedName("javaEnabled")
    val javaEnabled: Boolean = true,


    @SerializedName("language")
    val language: String,


    @SerializedName("screenHeight")
    val screenHeight: String,

    @SerializedName("screenTZ")
    val screenTZ: String,

    @SerializedName("screenWidth")
    val screenWidth: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorDepth)
        // The boolean is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(if (javaEnabled) 1 else 0)
        parcel.writeString(language)
        parcel.writeString(screenHeight)
        parcel.writeString(screenTZ)
        parcel.writeString(screenWidth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrowserInfo> {
        override fun createFromParcel(parcel: Parcel): BrowserInfo {
            // Reads happen in exactly the write order. The non-null assertions hold because each
            // string was written from a non-null property.
            return BrowserInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BrowserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
