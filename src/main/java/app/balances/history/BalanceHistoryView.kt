/*
 * Callbacks through which the history presenter shows deposit info, an empty state, or one page of
 * history tagged with its page index.
 */
package app.balances.history

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.balances.response.BalanceHistoryResponse
import com.quabevel.android.model.balances.response.DepositInfoResponse

interface BalanceHistoryView : BaseView {
    fun showDepositInfo(depositInfo: DepositInfoResponse)
    fun showEmptyHistory()
    fun showBalanceHistory(balanceHistoryResponse: BalanceHistoryResponse, page: Int)
}
