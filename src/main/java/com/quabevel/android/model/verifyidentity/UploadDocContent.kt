package com.quabevel.android.model.verifyidentity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Document upload URI and Type that selected by user
 *
 * @property documentUri, URI of the document
 * @property type, Document type as URI
 * @property filePath, Document path to display on screen
 */
data class UploadDocContent(
    val documentUri: Uri,
    val type: UploadUriType,
    val filePath: String
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; each !! throws if the value read is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UploadDocContent::class.java.classLoader)!!,
        UploadUriType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(documentUri, flags)
        // Stored by name and restored with valueOf, so an unknown name throws on read.
        parcel.writeString(type.name)
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadDocContent> {
        override fun createFromParcel(parcel: Parcel): UploadDocContent {
            return UploadDocContent(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocContent?> {
            return arrayOfNulls(size)
        }
    }
}
