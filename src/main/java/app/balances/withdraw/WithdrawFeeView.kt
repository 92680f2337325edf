/*
 * Callbacks for showing, hiding and reporting the result or error of a fee calculation.
 */
package app.balances.withdraw

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.balances.response.CalculateFeeResponse

interface WithdrawFeeView : BaseView {
    fun hideFeeLoading()
    fun showFeeLoading()
    fun showFeeError(message: String)
    fun showFee(response: CalculateFeeResponse)
}
