/*
 * Sends a transaction list request whose parameters come from the filter map built by
 * TransactionRepository. The call runs on the IO scheduler and the response is delivered on the
 * Android main thread.
 */
package app.transaction.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.transaction.response.TransactionsResponse
import com.quabevel.android.ui.transaction.data.TransactionRestInterface
import retrofit2.Retrofit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TransactionRemoteDataSource(retrofit: Retrofit) {

    private val transactionService: TransactionRestInterface = retrofit.create(TransactionRestInterface::class.java)

    fun getTransactions(filter: Map<String, String>): Observable<BaseResponse<TransactionsResponse>> {
        return transactionService.getTransactionList(filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
