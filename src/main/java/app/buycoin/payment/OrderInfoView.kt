/*
 * Screen contract for OrderInfoPresenter. Loaded order info, summaries after a coupon is applied
 * or removed, the user's coin addresses, and the wallet verify and add outcomes each arrive
 * through one callback.
 */
package app.buycoin.payment

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.buycoin.response.OrderInfoResponse
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.coinaddress.MyCoinAddressItem

interface OrderInfoView : BaseView {
    fun onOrderInfoLoaded(orderSummary: OrderInfoResponse)
    fun onOrderSummaryLoaded(orderSummary: OrderSummary)
    fun onCoinAddressesLoaded(coinAddresses: List<MyCoinAddressItem>)
    fun onCouponApplied(response: OrderSummary)
    fun onWalletAddressVerified()
    fun onWalletAddressRejected()
    fun onWalletAddressAdded()
}
