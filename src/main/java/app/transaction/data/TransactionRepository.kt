/*
 * Builds the request filter for one page of transactions and hands it to the remote data source.
 */
package app.transaction.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.transaction.TransactionStatus
import com.quabevel.android.model.transaction.response.TransactionsResponse
import rx.Observable

class TransactionRepository(private val remoteDataSource: TransactionRemoteDataSource) {

    fun getTransactions(page: Int, status: TransactionStatus): Observable<BaseResponse<TransactionsResponse>> {
        val filter = mutableMapOf<String, String>()
        filter["page"] = page.toString()
        // ALL adds no status key. For example, page 2 with ALL sends only page=2, while any other
        // status also adds its enum name under status.
        if (status != TransactionStatus.ALL) {
            filter["status"] = status.name
        }
        return remoteDataSource.getTransactions(filter)
    }
}
