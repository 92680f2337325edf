/*
 * Callbacks SubmitPaymentPresenter reports to: the submit result, a SOW_ERROR failure, any other
 * submit failure, and the loaded balance.
 */
package i.k.a.f.b.g.d.submit

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.buycoin.response.SubmitPaymentResponse
import com.quabevel.android.model.buycoin.response.UseBalanceResponse

interface SubmitPaymentView : BaseView
{
	fun onPaymentSubmitted(data: SubmitPaymentResponse)

	fun onBalanceLoaded(data: UseBalanceResponse)

	fun onSubmitError()

	fun onSowError()
}
