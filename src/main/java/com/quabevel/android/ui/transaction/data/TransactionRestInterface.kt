/*
 * Declares the Retrofit endpoint for the user's own transactions as an RxJava Observable. The page
 * size is fixed at 10, and other query parameters come from the map.
 */
package com.quabevel.android.ui.transaction.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.transaction.response.TransactionsResponse
import rx.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TransactionRestInterface {

    @GET("transaction/getOwnTransactions?size=10")
    fun getTransactionList(@QueryMap queries: Map<String, String>): Observable<BaseResponse<TransactionsResponse>>
}
