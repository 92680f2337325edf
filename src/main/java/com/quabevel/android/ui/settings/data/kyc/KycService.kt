/*
 * Declares three POST endpoints that start identity verification. The full start returns a
 * KycApplicationResponse inside BaseResponse, while the KYC-only and selfie-only variants return
 * only a Boolean.
 */
package com.quabevel.android.ui.settings.data.kyc

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.verifyidentity.request.SelfieDetails
import com.quabevel.android.model.verifyidentity.request.VerificationRequest
import com.quabevel.android.model.verifyidentity.response.KycApplicationResponse
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface KycService {

    @POST("verify/start")
    fun verifyStart(@Body request : VerificationRequest) : Observable<BaseResponse<KycApplicationResponse>>

    @POST("verify/startOnlyKyc")
    fun verifyStartOnlyKyc(@Body request : VerificationRequest) : Observable<BaseResponse<Boolean>>

    /**
     * Takes SelfieDetails as its body rather than a VerificationRequest.
     */
    @POST("verify/startOnlySelfie")
    fun verifyStartOnlySelfie(@Body selfieDetails: SelfieDetails) : Observable<BaseResponse<Boolean>>

}
