/*
 * Pages the balance history as the list scrolls, asking BalancesHistoryActivity for each later
 * page until its latest response is marked last.
 */
package com.quabevel.android.ui.balances

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WalletBaseBinding
import com.quabevel.android.model.balances.response.BalanceItem
import com.quabevel.android.util.extension.orFalse
import com.quabevel.android.util.recyclerview.EndlessRecyclerViewScrollListener

class HistoryScrollListener(
    binding: WalletBaseBinding,
    layoutManager: LinearLayoutManager,
    private val activity: BalancesHistoryActivity,
    balanceItem: BalanceItem
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // Page 0 is skipped because the activity requests it itself in onCreate and
        // onActivityResult.
        if (page != 0) {
            val lastPage = activity.historyResponse?.last.orFalse()
            if (lastPage.not()) {
                activity.requestPage(page)
            }
        }
    }
}
