/*
 * Holds merchant settings that Gson fills from JSON by the SerializedName keys, and lets them pass
 * between Android components as a Parcel. writeToParcel writes the fields in constructor order,
 * and CREATOR.createFromParcel reads them back in that same order. The two methods must therefore
 * change together: adding, removing or reordering a field in one but not the other shifts every
 * later read.
 */
package com.quabevel.android.model.buycoin.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantDetail(
    @SerializedName("cardTypes") val cardTypes: List<String>?,
    @SerializedName("checkoutUrl") val checkoutUrl: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("commercialName") val commercialName: String?,
    @SerializedName("faqDisplay") val faqDisplay: Boolean?,
    @SerializedName("footerText") val footerText: String?,
    @SerializedName("gtmId") val gtmId: String?,
    @SerializedName("helpDeskUrl") val helpDeskUrl: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("metadata") val metadata: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("pageTitle") val pageTitle: String?,
    @SerializedName("purchaseUrl") val purchaseUrl: String?,
    @SerializedName("supportEmail") val supportEmail: String?,
    @SerializedName("website") val website: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as length -1, so createStringArrayList gives null back rather
        // than an empty list.
        parcel.writeStringList(cardTypes)
        parcel.writeString(checkoutUrl)
        // Nullable values are preceded by a presence flag
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(commercialName)
        if (faqDisplay != null) {
            parcel.writeInt(1)
            // A non-null Boolean takes two ints. For example, false writes 1 then 0, while null
            // writes a single 0.
            parcel.writeInt(if (faqDisplay) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(footerText)
        parcel.writeString(gtmId)
        parcel.writeString(helpDeskUrl)
        parcel.writeString(id)
        parcel.writeString(metadata)
        parcel.writeString(name)
        parcel.writeString(pageTitle)
        parcel.writeString(purchaseUrl)
        parcel.writeString(supportEmail)
        parcel.writeString(website)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<MerchantDetail> {
        override fun createFromParcel(parcel: Parcel): MerchantDetail {
            // Arguments follow the write order exactly. For code and faqDisplay, the flag int
            // decides whether a second int is read at all, so a flag of 0 leaves the next read on
            // commercialName or footerText.
            return MerchantDetail(
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MerchantDetail?> {
            return arrayOfNulls(size)
        }
    }
}
