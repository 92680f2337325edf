/*
 * Sends profile, two-factor, password and marketing-consent requests through a Retrofit
 * ProfileService, each on the io scheduler with results on the main thread, and caches the profile
 * summary as Gson JSON in shared preferences. saveProfileSummary and getCachedProfileSummary form
 * the cache pair; the cached summary also supplies the user id that updateIntercomUser sends after
 * a consent change, so that id is only present when a summary was saved earlier.
 */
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
import com.quabevel.android.util.pref.UserPrefUtil
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import retrofit2.Retrofit
import rx.schedulers.Schedulers
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class ProfileSummaryDataSource(
        retrofit: Retrofit,
        private val prefs: SharedPrefsHelper,
        private val gson: Gson
) {
    private val service: ProfileService = retrofit.create(ProfileService::class.java)

    fun saveProfileSummary(summary: ProfileSummary?) {
        // Gson turns a null summary into the text null, which getCachedProfileSummary later parses
        // back to null.
        val summaryJson = gson.toJson(summary)
        prefs.putString(UserPrefUtil.SP_PROFILE_SUMMARY, summaryJson)
    }

    fun changeTwoFaStatus(
            request: ChangeTwoFaStatusRequest
    ): Observable<BaseResponse<Boolean>> {
        return service.change2FaStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun generateTwoFa(): Observable<BaseResponse<GeneratedTwoFaResponse>> {
        return service.generate2Fa()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getCachedProfileSummary(): ProfileSummary? {
        // An absent key yields the empty default, and the method then returns null without
        // parsing.
        val cachedProfileSummaryJson = prefs.getString(UserPrefUtil.SP_PROFILE_SUMMARY, "")
        return if (cachedProfileSummaryJson == "") {
            null
        } else {
            gson.fromJson(cachedProfileSummaryJson, ProfileSummary::class.java)
        }
    }

    fun fetchProfileSummary(): Observable<BaseResponse<ProfileSummary>> {
        return service.getProfileSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the consent status to Intercom as a custom attribute, keyed to the id of the cached
     * profile summary; with no cached summary the id passed is null.
     */
    private fun updateIntercomUser(consentStatus: String?) {
        val userAttributes = UserAttributes.Builder()
            .withCustomAttribute("Marketing-Consent", consentStatus)
            .withUserId(getCachedProfileSummary()?.id).build()

        Intercom.client().updateUser(userAttributes)
    }

    fun updateMarketingConsent(request: MarketingConsentStatusRequest): Observable<BaseResponse<Boolean>> {
        // doOnCompleted sits before observeOn, so the Intercom update runs on the io thread and
        // only after the request completes; an error or an early unsubscribe skips it.
        return service.updateMarketingConsentStatus(request)
                .subscribeOn(Schedulers.io())
                .doOnCompleted { updateIntercomUser(request.status.name) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun updatePassword(request: UpdatePasswordRequest): Observable<BaseResponse<Boolean>> {
        return service.updatePassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateProfile(request: UpdateProfileRequest): Observable<BaseResponse<Boolean>> {
        return service.updateProfile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
