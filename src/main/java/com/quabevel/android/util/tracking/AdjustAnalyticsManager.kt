/*
 * Builds analytics events for the Adjust SDK and sends them with Adjust.trackEvent. Each public
 * tracker picks one event token and one of three private builders: a user builder that attaches
 * email and country, and two payment builders that add order fields on top of it. A few trackers
 * build their AdjustEvent directly from a raw email or with no parameters at all. No state is kept
 * between calls, but the payment builders read the processed order reference from UserPrefUtil at
 * call time.
 */
package com.quabevel.android.util.tracking

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.date.DateUtilities
import com.quabevel.android.util.pref.UserPrefUtil

object AdjustAnalyticsManager {
    /**
     * Opaque event tokens passed unchanged to the AdjustEvent constructor; changing one sends the
     * event under a different token.
     */
    private const val EVENT_FORGOT_MY_PASSWORD_SUBMIT_BUTTON = "xth8o5"
    private const val EVENT_LOGIN = "ui5fod"
    private const val EVENT_REGISTER = "bzv7t9"

    private const val EVENT_AMOUNT_SELECTION = "mf0g1i"
    private const val EVENT_COIN_SELECTION = "7m23rz"
    private const val EVENT_MY_COIN_ADDRESSES_ADDED = "kkuek5"
    private const val EVENT_PAYMENT_COMPLETED = "1d7c82"
    private const val EVENT_PAYMENT_DECLINE = "h317f7"
    private const val EVENT_PAYMENT_WAITING = "xqibkw"
    private const val EVENT_PIN_AUTH_FOR_PAYMENT = "ei41co"
    private const val EVENT_PROMOTION = "l2qnmg"
    private const val EVENT_CREDIT_SCAN = "3151vg"
    private const val EVENT_CHANGED_CARD_BUTTON = "xsyxoz"

    private const val EVENT_CHANGE_PASSWORD = "70o8mq"
    private const val EVENT_CHANGE_PIN = "q8c84d"
    private const val EVENT_MY_INFORMATION = "4oxjo2"
    private const val EVENT_COIN_ADDRESSES = "kw2wqj"
    private const val EVENT_SUPPORT = "e2jkt8"
    private const val EVENT_LIVE_CHAT_CLICK = "fkbm6k"
    private const val EVENT_LOGOUT_BUTTON = "e88nkd"
    private const val EVENT_KYC_STEP_1 = "db28eb"
    private const val EVENT_KYC_STEP_2 = "45iin3"
    private const val EVENT_KYC_STEP_3 = "3cgd9s"
    private const val EVENT_KYC_STEP_4 = "rpsclk"
    private const val EVENT_KYC_STEP_5 = "hhcpa1"
    private const val EVENT_KYC_STEP_6 = "ss5amy"
    private const val EVENT_KYC_VERIFIED = "ogpw17"
    private const val EVENT_SETTINGS = "oo2mr4"
    private const val EVENT_SHOW_TRANSACTION = "3tk28v"

    /**
     * Callback parameter keys, sent verbatim with their mixed casing, so renaming one changes the
     * name under which the value is reported.
     */
    private const val PARAM_USER_EMAIL = "User_Email"
    private const val PARAM_USER_COUNTRY = "User_Country"
    private const val PARAM_ORDER_COIN_TYPE = "OrderCoinType"
    private const val PARAM_ORDER_ID = "OrderID"
    private const val PARAM_USER_SIGN_UP_DATE = "User_Sign_Up_Date"
    private const val PARAM_ORDER_AMOUNT = "OrderAmount"
    private const val PARAM_ORDER_COIN_AMOUNT = "OrderCoinAmount"
    /**
     * Used only by trackEnteredPromotionCode, which adds it on top of the payment parameters.
     */
    private const val PARAM_TOTAL_DISCOUNT_AMOUNT = "totalDiscountAmount"

