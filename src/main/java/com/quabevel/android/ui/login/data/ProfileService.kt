package com.quabevel.android.ui.login.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.marketingconsent.MarketingConsentStatusRequest
import com.quabevel.android.model.twofa.ChangeTwoFaStatusRequest
import com.quabevel.android.model.twofa.GeneratedTwoFaResponse
import com.quabevel.android.model.updatepassword.UpdatePasswordRequest
import com.quabevel.android.model.updateprofile.UpdateProfileRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Observable

/**
 * A RESTful service interface used for user's profile process.
 *
 * ProfileService exposes the processes of getting and updating user's profile and its related operations.
 *
 */
interface ProfileService {
    @POST("user/changePassword")
    fun updatePassword(@Body request: UpdatePasswordRequest): Observable<BaseResponse<Boolean>>

    @GET("user/self")
    fun getProfileSummary(): Observable<BaseResponse<ProfileSummary>>

    @POST("user/updateDetail")
    fun updateProfile(@Body request: UpdateProfileRequest): Observable<BaseResponse<Boolean>>

    /**
     * This POST has no body and returns the generated 2FA data.
     */
    @POST("user/generate2Fa")
    fun generate2Fa(): Observable<BaseResponse<GeneratedTwoFaResponse>>

    @POST("user/change2FaStatus")
    fun change2FaStatus(@Body request: ChangeTwoFaStatusRequest): Observable<BaseResponse<Boolean>>

    /**
     * Like the other paths, this one is relative. Retrofit therefore resolves it against
     * the full base URL, keeping any path segment of it.
     */
    @POST("user/changeMarketingConsentStatus")
    fun updateMarketingConsentStatus(@Body request: MarketingConsentStatusRequest): Observable<BaseResponse<Boolean>>
}
