package com.quabevel.android.ui.splash.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.init.AppVersionResponse
import com.quabevel.android.model.init.Cryptocurrency
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import u.e_2

interface AppInitRestInterface {

    @GET("content/app-version")
    fun getAppVersion(@Query("appVersion") appVersion : String) : e_2<BaseResponse<AppVersionResponse>>

    /**
     * Same endpoint as getClientTokenCall. This one is wrapped in e_2, while the other returns a
     * plain Retrofit Call.
     */
    @GET("order/token")
    fun getClientToken() : e_2<BaseResponse<String>>

    @GET("order/token")
    fun getClientTokenCall() : Call<BaseResponse<String>>

    @GET("v1/content/cryptocurrencies")
    fun getAllCryptocurrencies() : e_2<BaseResponse<MutableList<Cryptocurrency>>>

    /**
     * The caller supplies the URL, and the body is read without the BaseResponse wrapper that
     * getAppVersion uses.
     */
    @GET
    fun getAppVersionWithUrl(@Url url : String) : e_2<AppVersionResponse>

}
