/*
 * Callbacks through which PaymentStatusPresenter hands results to the screen, with separate calls
 * for the BIN check, the profile, the submission, its two error kinds and the polled status.
 */
package i.k.a.f.b.g.d.status

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.buycoin.PaymentStatusType
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.buycoin.response.SubmitPaymentResponse
import com.quabevel.android.model.login.ProfileSummary

interface PaymentStatusView : BaseView
{
	fun onPaymentStatus(status: PaymentStatusType)

	fun onBinCheckFailed()

	fun onPaymentSubmitted(data: SubmitPaymentResponse)

	fun onProfileLoaded(profile: ProfileSummary)

	fun onOrderSummaryLoaded(orderSummary: OrderSummary)

	fun onSubmitError()

	fun onSowError()
}
