/*
 * Retrofit endpoint for account sign-up, returning an RxJava 1 Observable of BaseResponse.
 */
package com.quabevel.android.ui.register.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.AuthenticationRequest
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface RegisterRestInterface {

    /**
     * The payload comes back as untyped Any.
     */
    @POST("user/signup")
    fun register(@Body request: AuthenticationRequest?): Observable<BaseResponse<Any>>
}
