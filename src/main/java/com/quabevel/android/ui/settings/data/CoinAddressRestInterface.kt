/*
 * Declares the Retrofit endpoints for the user's own wallet addresses: listing, fetching one,
 * filtering by coin, creating, updating, deleting and marking a default. Each call returns an
 * RxJava 1 Observable wrapping a BaseResponse, so no request is sent until something subscribes.
 */
package com.quabevel.android.ui.settings.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.coinaddress.CreateCoinAddressRequest
import com.quabevel.android.model.coinaddress.DefaultCoinAddressRequest
import com.quabevel.android.model.coinaddress.MyCoinAddressItem
import com.quabevel.android.model.coinaddress.UpdateCoinAddressRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import rx.Observable

interface CoinAddressRestInterface {

    @GET("walletAddress/getOwn")
    fun getAllOwnAddresses() : Observable<BaseResponse<List<MyCoinAddressItem>>>

    /**
     * Retrofit URL-encodes walletId into the path, so id 42 requests walletAddress/get/42. This
     * returns a single item, unlike the list endpoints around it.
     */
    @GET("walletAddress/get/{walletId}")
    fun getOwnByWalletId(@Path("walletId") walletId : String) : Observable<BaseResponse<MyCoinAddressItem>>

    @GET("walletAddress/getOwnByCryptoCurrency/{coinCode}")
    fun getOwnByCryptoCurrency(@Path("coinCode") coinCode : String) : Observable<BaseResponse<List<MyCoinAddressItem>>>

    /**
     * Create and update return a String payload, while delete and setDefault return a Boolean.
     */
    @POST("walletAddress/create")
    fun createWalletAddress(@Body request : CreateCoinAddressRequest) : Observable<BaseResponse<String>>

    @PUT("walletAddress/update")
    fun updateWalletAddress(@Body request : UpdateCoinAddressRequest) : Observable<BaseResponse<String>>

    @DELETE("walletAddress/delete/{walletId}")
    fun deleteWalletAddress(@Path("walletId") walletId : String) : Observable<BaseResponse<Boolean>>

    @PUT("walletAddress/setDefault")
    fun setDefaultAddress(@Body request : DefaultCoinAddressRequest) : Observable<BaseResponse<Boolean>>
}
