/*
 * Declares the Retrofit endpoints for card and identity confirmation: listing the user's cards,
 * fetching a profile summary, and posting either an identity request or a new card. Each call
 * returns an rx Observable of BaseResponse. The two POST calls that carry a body expect an untyped
 * Object payload, so callers can only inspect the wrapper.
 */
package com.quabevel.android.ui.settings.data.confirmation;

import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.confirmation.UserCard;
import com.quabevel.android.model.confirmation.request.CreateNewCardRequest;
import com.quabevel.android.model.confirmation.request.IdentityConfirmationRequest;
import com.quabevel.android.model.login.ProfileSummary;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface ConfirmationRestInterface {
    @GET("user/card/all")
    Observable<BaseResponse<List<UserCard>>> getUserCards();

    /**
     * This POST sends no body, unlike the two requests below.
     */
    @POST("user/getprofilesummary")
    Observable<BaseResponse<ProfileSummary>> getProfileSummary();

    @POST("user/createkycrequest")
    Observable<BaseResponse<Object>> createIndentityRequest(@Body IdentityConfirmationRequest request);

    @POST("user/createnewcard")
    Observable<BaseResponse<Object>> createNewCard(@Body CreateNewCardRequest request);
}
