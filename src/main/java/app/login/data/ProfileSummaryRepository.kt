/*
 * Forwards every call to ProfileSummaryDataSource; only fetchProfileSummary adds behaviour, saving
 * each fetched summary to the preference cache so getCachedProfileSummary reflects the latest
 * emitted fetch.
 */
package app.login.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.marketingconsent.MarketingConsentStatusRequest
import com.quabevel.android.model.twofa.ChangeTwoFaStatusRequest
import com.quabevel.android.model.twofa.GeneratedTwoFaResponse
import com.quabevel.android.model.updatepassword.UpdatePasswordRequest
import com.quabevel.android.model.updateprofile.UpdateProfileRequest
import rx.Observable

class ProfileSummaryRepository(
        private val dataSource: ProfileSummaryDataSource
) {

    fun saveProfileSummary(summary: ProfileSummary?) {
        dataSource.saveProfileSummary(summary)
    }

    fun changeTwoFaStatus(request: ChangeTwoFaStatusRequest): Observable<BaseResponse<Boolean>> {
        return dataSource.changeTwoFaStatus(request)
    }

    fun generateTwoFa(): Observable<BaseResponse<GeneratedTwoFaResponse>> {
        return dataSource.generateTwoFa()
    }

    /**
     * Reads only the local preference cache; call fetchProfileSummary to refresh it from the
     * server.
     */
    fun getCachedProfileSummary(): ProfileSummary? {
        return dataSource.getCachedProfileSummary()
    }

    fun fetchProfileSummary(): Observable<BaseResponse<ProfileSummary>> {
        // doOnNext runs on the main thread, after the data source's observeOn, and saves before
        // the subscriber's onNext sees the response. A response whose data is null overwrites any
        // earlier cached summary with null, so the cache then reads back as empty.
        return dataSource.fetchProfileSummary()
            .doOnNext { profileSummaryBaseResponse ->
                dataSource.saveProfileSummary(profileSummaryBaseResponse.data)
            }
    }

    fun updateMarketingConsent(request: MarketingConsentStatusRequest): Observable<BaseResponse<Boolean>> {
        return dataSource.updateMarketingConsent(request)
    }

    fun updatePassword(request: UpdatePasswordRequest): Observable<BaseResponse<Boolean>> {
        return dataSource.updatePassword(request)
    }

    fun updateProfile(request: UpdateProfileRequest): Observable<BaseResponse<Boolean>> {
        return dataSource.updateProfile(request)
    }

}
