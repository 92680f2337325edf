/*
 * Adds to BaseView the one callback through which BalancesPresenter delivers loaded balance items.
 */
package i.k.a.f.balances.ui

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.balances.response.BalanceItem

interface BalancesView : BaseView {

    fun showBalances(balances: List<BalanceItem>)
}
