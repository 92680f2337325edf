/*
 * Screen contract for CheckoutPresenter: calculation start, result and error, verification prompt,
 * stored token and created order each arrive through one callback.
 */
package app.buycoin.checkout

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.buycoin.response.CalculateOrderResponse
import com.quabevel.android.model.buycoin.response.CreateOrderResponse
import com.quabevel.android.model.login.ProfileSummary

interface CheckoutView : BaseView {
    fun showCalculatedOrder(order: CalculateOrderResponse)
    fun showVerificationRequired(profileSummary: ProfileSummary)
    fun onOrderCreated(createOrderResponse: CreateOrderResponse)
    fun onCheckoutTokenLoaded()
    fun onCalculateStart()
    fun onCalculateError()
}
