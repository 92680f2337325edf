/*
 * Declares one Retrofit POST that sends a KycSanctionRequest as its body and returns an rx
 * Observable of BaseResponse with an untyped payload.
 */
package com.quabevel.android.ui.settings.data.kyc.kycstepfour;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.verifyidentity.request.KycSanctionRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface VerifyIdentityStepFourRestInterface {
    @POST("user/create-kyc-sanction-request")
    Observable<BaseResponse<Object>> kycSanction(@Body KycSanctionRequest request);
}
