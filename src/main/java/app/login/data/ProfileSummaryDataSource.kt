package app.login.data

import com.google.gson.Gson
import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.marketingconsent.MarketingConsentStatusRequest
import com.quabevel.android.model.twofa.ChangeTwoFaStatusRequest
import com.quabevel.android.model.twofa.GeneratedTwoFaResponse
import com.quabevel.android.model.updatepassword.UpdatePasswordRequest
import com.quabevel.android.model.updateprofile.UpdateProfileRequest
import com.quabevel.android.ui.login.data.ProfileService
import com.quabevel.android.util.SharedPrefsHelper
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import retrofit2.Retrofit
import rx.schedulers.Schedulers
import u.e_2
import u.m.c.a_2

class ProfileSummaryDataSource(
        retrofit: Retrofit,
        private val prefs: SharedPrefsHelper,
        private val gson: Gson
) {
    private val service: ProfileService = retrofit.create(ProfileService::class.java)

    fun saveProfileSummary(summary: ProfileSummary?) {
        val summaryJson = gson.toJson(summary)
        // Must use the same key getCachedProfileSummary reads. Gson writes a null summary as the
        // string "null", not as an empty string.
        prefs.putString("SP_PROFILE_SUMMARY", summaryJson)
    }

    fun changeTwoFaStatus(
            request: ChangeTwoFaStatusRequest
    ): e_2<BaseResponse<Boolean>> {
        return service.change2FaStatus(request)
                .I(Schedulers.io())
                .u(a_2.b())
    }

    fun generateTwoFa(): e_2<BaseResponse<GeneratedTwoFaResponse>> {
        return service.generate2Fa()
                .I(Schedulers.io())
                .u(a_2.b())
    }

    fun getCachedProfileSummary(): ProfileSummary? {
        // The empty default means nothing was ever saved. A stored "null" is not empty, so it
        // reaches Gson and comes back as null.
        val cachedProfileSummaryJson = prefs.getString("SP_PROFILE_SUMMARY", "")
        return if (cachedProfileSummaryJson == "") {
            null
        } else {
            gson.fromJson(cachedProfileSummaryJson, ProfileSummary::class.java)
        }
    }

    fun fetchProfileSummary(): e_2<BaseResponse<ProfileSummary>> {
        return service.getProfileSummary()
                .I(Schedulers.io())
                .u(a_2.b())
    }

    /**
     * The user id comes from the cached summary; with no cached summary it is passed as null.
     */
    private fun updateIntercomUser(consentStatus: String?) {
        val userAttributes = UserAttributes.Builder()
            .withCustomAttribute("Marketing-Consent", consentStatus)
            .withUserId(getCachedProfileSummary()?.id).build()

        Intercom.client().updateUser(userAttributes)
    }

    /**
     * Also sends the enum name to Intercom as Marketing-Consent, e.g. ACCEPTED for
     * MarketingConsentStatus.ACCEPTED.
     */
    fun updateMarketingConsent(request: MarketingConsentStatusRequest): e_2<BaseResponse<Boolean>> {
        return service.updateMarketingConsentStatus(request)
                .I(Schedulers.io())
                .h { updateIntercomUser(request.status.name) }
                .u(a_2.b())
    }

    fun updatePassword(request: UpdatePasswordRequest): e_2<BaseResponse<Boolean>> {
        return service.updatePassword(request)
                .I(Schedulers.io())
                .u(a_2.b())
    }

    fun updateProfile(request: UpdateProfileRequest): e_2<BaseResponse<Boolean>> {
        return service.updateProfile(request)
                .I(Schedulers.io())
                .u(a_2.b())
    }

}
