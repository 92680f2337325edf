/*
 * Declares the Retrofit endpoints for referrals: a GET for the summary, and a POST for the list
 * that returns a BonusResponse.
 */
package com.quabevel.android.ui.settings.data.reference;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.references.BonusResponse;
import com.quabevel.android.model.references.ReferenceSummaryModel;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ReferenceRestInterface {

    @GET("user/referrer/summary")
    Observable<BaseResponse<ReferenceSummaryModel>> referenceSummary();

    /**
     * The map is sent as the request body, so its keys must match what the server expects. The
     * path keeps its trailing slash.
     */
    @POST("user/referrer/list/")
    Observable<BaseResponse<BonusResponse>> referenceList(@Body HashMap<String, Object> params);
}