    /**
     * Starts from getUserParamEvent, so the event carries email and country, then appends five
     * order fields; the numeric amounts are sent as their toString() text. Used by the
     * amount-selection, PIN and promotion trackers.
     */
    private fun getPaymentParamEvent(eventName: String, profileSummary: ProfileSummary,
                                     orderSummary: OrderSummary): AdjustEvent {
        val adjustEvent = getUserParamEvent(eventName, profileSummary)
        // The order ID comes from UserPrefUtil rather than from orderSummary, so it is whatever
        // reference that utility holds when the event is built.
        adjustEvent.addCallbackParameter(PARAM_ORDER_ID, UserPrefUtil.getProcessedOrderRefNum())
        adjustEvent.addCallbackParameter(PARAM_ORDER_COIN_TYPE, orderSummary.cryptoCurrency)
        adjustEvent.addCallbackParameter(PARAM_ORDER_AMOUNT, orderSummary.totalAmount.toString())
        adjustEvent.addCallbackParameter(PARAM_ORDER_COIN_AMOUNT,
                orderSummary.cryptoCurrencyAmount.toString())
        // Sends totalAmount a second time under the generic key "value", alongside
        // PARAM_ORDER_AMOUNT.
        adjustEvent.addCallbackParameter("value",
                orderSummary.totalAmount.toString())
        return adjustEvent
    }

    /**
     * Adds the same parameter set as getPaymentParamEvent; only the completed, declined and
     * waiting payment trackers call it.
     */
    private fun getPaymentParamEventForDone(eventName: String, profileSummary: ProfileSummary,
                                            orderSummary: OrderSummary): AdjustEvent {
        val adjustEvent = getUserParamEvent(eventName, profileSummary)
        adjustEvent.addCallbackParameter(PARAM_ORDER_ID, UserPrefUtil.getProcessedOrderRefNum())
        adjustEvent.addCallbackParameter(PARAM_ORDER_COIN_TYPE, orderSummary.cryptoCurrency)
        adjustEvent.addCallbackParameter(PARAM_ORDER_AMOUNT, orderSummary.totalAmount.toString())
        adjustEvent.addCallbackParameter(PARAM_ORDER_COIN_AMOUNT,
                orderSummary.cryptoCurrencyAmount.toString())
        adjustEvent.addCallbackParameter("value",
                orderSummary.totalAmount.toString())
        return adjustEvent
    }

    /**
     * The base builder for most events: a fresh AdjustEvent with the profile's email and country
     * attached as callback parameters.
     */
    private fun getUserParamEvent(eventName: String, profileSummary: ProfileSummary): AdjustEvent {
        val adjustEvent = AdjustEvent(eventName)
        adjustEvent.addCallbackParameter(PARAM_USER_EMAIL, profileSummary.email)
        adjustEvent.addCallbackParameter(PARAM_USER_COUNTRY, profileSummary.country)
        return adjustEvent
    }

