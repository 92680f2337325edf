package com.quabevel.android.util.tracking

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.date.DateUtilities
import com.quabevel.android.util.extension.orZero
import com.quabevel.android.util.pref.UserPrefUtil

object FirebaseAnalyticsManager {
    private const val EVENT_AMOUNT_SELECTION = "selected_to_coin_amount"
    private const val EVENT_CHANGED_CARD_BUTTON = "Changed-card-button"
    private const val EVENT_CHANGE_PASSWORD = "change_password"
    private const val EVENT_CHANGE_PIN = "change-pin-code"
    private const val EVENT_COIN_ADDRESSES = "my_coin_addresses"
    private const val EVENT_COIN_SELECTION = "selected_to_crypto_type"
    private const val EVENT_CREDIT_SCAN = "scan_to_credit_card"
    private const val EVENT_FORGOT_MY_PASSWORD_SUBMIT_BUTTON = "forgot-my-password-submit-button"
    private const val EVENT_ID_VERIFICATION = "id_verification"
    private const val EVENT_KYC_STEP_1 = "kyc_step_1"
    private const val EVENT_KYC_STEP_2 = "kyc_step_2"
    private const val EVENT_KYC_STEP_3 = "kyc_step_3"
    private const val EVENT_KYC_STEP_4 = "kyc_step_4"
    private const val EVENT_KYC_STEP_5 = "kyc_step_5"
    private const val EVENT_KYC_STEP_6 = "kyc_step_6"
    private const val EVENT_KYC_VERIFIED = "kyc_verified"
    private const val EVENT_LIVE_CHAT_CLICK = "click-livechat"
    private const val EVENT_LOGIN = "login"
    private const val EVENT_LOGIN_WITH_PINCODE = "login_via_pincode"
    private const val EVENT_LOGOUT_BUTTON = "Logout-button"
    private const val EVENT_MY_COIN_ADDRESSES_ADDED = "my_coin_addresses-added"
    private const val EVENT_MY_INFORMATION = "my_information"
    private const val EVENT_PAYMENT_COMPLETED = "PaymentCompleted"
    private const val EVENT_PAYMENT_DECLINE = "PaymentDecline"
    private const val EVENT_PAYMENT_WAITING = "PaymentWaiting"
    private const val EVENT_PIN_AUTH_FOR_PAYMENT = "entered_pincode"
    private const val EVENT_PROMOTION = "entered_promotion_code"
    private const val EVENT_REGISTER = "register_button"
    private const val EVENT_SCREEN_VIEW = "screenView"
    private const val EVENT_SETTINGS = "settings"
    private const val EVENT_SHOW_TRANSACTION = "my_transaction_button"
    private const val EVENT_SUPPORT = "support"
    private const val PARAM_ORDER_AMOUNT = "OrderAmount"
    private const val PARAM_ORDER_COIN_AMOUNT = "OrderCoinAmount"
    private const val PARAM_ORDER_COIN_TYPE = "OrderCoinType"
    private const val PARAM_ORDER_ID = "OrderID"
    private const val PARAM_SCREEN_NAME = "screenName"
    private const val PARAM_TOTAL_DISCOUNT_AMOUNT = "totalDiscountAmount"
    private const val PARAM_USER_COUNTRY = "User_Country"
    private const val PARAM_USER_EMAIL = "User_Email"
    private const val PARAM_USER_SIGN_UP_DATE = "User_Sign_Up_Date"

