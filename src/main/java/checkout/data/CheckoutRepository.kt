/*
 * Exposes the checkout calls to presenters by delegating each one to CheckoutRemoteDataSource with
 * the same arguments. It adds no caching, retry, mapping or threading of its own, so every
 * returned Observable is the data source's, already set to run on the io scheduler and report on
 * the main thread. Callers such as CheckoutPresenter subscribe directly and own the resulting
 * Subscription. Because this layer is a pure pass-through, any change to request building or
 * scheduling belongs in the data source.
 */
package checkout.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.buycoin.GetPriceRequest
import com.quabevel.android.model.buycoin.request.CalculateOrderRequest
import com.quabevel.android.model.buycoin.request.CreateOrderRequest
import com.quabevel.android.model.buycoin.request.SubmitPaymentRequest
import com.quabevel.android.model.buycoin.response.ApplyCouponResponse
import com.quabevel.android.model.buycoin.response.CalculateOrderResponse
import com.quabevel.android.model.buycoin.response.CheckBinNumberResponse
import com.quabevel.android.model.buycoin.response.CoinPricesResponse
import com.quabevel.android.model.buycoin.response.CreateOrderResponse
import com.quabevel.android.model.buycoin.response.OrderInfoResponse
import com.quabevel.android.model.buycoin.response.PaymentInfoResponse
import com.quabevel.android.model.buycoin.response.SelectBalanceResponse
import com.quabevel.android.model.buycoin.response.SelectCreditCardResponse
import com.quabevel.android.model.buycoin.response.SubmitPaymentResponse
import com.quabevel.android.model.buycoin.response.UseBalanceResponse
import com.quabevel.android.model.buycoin.response.WalletAddress
import rx.Observable

class CheckoutRepository(private val checkoutRemoteDataSource: CheckoutRemoteDataSource) {

    /**
     * The return type is inferred from the data source as
     * Observable<BaseResponse<ApplyCouponResponse>>, so changing that signature silently changes
     * this one.
     */
    fun applyCoupon(couponCode: String) = checkoutRemoteDataSource.applyCoupon(couponCode)

    fun calculateOrder(request: CalculateOrderRequest): Observable<BaseResponse<CalculateOrderResponse>> = checkoutRemoteDataSource
            .calculateOrder(request)

    fun checkBinNumber(binNumber: String): Observable<BaseResponse<CheckBinNumberResponse>> = checkoutRemoteDataSource
            .checkBinNumber(binNumber)

    fun createOrder(request: CreateOrderRequest): Observable<BaseResponse<CreateOrderResponse>> = checkoutRemoteDataSource
            .createOrder(request)

    fun getOrderInfo(): Observable<BaseResponse<OrderInfoResponse>> = checkoutRemoteDataSource.getOrderInfo()

    fun getPaymentInfo(): Observable<BaseResponse<PaymentInfoResponse>> = checkoutRemoteDataSource.getPaymentInfo()

    fun getPaymentStatus(): Observable<BaseResponse<String>> = checkoutRemoteDataSource.getPaymentStatus()

    /**
     * CheckoutPresenter applies repeatWhen to this observable, so it is subscribed again after
     * each completion to poll prices.
     */
    fun getPrices(request: GetPriceRequest): Observable<BaseResponse<CoinPricesResponse>> = checkoutRemoteDataSource
            .getPrices(request)

    fun removeCoupon(): Observable<BaseResponse<ApplyCouponResponse>> = checkoutRemoteDataSource.removeCoupon()

    fun getSelectedBalancePayment(): Observable<BaseResponse<SelectBalanceResponse>> = checkoutRemoteDataSource
            .getSelectedBalancePayment()

    fun getSelectedCreditCardPayment(): Observable<BaseResponse<SelectCreditCardResponse>> = checkoutRemoteDataSource
            .getSelectedCreditCardPayment()

    /**
     * Takes the WalletAddress as it is, and the SubmitOrderRequest is built in the data source.
     */
    fun submitOrderInfo(walletAddress: WalletAddress): Observable<BaseResponse<Any>> = checkoutRemoteDataSource.submitOrderInfo(walletAddress)

    /**
     * This uses a block body but behaves like the expression-bodied methods, as a direct
     * pass-through.
     */
    fun submitPayment(request: SubmitPaymentRequest): Observable<BaseResponse<SubmitPaymentResponse>> {
        return checkoutRemoteDataSource.submitPayment(request)
    }

    fun useBalance(currency: String): Observable<BaseResponse<UseBalanceResponse>> = checkoutRemoteDataSource.useBalance(currency)

    fun verify2fa(code: String): Observable<BaseResponse<Any>> = checkoutRemoteDataSource.verify2fa(code)

    /**
     * Parameters stay address first and code second, and the data source reorders them when it
     * builds VerifyAddressRequest.
     */
    fun verifyAddress(address: String, code: String): Observable<BaseResponse<Boolean>> = checkoutRemoteDataSource.verifyAddress(address, code)
}
