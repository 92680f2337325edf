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

import u.e_2;

/**
 * Retrofit endpoints for user cards, the profile summary and identity requests. Paths have no
 * leading slash, so each resolves under the base URL's path.
 */
public interface ConfirmationRestInterface {
    @GET("user/card/all")
    e_2<BaseResponse<List<UserCard>>> getUserCards();

    @POST("user/getprofilesummary")
    e_2<BaseResponse<ProfileSummary>> getProfileSummary();

    @POST("user/createkycrequest")
    e_2<BaseResponse<Object>> createIndentityRequest(@Body IdentityConfirmationRequest request);

    @POST("user/createnewcard")
    e_2<BaseResponse<Object>> createNewCard(@Body CreateNewCardRequest request);
}
