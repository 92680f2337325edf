/*
 * Sends each checkout request through a CheckoutService built by Retrofit and returns its
 * Observable, changed only in scheduling. Every method adds subscribeOn(Schedulers.io()) so the
 * call runs off the main thread, and observeOn(AndroidSchedulers.mainThread()) so results, errors
 * and completion reach subscribers on the Android main thread, where presenters can update views
 * directly. Most methods forward their arguments unchanged, while submitOrderInfo and
 * verifyAddress first build a request object from plain values. The data source holds no state
 * besides the service, so one instance can serve any number of calls.
 */
package checkout.data

import com.quabevel.android.base.response.BaseResponse
import com.quabevel.android.model.buycoin.GetPriceRequest
import com.quabevel.android.model.buycoin.request.CalculateOrderRequest
import com.quabevel.android.model.buycoin.request.CreateOrderRequest
import com.quabevel.android.model.buycoin.request.SubmitOrderRequest
import com.quabevel.android.model.buycoin.request.SubmitPaymentRequest
import com.quabevel.android.model.buycoin.request.VerifyAddressRequest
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
import com.quabevel.android.ui.buycoin.data.CheckoutService
import retrofit2.Retrofit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CheckoutRemoteDataSource(retrofit: Retrofit) {

    /**
     * retrofit.create builds the service implementation from its interface once, when this data
     * source is constructed, and every method below reuses it.
     */
    private val checkoutService: CheckoutService = retrofit.create(CheckoutService::class.java)

    fun applyCoupon(couponCode: String): Observable<BaseResponse<ApplyCouponResponse>> = checkoutService.applyPromotion(couponCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun calculateOrder(request: CalculateOrderRequest): Observable<BaseResponse<CalculateOrderResponse>> = checkoutService.calculateOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The card BIN is sent as given, with no trimming or length check before the request.
     */
    fun checkBinNumber(binNumber: String): Observable<BaseResponse<CheckBinNumberResponse>> = checkoutService.checkCreditCardBinNumber(binNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun createOrder(request: CreateOrderRequest): Observable<BaseResponse<CreateOrderResponse>> = checkoutService.createOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getOrderInfo(): Observable<BaseResponse<OrderInfoResponse>> = checkoutService.getOrderInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getPaymentInfo(): Observable<BaseResponse<PaymentInfoResponse>> = checkoutService.getPaymentInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The payment status arrives as a plain String inside the BaseResponse, and no parsing happens
     * here.
     */
    fun getPaymentStatus(): Observable<BaseResponse<String>> = checkoutService.getPaymentStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The presenter polls through this observable. Each resubscription after a completed response
     * passes through the same scheduling, so every poll also runs on io and reports on the main
     * thread.
     */
    fun getPrices(request: GetPriceRequest): Observable<BaseResponse<CoinPricesResponse>> = checkoutService.getPrices(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun removeCoupon(): Observable<BaseResponse<ApplyCouponResponse>> = checkoutService.removePromotion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getSelectedBalancePayment(): Observable<BaseResponse<SelectBalanceResponse>> = checkoutService.selectedBalancePayment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getSelectedCreditCardPayment(): Observable<BaseResponse<SelectCreditCardResponse>> = checkoutService.selectedCreditCardPayment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun submitOrderInfo(walletAddress: WalletAddress): Observable<BaseResponse<Any>> {

        // The wallet address is wrapped in a SubmitOrderRequest before sending. The response
        // payload is typed Any, so callers get no typed result.
        val request = SubmitOrderRequest(walletAddress)
        return checkoutService.submitOrderInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    fun submitPayment(request: SubmitPaymentRequest): Observable<BaseResponse<SubmitPaymentResponse>> = checkoutService.submitPayment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun useBalance(currency: String): Observable<BaseResponse<UseBalanceResponse>> = checkoutService.useBalance(currency)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The code is passed as given with no local checks, so an empty code still reaches the
     * service.
     */
    fun verify2fa(code: String): Observable<BaseResponse<Any>> = checkoutService.verify2fa(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun verifyAddress(address: String, code: String): Observable<BaseResponse<Boolean>> {
        // VerifyAddressRequest takes the code first and the address second, the reverse of this
        // method's parameters, so keep that order when changing either side.
        val request = VerifyAddressRequest(code, address)
        return checkoutService.verifyAddress(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
