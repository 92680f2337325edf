/*
 * Callbacks used by CreateWithdrawPresenter: one for the created withdraw response and one after
 * verify2fa succeeds.
 */
package i.k.a.f.balances.ui

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.balances.response.CreateWithdrawResponse

interface CreateWithdrawView : BaseView {
    fun showWithdrawResult(response: CreateWithdrawResponse)
    fun showCodeAccepted()
}
