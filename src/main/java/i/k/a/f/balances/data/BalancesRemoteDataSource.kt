/*
 * Wraps the Retrofit-generated BalancesService so that balances, history, deposit,
 * withdraw-account, fee, create-withdraw and cancel-withdraw calls share the same threading. The
 * init block creates the service once per instance. Every method then forwards its arguments to
 * the matching service call and appends the same subscribeOn/observeOn pair. BalancesRepository is
 * the caller that sits on top, so presenters receive Observables whose threading is already fixed.
 */
package i.k.a.f.balances.data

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
import com.quabevel.android.ui.balances.data.BalancesService
import retrofit2.Retrofit
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Observable

class BalancesRemoteDataSource(retrofit: Retrofit) {
    /**
     * Has no initializer; it is assigned in the init block and never changes after that.
     */
    private val balancesService: BalancesService
    /**
     * subscribeOn puts the subscription, and so the service call, on the IO scheduler; observeOn
     * then delivers items, errors and completion on the main thread, so subscribers may update
     * views directly.
     */
    fun getBalances(): Observable<BaseResponse<BalancesResponse>> = balancesService.getBalances()
        .subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )

    /**
     * queryMap goes through as given; BalancesRepository builds it with only a page entry, while
     * the filter fields travel in request.
     */
    fun getBalanceHistory(
        queryMap: Map<String, String>,
        request: BalanceHistoryFilterRequest
    ): Observable<BaseResponse<BalanceHistoryResponse>> {
        return balancesService.getBalanceHistory(queryMap, request).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    fun getDepositInfo(currencyCode: String): Observable<BaseResponse<DepositInfoResponse>> {
        return balancesService.getDepositInfo(currencyCode).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    fun getWithdrawBankAccount(currencyCode: String): Observable<BaseResponse<WithdrawBankAccount>> {
        return balancesService.getWithdrawBankAccount(currencyCode).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    fun calculateFee(request: CalculateFeeRequest): Observable<BaseResponse<CalculateFeeResponse>> {
        return balancesService.calculateFee(request).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    fun createWithdraw(request: CreateWithdrawRequest): Observable<BaseResponse<CreateWithdrawResponse>> {
        return balancesService.createWithdraw(request).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Wraps the bare id in a CancelWithdrawRequest, so callers never build that request object
     * themselves.
     */
    fun cancelWithdraw(id: String): Observable<BaseResponse<Boolean>> {
        return balancesService.cancelWithdraw(CancelWithdrawRequest(id)).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Runs during construction, so the service exists before any method of this instance can be
     * called.
     */
    init {
        balancesService = retrofit.create(BalancesService::class.java)
    }
}
