/*
 * Screen contract for PaymentPresenter, called only for responses that carry an order summary:
 * overall payment info, then the card or balance selection.
 */
package app.buycoin.payment

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.buycoin.response.PaymentInfoResponse
import com.quabevel.android.model.buycoin.response.SelectBalanceResponse
import com.quabevel.android.model.buycoin.response.SelectCreditCardResponse

interface PaymentView : BaseView {

    fun onPaymentInfoLoaded(paymentInfo: PaymentInfoResponse)
    fun onCreditCardLoaded(creditCardResponse: SelectCreditCardResponse)
    fun onBalanceLoaded(balanceResponse: SelectBalanceResponse)
}
