/*
 * Turns the three KycService calls into Observables that make the request on the io scheduler and
 * deliver the BaseResponse on the Android main thread. VerifyIdentityRepository forwards to them
 * unchanged.
 */
package app.verifyidentity.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.verifyidentity.request.SelfieDetails
import com.quabevel.android.model.verifyidentity.request.VerificationRequest
import com.quabevel.android.model.verifyidentity.response.KycApplicationResponse
import com.quabevel.android.ui.settings.data.kyc.KycService
import retrofit2.Retrofit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VerifyIdentityRemoteDataSource(retrofit: Retrofit) {
    /**
     * Retrofit builds this once per instance, and all three methods share it.
     */
    private val kycService: KycService = retrofit.create(KycService::class.java)


    fun verifyStart(request: VerificationRequest):
            Observable<BaseResponse<KycApplicationResponse>> {
        return kycService.verifyStart(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun verifyStartOnlyKyc(request: VerificationRequest):
            Observable<BaseResponse<Boolean>> {
        return kycService.verifyStartOnlyKyc(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other two methods, this one takes SelfieDetails rather than a
     * VerificationRequest. Like verifyStartOnlyKyc, it answers with a Boolean payload.
     */
    fun verifyStartOnlySelfie(request: SelfieDetails):
            Observable<BaseResponse<Boolean>> {
        return kycService.verifyStartOnlySelfie(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
