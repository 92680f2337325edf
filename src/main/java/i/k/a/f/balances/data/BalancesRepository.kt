/*
 * Sits between presenters and BalancesRemoteDataSource and exposes the same set of balances and
 * withdraw calls. All but the history call forward their arguments and return the data source's
 * Observable unchanged, so the IO and main-thread scheduling set there still applies. The history
 * call turns a page number into the query map that the data source expects.
 */
package i.k.a.f.balances.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.balances.request.BalanceHistoryFilterRequest
import com.quabevel.android.model.balances.request.CalculateFeeRequest
import com.quabevel.android.model.balances.request.CreateWithdrawRequest
import com.quabevel.android.model.balances.response.BalanceHistoryResponse
import com.quabevel.android.model.balances.response.BalancesResponse
import com.quabevel.android.model.balances.response.CalculateFeeResponse
import com.quabevel.android.model.balances.response.CreateWithdrawResponse
import com.quabevel.android.model.balances.response.DepositInfoResponse
import com.quabevel.android.model.balances.response.WithdrawBankAccount
import rx.Observable

class BalancesRepository(private val balancesRemoteDataSource: BalancesRemoteDataSource) {

    fun getBalances(): Observable<BaseResponse<BalancesResponse>> = balancesRemoteDataSource.getBalances()
    fun getBalanceHistory(
        page: Int,
        request: BalanceHistoryFilterRequest
    ): Observable<BaseResponse<BalanceHistoryResponse>> {
        // A linked map keeps insertion order. For page 3 the map holds only "page" -> "3". Filter
        // fields are not added here; they stay in request.
        val filterMap = linkedMapOf<String, String>().apply {
            put("page", "$page")
        }
        return balancesRemoteDataSource.getBalanceHistory(filterMap, request)
    }

    fun getDepositInfo(currencyCode: String): Observable<BaseResponse<DepositInfoResponse>> {
        return balancesRemoteDataSource.getDepositInfo(currencyCode)
    }
    fun getWithdrawBankAccount(currencyCode: String): Observable<BaseResponse<WithdrawBankAccount>> {
        return balancesRemoteDataSource.getWithdrawBankAccount(currencyCode)
    }


    fun calculateFee(request: CalculateFeeRequest): Observable<BaseResponse<CalculateFeeResponse>> {
        return balancesRemoteDataSource.calculateFee(request)
    }

    fun createWithdraw(request: CreateWithdrawRequest): Observable<BaseResponse<CreateWithdrawResponse>> {
        return balancesRemoteDataSource.createWithdraw(request)
    }

    /**
     * Takes only the id; the data source wraps it in the request object.
     */
    fun cancelWithdraw(id: String): Observable<BaseResponse<Boolean>> {
        return balancesRemoteDataSource.cancelWithdraw(id)
    }

}
