/*
 * Retrofit endpoints for signing in and requesting a password reset, each returning an RxJava 1
 * Observable of BaseResponse.
 */
package com.quabevel.android.ui.login.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.AuthenticationRequest
import com.quabevel.android.model.forgotpassword.ForgotPasswordRequest
import com.quabevel.android.model.login.LoginResponse
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface LoginRestInterface {

    @POST("user/login")
    fun login(@Body request: AuthenticationRequest): Observable<BaseResponse<LoginResponse>>

    /**
     * The payload is a Boolean inside the envelope, not a typed result.
     */
    @POST("user/forgotPassword")
    fun resetPassword(@Body request: ForgotPasswordRequest): Observable<BaseResponse<Boolean>>
}
