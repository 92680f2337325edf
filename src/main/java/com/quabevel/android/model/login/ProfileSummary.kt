package com.quabevel.android.model.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quabevel.android.model.marketingconsent.MarketingConsentStatus
import kotlinx.android.parcel.Parcelize

/**
 * The signed-in user's profile (user/self), cached as JSON by UserPrefUtil and passed between screens.
 */
@Parcelize
data class ProfileSummary(
    @SerializedName("id") val id: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("birthDate") val birthDate: String? = null,
    @SerializedName("phoneCode") val phoneCode: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("address2") val address2: String? = null,
    @SerializedName("postCode") val postCode: String? = null,
    @SerializedName("isVerified") val isVerified: Boolean = false,
    @SerializedName("isVerificationProcessing") val isVerificationProcessing: Boolean = false,
    @SerializedName("isKycApproved") val isKycApproved: Boolean = false,
    @SerializedName("isSelfieApproved") val isSelfieApproved: Boolean = false,
    @SerializedName("is2FaEnabled") val is2FaEnabled: Boolean = false,
    @SerializedName("sowStatus") val sowStatus: SowStatus? = null,
    @SerializedName("marketingConsentStatus") var marketingConsentStatus: MarketingConsentStatus? = null
) : Parcelable