    /**
     * Builds the order payload on top of the user payload. The order ID is read from UserPrefUtil,
     * not from orderSummary, so the reference number must already be stored before this is called.
     */
    private fun getPaymentParameters(profileSummary: ProfileSummary, orderSummary: OrderSummary) : Bundle {
        val bundle = getUserParameters(profileSummary)
        bundle.putString(PARAM_ORDER_ID, UserPrefUtil.getProcessedOrderRefNum())
        bundle.putString(PARAM_ORDER_COIN_TYPE, orderSummary.cryptoCurrency)
        // orZero keeps a missing totalAmount from breaking the Double put. The same figure is
        // written twice: once under the custom OrderAmount key and once under Firebase's standard
        // VALUE parameter.
        bundle.putDouble(PARAM_ORDER_AMOUNT, orderSummary.totalAmount.orZero())
        // A null crypto amount becomes an empty string, so the OrderCoinAmount key is present on
        // every payment event.
        bundle.putString(PARAM_ORDER_COIN_AMOUNT, orderSummary.cryptoCurrencyAmount ?: "")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, orderSummary.totalAmount.orZero())
        return bundle;
    }

    /**
     * Sends the same keys and values as getPaymentParameters. It is used only by the three payment
     * outcome events.
     */
    private fun getPaymentParametersForDone(profileSummary: ProfileSummary, orderSummary: OrderSummary) : Bundle {
        var bundle = getUserParameters(profileSummary)
        bundle.putString(PARAM_ORDER_ID, UserPrefUtil.getProcessedOrderRefNum())
        bundle.putString(PARAM_ORDER_COIN_TYPE, orderSummary.cryptoCurrency)
        bundle.putDouble(PARAM_ORDER_AMOUNT, orderSummary.totalAmount.orZero())
        bundle.putString(PARAM_ORDER_COIN_AMOUNT, orderSummary.cryptoCurrencyAmount ?: "")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, orderSummary.totalAmount.orZero())
        return bundle;
    }

    /**
     * Returns a new Bundle on each call, so callers can add their own keys without touching other
     * events. A null email or country is put as a null value and still occupies its key.
     */
    private fun getUserParameters(profileSummary: ProfileSummary) : Bundle {
        val bundle = Bundle()
        bundle.putString(PARAM_USER_EMAIL, profileSummary.email)
        bundle.putString(PARAM_USER_COUNTRY, profileSummary.country)
        return bundle
    }

    @JvmStatic
    fun logEvent(context: Context, eventName: String, bundle: Bundle) {
        // FirebaseAnalytics.getInstance hands back the shared instance, so fetching it on every
        // call adds no per-event state.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logEvent(context: Context, eventName: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Passing null logs the event with no parameters.
        firebaseAnalytics.logEvent(eventName, null)
    }

    private fun logScreenViewEvent(context: Context, bundle: Bundle) {
        // Screen views go out as the custom "screenView" event with a screenName parameter, not as
        // Firebase's own screen_view event.
        logEvent(context, EVENT_SCREEN_VIEW, bundle)
    }

    @JvmStatic
    fun trackChangePasswordCodeClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_CHANGE_PASSWORD, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackChangePinCodeClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_CHANGE_PIN, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackChangedCardButtonClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_CHANGED_CARD_BUTTON, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackEnteredPinCodeForPayment(context: Context, profileSummary: ProfileSummary, createdOrder: OrderSummary) {
        logEvent(context, EVENT_PIN_AUTH_FOR_PAYMENT, getPaymentParameters(profileSummary,createdOrder))
    }

    @JvmStatic
    fun trackEnteredPromotionCode(context: Context, profileSummary: ProfileSummary, createdOrder: OrderSummary, totalDiscountAmount: String) {
        // The payment bundle is a fresh instance, so adding the discount here changes only this
        // event's payload.
        var params = getPaymentParameters(profileSummary,createdOrder)
        // The discount is kept as the caller's string and is not converted to a number.
        params.putString(PARAM_TOTAL_DISCOUNT_AMOUNT, totalDiscountAmount)
        logEvent(context, EVENT_PROMOTION, params)
    }

    /**
     * Before login there is no ProfileSummary, so the entered email is the only user field sent.
     */
    @JvmStatic
    fun trackForgotMyPasswordSubmitButtonClick(context: Context, email: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_USER_EMAIL, email)
        logEvent(context, EVENT_FORGOT_MY_PASSWORD_SUBMIT_BUTTON, bundle)
    }

    @JvmStatic
    fun trackIdVerificationClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_ID_VERIFICATION, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackKycStep1Click(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_KYC_STEP_1, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackKycStep2Click(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_KYC_STEP_2, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackKycStep3Click(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_KYC_STEP_3, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackKycStep4Click(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_KYC_STEP_4, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackKycStep5Click(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_KYC_STEP_5, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackKycStep6Click(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_KYC_STEP_6, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackKycVerifiedClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_KYC_VERIFIED, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackLiveChatClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_LIVE_CHAT_CLICK, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackLogin(context: Context, email: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_USER_EMAIL, email)
        logEvent(context, EVENT_LOGIN, bundle)
    }

    @JvmStatic
    fun trackLoginViaPinCode(context: Context, email: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_USER_EMAIL, email)
        logEvent(context, EVENT_LOGIN_WITH_PINCODE, bundle)
    }

    @JvmStatic
    fun trackLogoutButtonClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_LOGOUT_BUTTON, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackMyCoinAddressClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_COIN_ADDRESSES, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackMyCoinAddressesAdded(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_MY_COIN_ADDRESSES_ADDED, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackMyInformationClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_MY_INFORMATION, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackMyTransactionButtonClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_SHOW_TRANSACTION, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackPageView(context: Context, screenName: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_SCREEN_NAME, screenName)
        logScreenViewEvent(context, bundle)
    }

    @JvmStatic
    fun trackPaymentCompleted(context: Context, profileSummary: ProfileSummary, response: OrderSummary) {
        logEvent(context, EVENT_PAYMENT_COMPLETED, getPaymentParametersForDone(profileSummary, response));
    }

    @JvmStatic
    fun trackPaymentDeclined(context: Context, profileSummary: ProfileSummary, response: OrderSummary) {
        logEvent(context, EVENT_PAYMENT_DECLINE, getPaymentParametersForDone(profileSummary, response));
    }

    @JvmStatic
    fun trackPaymentWaiting(context: Context, profileSummary: ProfileSummary, response: OrderSummary) {
        logEvent(context, EVENT_PAYMENT_WAITING, getPaymentParametersForDone(profileSummary, response));
    }

    @JvmStatic
    fun trackRegisterButton(context: Context, email: String) {
        val bundle = Bundle()
        // The sign-up date is taken from the device clock at the moment the register button is
        // tapped.
        bundle.putString(PARAM_USER_SIGN_UP_DATE, DateUtilities.format(DateUtilities.now(), "DD/MM/YYYY", context))
        bundle.putString(PARAM_USER_EMAIL, email)
        logEvent(context, EVENT_REGISTER, bundle)
    }

    @JvmStatic
    fun trackScanCreditCard(context: Context) {
        logEvent(context, EVENT_CREDIT_SCAN)
    }

    @JvmStatic
    fun trackSelectToCoinAmount(context: Context, profileSummary: ProfileSummary, createdOrder: OrderSummary) {
        logEvent(context, EVENT_AMOUNT_SELECTION, getPaymentParameters(profileSummary,createdOrder))
    }

    @JvmStatic
    fun trackSelectToCryptoType(context: Context, profileSummary: ProfileSummary, selectedCoin: String) {
        var bundle = getUserParameters(profileSummary)
        bundle.putString(PARAM_ORDER_COIN_TYPE,selectedCoin)
        logEvent(context, EVENT_COIN_SELECTION, bundle)
    }

    @JvmStatic
    fun trackSettingsButtonClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_SETTINGS, getUserParameters(profileSummary))
    }

    @JvmStatic
    fun trackSupportCodeClick(context: Context, profileSummary: ProfileSummary) {
        logEvent(context, EVENT_SUPPORT, getUserParameters(profileSummary))
    }
}
