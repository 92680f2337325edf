package com.quabevel.android.ui.splash.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.init.AppVersionResponse
import com.quabevel.android.model.init.Cryptocurrency
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import rx.Observable

interface AppInitRestInterface {

    @GET("content/app-version")
    fun getAppVersion(@Query("appVersion") appVersion : String) : Observable<BaseResponse<AppVersionResponse>>

    /**
     * Same endpoint as getClientTokenCall. This one is wrapped in an Observable, while the other returns a
     * plain Retrofit Call.
     */
    @GET("order/token")
    fun getClientToken() : Observable<BaseResponse<String>>

    @GET("order/token")
    fun getClientTokenCall() : Call<BaseResponse<String>>

    @GET("v1/content/cryptocurrencies")
    fun getAllCryptocurrencies() : Observable<BaseResponse<List<Cryptocurrency>>>

    /**
     * The caller supplies the URL, and the body is read without the BaseResponse wrapper that
     * getAppVersion uses.
     */
    @GET
    fun getAppVersionWithUrl(@Url url : String) : Observable<AppVersionResponse>

}