    @JvmStatic
    fun trackChangePasswordCodeClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_CHANGE_PASSWORD, profileSummary))
    }

    @JvmStatic
    fun trackChangePinCodeClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_CHANGE_PIN, profileSummary))
    }

    @JvmStatic
    fun trackChangedCardButtonClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_CHANGED_CARD_BUTTON, profileSummary))
    }

    @JvmStatic
    fun trackEnteredPinCodeForPayment(profileSummary: ProfileSummary,
                                      createdOrder: OrderSummary) {
        Adjust.trackEvent(
                getPaymentParamEvent(EVENT_PIN_AUTH_FOR_PAYMENT, profileSummary, createdOrder))
    }

    /**
     * Sends the payment parameters plus the discount; totalDiscountAmount is passed through as
     * given, with no formatting.
     */
    @JvmStatic
    fun trackEnteredPromotionCode(profileSummary: ProfileSummary, createdOrder: OrderSummary,
                                  totalDiscountAmount: String) {
        val paymentParamEvent =
                getPaymentParamEvent(EVENT_PROMOTION, profileSummary, createdOrder)
        paymentParamEvent.addCallbackParameter(PARAM_TOTAL_DISCOUNT_AMOUNT, totalDiscountAmount)
        Adjust.trackEvent(paymentParamEvent)
    }

    /**
     * Takes a bare email instead of a ProfileSummary, so unlike the profile-based events no
     * country is attached.
     */
    @JvmStatic
    fun trackForgotMyPasswordSubmitButtonClick(email: String) {
        val adjustEvent = AdjustEvent(EVENT_FORGOT_MY_PASSWORD_SUBMIT_BUTTON)
        adjustEvent.addCallbackParameter(PARAM_USER_EMAIL, email)
        Adjust.trackEvent(adjustEvent)
    }

    @JvmStatic
    fun trackKycStep1Click(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_KYC_STEP_1, profileSummary))
    }

    @JvmStatic
    fun trackKycStep2Click(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_KYC_STEP_2, profileSummary))
    }

    @JvmStatic
    fun trackKycStep3Click(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_KYC_STEP_3, profileSummary))
    }

    @JvmStatic
    fun trackKycStep4Click(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_KYC_STEP_4, profileSummary))
    }

    @JvmStatic
    fun trackKycStep5Click(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_KYC_STEP_5, profileSummary))
    }

    @JvmStatic
    fun trackKycStep6Click(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_KYC_STEP_6, profileSummary))
    }

    @JvmStatic
    fun trackKycVerifiedClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_KYC_VERIFIED, profileSummary))
    }

    @JvmStatic
    fun trackLiveChatClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_LIVE_CHAT_CLICK, profileSummary))
    }

    /**
     * Like the forgot-password tracker, this sends only the email, with no country.
     */
    @JvmStatic
    fun trackLogin(email: String) {
        val adjustEvent = AdjustEvent(EVENT_LOGIN)
        adjustEvent.addCallbackParameter(PARAM_USER_EMAIL, email)
        Adjust.trackEvent(adjustEvent)
    }

    @JvmStatic
    fun trackLogoutButtonClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_LOGOUT_BUTTON, profileSummary))
    }

    @JvmStatic
    fun trackMyCoinAddressClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_COIN_ADDRESSES, profileSummary))
    }

    @JvmStatic
    fun trackMyCoinAddressesAdded(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_MY_COIN_ADDRESSES_ADDED, profileSummary))
    }

    @JvmStatic
    fun trackMyInformationClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_MY_INFORMATION, profileSummary))
    }

    @JvmStatic
    fun trackMyTransactionButtonClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_SHOW_TRANSACTION, profileSummary))
    }

    /**
     * The completed, declined and waiting trackers differ only in their token and all carry the
     * same order fields.
     */
    @JvmStatic
    fun trackPaymentCompleted(profileSummary: ProfileSummary, response: OrderSummary) {
        Adjust.trackEvent(
                getPaymentParamEventForDone(EVENT_PAYMENT_COMPLETED, profileSummary, response))
    }

    @JvmStatic
    fun trackPaymentDeclined(profileSummary: ProfileSummary, response: OrderSummary) {
        Adjust.trackEvent(
                getPaymentParamEventForDone(EVENT_PAYMENT_DECLINE, profileSummary, response))
    }

    @JvmStatic
    fun trackPaymentWaiting(profileSummary: ProfileSummary, response: OrderSummary) {
        Adjust.trackEvent(
                getPaymentParamEventForDone(EVENT_PAYMENT_WAITING, profileSummary, response))
    }

    /**
     * The sign-up date is the current time from DateUtilities.now(), formatted by
     * DateUtilities.format with the given pattern and context. It is sent together with the email
     * and no country.
     */
    @JvmStatic
    fun trackRegisterButton(context: Context, email: String) {
        val adjustEvent = AdjustEvent(EVENT_REGISTER)
        adjustEvent.addCallbackParameter(PARAM_USER_SIGN_UP_DATE,
                DateUtilities.format(DateUtilities.now(),
                        "DD/MM/YYYY", context))
        adjustEvent.addCallbackParameter(PARAM_USER_EMAIL, email)
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * The only tracker that sends an event with no callback parameters.
     */
    @JvmStatic
    fun trackScanCreditCard() {
        val adjustEvent = AdjustEvent(EVENT_CREDIT_SCAN)
        Adjust.trackEvent(adjustEvent)
    }

    @JvmStatic
    fun trackSelectToCoinAmount(profileSummary: ProfileSummary, createdOrder: OrderSummary) {
        Adjust.trackEvent(
                getPaymentParamEvent(EVENT_AMOUNT_SELECTION, profileSummary, createdOrder))
    }

    /**
     * Sends the chosen coin under PARAM_ORDER_COIN_TYPE, the same key that the payment events fill
     * from orderSummary.cryptoCurrency.
     */
    @JvmStatic
    fun trackSelectToCryptoType(profileSummary: ProfileSummary, selectedCoin: String) {
        val adjustEvent = getUserParamEvent(EVENT_COIN_SELECTION, profileSummary)
        adjustEvent.addCallbackParameter(PARAM_ORDER_COIN_TYPE, selectedCoin)
        Adjust.trackEvent(adjustEvent)
    }

    @JvmStatic
    fun trackSettingsButtonClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_SETTINGS, profileSummary))
    }

    @JvmStatic
    fun trackSupportCodeClick(profileSummary: ProfileSummary) {
        Adjust.trackEvent(getUserParamEvent(EVENT_SUPPORT, profileSummary))
    }
}
