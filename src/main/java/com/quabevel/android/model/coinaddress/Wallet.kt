/*
 * Parcelable address with an optional destination tag that Gson can read and Android components
 * can pass along.
 */
package com.quabevel.android.model.coinaddress

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Wallet(
    @SerializedName("address")
    val address: String,
    @SerializedName("destinationTag")
    val destinationTag: String? = null
) : Parcelable
