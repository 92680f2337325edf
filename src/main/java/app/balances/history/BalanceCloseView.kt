/*
 * View contract for closing a balance, adding a success callback to BaseView.
 */
package app.balances.history

import com.quabevel.android.base.presenter.BaseView

interface BalanceCloseView : BaseView {
    fun onCloseSuccess()
}
