/*
 * Holds one fee description and moves it between Android components as a Parcelable; Gson fills it
 * from the JSON keys named in the annotations. writeToParcel flattens the eight fields into a
 * Parcel, and CREATOR rebuilds them by reading in the same order, so the two must change together.
 * Each nullable Double is preceded by an int presence flag, while nullable Strings go straight
 * through writeString.
 */
package com.quabevel.android.model.balances.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeeResponse(
        @SerializedName("feeAmount")
        val feeAmount: Double?,
        @SerializedName("feeCurrency")
        val feeCurrency: String?,
        @SerializedName("feeRate")
        val feeRate: Double?,
        @SerializedName("feeType")
        val feeType: String?,
        @SerializedName("maxLimit")
        val maxLimit: Double?,
        @SerializedName("maxLimitCurrency")
        val maxLimitCurrency: String?,
        @SerializedName("minLimit")
        val minLimit: Double?,
        @SerializedName("minLimitCurrency")
        val minLimitCurrency: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A Double has no null form in a Parcel, so 0 marks it absent and 1 comes before the
        // value. For example, a feeAmount of 2.5 writes 1 then 2.5, a null writes only 0, and
        // createFromParcel skips readDouble when it reads 0.
        if (feeAmount == null) writeInt(0) else {
            writeInt(1)
            writeDouble(feeAmount)
        }
        writeString(feeCurrency);
        if (feeRate == null) writeInt(0) else {
            writeInt(1)
            writeDouble(feeRate)
        }
        writeString(feeType)
        if (maxLimit == null) writeInt(0) else {
            writeInt(1)
            writeDouble(maxLimit)
        }
        writeString(maxLimitCurrency)
        if (minLimit == null) writeInt(0) else {
            writeInt(1)
            writeDouble(minLimit)
        }
        writeString(minLimitCurrency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeResponse> = object : Parcelable.Creator<FeeResponse> {
            override fun createFromParcel(source: Parcel): FeeResponse = source.run {
                FeeResponse(
                        if (readInt() == 0) null else readDouble(), readString(),
                        if (readInt() == 0) null else readDouble(), readString(),
                        if (readInt() == 0) null else readDouble(), readString(),
                        if (readInt() == 0) null else readDouble(), readString()
                )
            }

            override fun newArray(size: Int): Array<FeeResponse?> = arrayOfNulls(size)
        }
    }
}
