/*
 * Image payload for an identity check, serialized by Gson: each image string has a matching
 * extension field, plus identity and address option strings.
 */
package com.quabevel.android.model.verifyidentity.request

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers set only what they have; unless Gson is set to serialize
 * nulls, unset fields are left out of the JSON.
 */
data class KycSanctionRequest(
    @SerializedName("imageFront")
    val imageFront: String? = null,

    @SerializedName("imageExtensionFront")
    val imageExtensionFront: String? = null,

    @SerializedName("imageBack")
    val imageBack: String? = null,

    @SerializedName("imageExtensionBack")
    val imageExtensionBack: String? = null,

    @SerializedName("selfieImage")
    val selfieImage: String? = null,

    @SerializedName("selfieImageExtension")
    val selfieImageExtension: String? = null,

    @SerializedName("imageAddress")
    val imageAddress: String? = null,

    @SerializedName("imageExtensionAddress")
    val imageExtensionAddress: String? = null,

    @SerializedName("identityOption")
    val identityOption: String? = null,

    @SerializedName("addressOption")
    val addressOption: String? = null
)
