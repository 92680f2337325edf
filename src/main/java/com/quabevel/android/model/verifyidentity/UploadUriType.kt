/*
 * Tags an uploaded document as an image or a PDF, parcelling each constant as its name string.
 */
package com.quabevel.android.model.verifyidentity

import android.os.Parcel
import android.os.Parcelable

/**
 * Upload document type
 * IMAGE or PDF
 */
enum class UploadUriType : Parcelable {
    IMAGE, PDF;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadUriType> {
        override fun createFromParcel(parcel: Parcel): UploadUriType {
            // Reads the name writeToParcel stored; valueOf throws for an unknown name, and !!
            // throws on null.
            return UploadUriType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UploadUriType?> {
            return arrayOfNulls(size)
        }
    }
}
