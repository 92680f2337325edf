/*
 * Gson body for submitting a card payment, with every field optional and mutable.
 */
package com.quabevel.android.model.buycoin.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.quabevel.android.model.buycoin.response.BrowserInfo
import com.quabevel.android.model.buycoin.response.CardDetail
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so CardDetail and BrowserInfo must be types it can
 * write.
 */
@Parcelize
data class SubmitPaymentRequest(
    @SerializedName("creditCard") var card: CardDetail? = null,
    @SerializedName("browserInfo") var browserInfo: BrowserInfo? = null,
    @SerializedName("fingerprint") var fingerprint: String? = null,
    @SerializedName("sessionId") var session_id: String? = null,
    @SerializedName("profilingReference") var profilingReference: String? = null,
    @SerializedName("attemptReference") var attemptReference: String? = null
) : Parcelable
