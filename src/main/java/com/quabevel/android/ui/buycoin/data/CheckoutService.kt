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
import u.e_2

/**
 * A RESTful service interface used for checkout process.
 *
 * CheckoutService exposes the processes used by buy coin checkout flow. These operations provide ways to validate
 * an address, check a credit card bin number, view available coins and prices, and continue
 * the buy coin checkout process.
 *
 */
interface CheckoutService {
    /**
     * Posts a CalculateOrderRequest to the v1 quote endpoint. This is separate from the v1
     * quote-table call that getPrices makes.
     */
    @POST("v1/quote")
    fun calculateOrder(@Body request: CalculateOrderRequest): e_2<BaseResponse<CalculateOrderResponse>>

    /**
     * Retrofit URL-encodes the bin number because it is sent in the path rather than in a body.
     */
    @POST("v2/wizard/direct/card/check/{binNumber}")
    fun checkCreditCardBinNumber(
        @Path("binNumber") binNumber: String
    ): e_2<BaseResponse<CheckBinNumberResponse>>

    /**
     * Order creation uses a v1 merchant path, while the later checkout steps use the v2 wizard
     * paths.
     */
    @POST("v1/merchant/direct/create-order")
    fun createOrder(@Body request: CreateOrderRequest): e_2<BaseResponse<CreateOrderResponse>>

    /**
     * Shares its path with submitOrderInfo. The GET here reads the order info and the POST sends
     * it.
     */
    @GET("v2/wizard/direct/order-info")
    fun getOrderInfo(): e_2<BaseResponse<OrderInfoResponse>>

    /**
     * Shares its path with submitPayment. The GET here reads the payment info and the POST sends
     * it.
     */
    @GET("v2/wizard/direct/payment-info")
    fun getPaymentInfo(): e_2<BaseResponse<PaymentInfoResponse>>

    /**
     * This is a POST with no body. The status comes back as a plain String.
     */
    @POST("v1/order/payment/status")
    fun getPaymentStatus(): e_2<BaseResponse<String>>

    @POST("v1/quote-table")
    fun getPrices(@Body request: GetPriceRequest): e_2<BaseResponse<CoinPricesResponse>>

    /**
     * The payment method is fixed in the path, so each method has its own call with no argument.
     */
    @POST("v2/wizard/direct/select-payment-method/BALANCE")
    fun selectedBalancePayment(): e_2<BaseResponse<SelectBalanceResponse>>

    @POST("v2/wizard/direct/select-payment-method/CREDIT_CARD")
    fun selectedCreditCardPayment(): e_2<BaseResponse<SelectCreditCardResponse>>

    @POST("v2/wizard/direct/order-info")
    fun submitOrderInfo(@Body request: SubmitOrderRequest): e_2<BaseResponse<Any>>

    @POST("v2/wizard/direct/payment-info")
    fun submitPayment(@Body request: SubmitPaymentRequest): e_2<BaseResponse<SubmitPaymentResponse>>

    @POST("v1/merchant/wallet/validate-address")
    fun verifyAddress(@Body request: VerifyAddressRequest): e_2<BaseResponse<Boolean>>

    /**
     * Retrofit URL-encodes the coupon code, so characters like "/" cannot alter the route.
     */
    @POST("v2/wizard/direct/coupon/apply/{couponCode}")
    fun applyPromotion(@Path("couponCode") couponCode: String): e_2<BaseResponse<ApplyCouponResponse>>

    /**
     * Returns the same response type as applyPromotion.
     */
    @POST("v2/wizard/direct/coupon/remove")
    fun removePromotion(): e_2<BaseResponse<ApplyCouponResponse>>

    @POST("v2/wizard/direct/use-balance/{currency}")
    fun useBalance(@Path("currency") currency: String): e_2<BaseResponse<UseBalanceResponse>>

    /**
     * The 2FA code is sent in the path, and the result is typed Any.
     */
    @POST("v2/wizard/direct/2fa-verify/{code}")
    fun verify2fa(@Path("code") code: String): e_2<BaseResponse<Any>>
}
