/*
 * Gives presentation code a single entry point to the identity-verification calls of
 * VerifyIdentityRemoteDataSource, which it receives through its constructor and holds as its only
 * state.
 */
package app.verifyidentity.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.verifyidentity.request.SelfieDetails
import com.quabevel.android.model.verifyidentity.request.VerificationRequest
import com.quabevel.android.model.verifyidentity.response.KycApplicationResponse
import rx.Observable

/**
 * Forwards each call unchanged; all three deliver on the main thread.
 */
class VerifyIdentityRepository(private val remoteDataSource: VerifyIdentityRemoteDataSource) {


    /**
     * Only this call returns a KycApplicationResponse; the two narrower variants below return just
     * a Boolean.
     */
    fun verifyStart(request: VerificationRequest):
            Observable<BaseResponse<KycApplicationResponse>> {
        return remoteDataSource.verifyStart(request)
    }

    fun verifyStartOnlyKyc(request: VerificationRequest):
            Observable<BaseResponse<Boolean>> {
        return remoteDataSource.verifyStartOnlyKyc(request)
    }

    fun verifyStartOnlySelfie(request: SelfieDetails):
            Observable<BaseResponse<Boolean>> {
        return remoteDataSource.verifyStartOnlySelfie(request)
    }

}
