/*
 * Declares the Retrofit endpoints for fiat balances, deposits, balance history and withdrawals.
 * Each call returns an RxJava Observable of a BaseResponse that wraps the typed payload. GET calls
 * carry their input in the URL, and POST calls send a request object as the body.
 */
package com.quabevel.android.ui.balances.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.balances.request.BalanceHistoryFilterRequest
import com.quabevel.android.model.balances.request.CalculateFeeRequest
import com.quabevel.android.model.balances.request.CancelWithdrawRequest
import com.quabevel.android.model.balances.request.CreateWithdrawRequest
import com.quabevel.android.model.balances.response.BalanceHistoryResponse
import com.quabevel.android.model.balances.response.BalancesResponse
import com.quabevel.android.model.balances.response.CalculateFeeResponse
import com.quabevel.android.model.balances.response.CreateWithdrawResponse
import com.quabevel.android.model.balances.response.DepositInfoResponse
import com.quabevel.android.model.balances.response.WithdrawBankAccount
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import rx.Observable

interface BalancesService {


    /**
     * Retrofit substitutes currencyCode for the {currencyCode} segment of the path; the deposit
     * info call below works the same way.
     */
    @GET("fiat/withdraw/account/{currencyCode}")
    fun getWithdrawBankAccount(@Path("currencyCode") currencyCode: String): Observable<BaseResponse<WithdrawBankAccount>>

    @GET("fiat/deposit/info/{currencyCode}")
    fun getDepositInfo(@Path("currencyCode") currencyCode: String): Observable<BaseResponse<DepositInfoResponse>>

    @GET("fiat/transaction/totalBalance")
    fun getBalances(): Observable<BaseResponse<BalancesResponse>>

    /**
     * The page size is fixed at 10 by the URL's own query string. Each entry of params is appended
     * as a further query parameter, and the filter object travels in the body.
     */
    @POST("fiat/transaction/balanceHistory?size=10")
    fun getBalanceHistory(@QueryMap params: Map<String, String>, @Body balanceHistoryFilterRequest: BalanceHistoryFilterRequest): Observable<BaseResponse<BalanceHistoryResponse>>

    @POST("fiat/withdraw/calculateFee")
    fun calculateFee(@Body calculateFeeRequest: CalculateFeeRequest): Observable<BaseResponse<CalculateFeeResponse>>

    @POST("fiat/withdraw/create")
    fun createWithdraw(@Body createWithdrawRequest: CreateWithdrawRequest): Observable<BaseResponse<CreateWithdrawResponse>>

    /**
     * The payload is a bare Boolean rather than a response model.
     */
    @POST("fiat/withdraw/cancel")
    fun cancelWithdraw(@Body calcellWithdrawRequest: CancelWithdrawRequest): Observable<BaseResponse<Boolean>>


}
