/*
 * Declares the buy-coin checkout endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and each method maps to one HTTP call on a relative path under the configured
 * base URL. Every method returns an RxJava 1 Observable of BaseResponse, and the request is sent
 * only when that Observable is subscribed. The endpoints fall into a v1 group and a v2
 * wizard/direct group. None of the wizard calls takes an order identifier, so no argument here
 * picks the order they act on.
 */
package com.quabevel.android.ui.buycoin.data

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

/**
 * A RESTful service interface used for checkout process.
 *
 * CheckoutService exposes the processes used by buy coin checkout flow. These operations provide ways to validate
 * an address, check a credit card bin number, view available coins and prices, and continue
 * the buy coin checkout process.
 *
 */
interface CheckoutService {
    @POST("v1/quote")
    fun calculateOrder(@Body request: CalculateOrderRequest): Observable<BaseResponse<CalculateOrderResponse>>

    /**
     * Retrofit percent-encodes the BIN into this path segment, so a slash in the value stays
     * inside one segment.
     */
    @POST("v2/wizard/direct/card/check/{binNumber}")
    fun checkCreditCardBinNumber(
        @Path("binNumber") binNumber: String
    ): Observable<BaseResponse<CheckBinNumberResponse>>

    @POST("v1/merchant/direct/create-order")
    fun createOrder(@Body request: CreateOrderRequest): Observable<BaseResponse<CreateOrderResponse>>

    @GET("v2/wizard/direct/order-info")
    fun getOrderInfo(): Observable<BaseResponse<OrderInfoResponse>>

    @GET("v2/wizard/direct/payment-info")
    fun getPaymentInfo(): Observable<BaseResponse<PaymentInfoResponse>>

    /**
     * This call takes no body and no argument, and the status comes back as a plain String inside
     * the envelope.
     */
    @POST("v1/order/payment/status")
    fun getPaymentStatus(): Observable<BaseResponse<String>>

    @POST("v1/quote-table")
    fun getPrices(@Body request: GetPriceRequest): Observable<BaseResponse<CoinPricesResponse>>

    /**
     * The payment method is fixed in the path, so BALANCE and CREDIT_CARD each need their own
     * function.
     */
    @POST("v2/wizard/direct/select-payment-method/BALANCE")
    fun selectedBalancePayment(): Observable<BaseResponse<SelectBalanceResponse>>

    @POST("v2/wizard/direct/select-payment-method/CREDIT_CARD")
    fun selectedCreditCardPayment(): Observable<BaseResponse<SelectCreditCardResponse>>

    /**
     * This uses the same path as getOrderInfo, with POST instead of GET. The payload type is Any,
     * so only the envelope is typed.
     */
    @POST("v2/wizard/direct/order-info")
    fun submitOrderInfo(@Body request: SubmitOrderRequest): Observable<BaseResponse<Any>>

    /**
     * This shares its path with getPaymentInfo and differs only by using POST and sending a body.
     */
    @POST("v2/wizard/direct/payment-info")
    fun submitPayment(@Body request: SubmitPaymentRequest): Observable<BaseResponse<SubmitPaymentResponse>>

    @POST("v1/merchant/wallet/validate-address")
    fun verifyAddress(@Body request: VerifyAddressRequest): Observable<BaseResponse<Boolean>>

    @POST("v2/wizard/direct/coupon/apply/{couponCode}")
    fun applyPromotion(@Path("couponCode") couponCode: String): Observable<BaseResponse<ApplyCouponResponse>>

    /**
     * This returns the same ApplyCouponResponse type as applying a coupon.
     */
    @POST("v2/wizard/direct/coupon/remove")
    fun removePromotion(): Observable<BaseResponse<ApplyCouponResponse>>

    @POST("v2/wizard/direct/use-balance/{currency}")
    fun useBalance(@Path("currency") currency: String): Observable<BaseResponse<UseBalanceResponse>>

    /**
     * The 2FA code travels percent-encoded in the path, not in a body.
     */
    @POST("v2/wizard/direct/2fa-verify/{code}")
    fun verify2fa(@Path("code") code: String): Observable<BaseResponse<Any>>
}
