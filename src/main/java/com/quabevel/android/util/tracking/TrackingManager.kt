/*
 * Sends each app event to two analytics back ends. Every track method forwards its arguments to
 * FirebaseAnalyticsManager first. All but two of them then send the same event to
 * AdjustAnalyticsManager. setUserInfo and deleteUserInfo act directly on the Firebase Crashlytics
 * user id. The object keeps no state of its own, so its methods can be called in any order, and
 * callers pass a Context and, where needed, the current ProfileSummary on every call. Two methods
 * also branch on their input: trackPaymentDone picks events and a user property by payment status,
 * and trackKycStepClick maps a verification step to its own event.
 */
package com.quabevel.android.util.tracking

import android.content.Context

import com.quabevel.android.model.buycoin.PaymentStatusType
import com.quabevel.android.model.buycoin.response.OrderSummary
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.KycStep

import com.google.firebase.crashlytics.FirebaseCrashlytics

object TrackingManager {

    // Passes the user's e-mail as identifier to the tracking client
    @JvmStatic
    fun setUserInfo(profileSummary: ProfileSummary) {
        // When the profile has no e-mail, nothing is sent, so any id set earlier stays in place
        // until deleteUserInfo runs.
        profileSummary.email?.let {
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
    }

    @JvmStatic
    fun trackRegisterButton(context: Context, email: String) {
        // Firebase is called before Adjust here and in every other method. An exception thrown on
        // the Firebase side therefore stops the Adjust event for that call.
        FirebaseAnalyticsManager.trackRegisterButton(context, email)
        AdjustAnalyticsManager.trackRegisterButton(context, email)
    }

    @JvmStatic
    fun trackLogin(context: Context, email: String) {
        FirebaseAnalyticsManager.trackLogin(context, email)
        // Adjust receives only the e-mail. The Context is used just for the Firebase call.
        AdjustAnalyticsManager.trackLogin(email)
    }

    @JvmStatic
    fun trackLoginViaPinCode(context: Context, email: String) {
        // Only Firebase receives this event and no Adjust call is made, so Adjust reports nothing
        // for PIN-code logins.
        FirebaseAnalyticsManager.trackLoginViaPinCode(context, email)
    }

    @JvmStatic
    fun trackForgotMyPasswordSubmitButtonClick(context: Context, email: String) {
        FirebaseAnalyticsManager.trackForgotMyPasswordSubmitButtonClick(context, email)
        AdjustAnalyticsManager.trackForgotMyPasswordSubmitButtonClick(email)
    }

    @JvmStatic
    fun trackScanCreditCard(context: Context) {
        FirebaseAnalyticsManager.trackScanCreditCard(context)
        // Neither call carries user data, so the scan event is sent without a profile or e-mail.
        AdjustAnalyticsManager.trackScanCreditCard()
    }

    @JvmStatic
    fun trackLogoutClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackLogoutButtonClick(context, profileSummary)
        AdjustAnalyticsManager.trackLogoutButtonClick(profileSummary)
    }

    @JvmStatic
    fun trackSelectToCryptoType(context: Context, profileSummary: ProfileSummary, selectedCoin: String) {
        FirebaseAnalyticsManager.trackSelectToCryptoType(context, profileSummary, selectedCoin)
        AdjustAnalyticsManager.trackSelectToCryptoType(profileSummary, selectedCoin)
    }

    @JvmStatic
    fun trackSelectToCoinAmount(context: Context, profileSummary: ProfileSummary, createdOrder: OrderSummary) {
        FirebaseAnalyticsManager.trackSelectToCoinAmount(context, profileSummary, createdOrder)
        AdjustAnalyticsManager.trackSelectToCoinAmount(profileSummary, createdOrder)
    }

    @JvmStatic
    fun trackEnteredPromotionCode(context: Context, profileSummary: ProfileSummary,
                                  createdOrder: OrderSummary, totalDiscountAmount: String) {
        // The discount arrives as an already formatted String and is passed unchanged to both back
        // ends.
        FirebaseAnalyticsManager.trackEnteredPromotionCode(context, profileSummary, createdOrder,
                totalDiscountAmount)
        AdjustAnalyticsManager.trackEnteredPromotionCode(profileSummary, createdOrder,
                totalDiscountAmount)
    }

    @JvmStatic
    fun trackEnteredPinCodeForPayment(context: Context, profileSummary: ProfileSummary,
                                      createdOrder: OrderSummary) {
        FirebaseAnalyticsManager.trackEnteredPinCodeForPayment(context, profileSummary, createdOrder)
        AdjustAnalyticsManager.trackEnteredPinCodeForPayment(profileSummary, createdOrder)
    }

    @JvmStatic
    fun trackPaymentDone(context: Context, profileSummary: ProfileSummary,
                         response: OrderSummary, paymentStatusType: PaymentStatusType) {
        // APPROVED and PENDING each send their own completed or waiting event and both set the
        // payment-done user property. Every other PaymentStatusType value falls to the else
        // branch, which sends the declined event and sets no property.
        when (paymentStatusType) {
            PaymentStatusType.APPROVED -> {
                FirebaseAnalyticsManager.trackPaymentCompleted(context, profileSummary, response)
                // totalAmount is turned into text with toString() before it is stored, and no
                // rounding or formatting is applied here.
                FirebaseUserPropertyManager.setIsPaymentDone(context, response.totalAmount.toString())
                AdjustAnalyticsManager.trackPaymentCompleted(profileSummary, response)
            }
            PaymentStatusType.PENDING -> {
                FirebaseAnalyticsManager.trackPaymentWaiting(context, profileSummary, response)
                // A pending payment sets the payment-done property with the same total as an
                // approved one, so that property alone cannot tell the two cases apart.
                FirebaseUserPropertyManager.setIsPaymentDone(context, response.totalAmount.toString())
                AdjustAnalyticsManager.trackPaymentWaiting(profileSummary, response)
            }
            else -> {
                // Declined and any other unlisted status are reported the same way, and no user
                // property changes.
                FirebaseAnalyticsManager.trackPaymentDeclined(context, profileSummary, response)
                AdjustAnalyticsManager.trackPaymentDeclined(profileSummary, response)
            }
        }
    }

    @JvmStatic
    fun trackMyTransactionButtonClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackMyTransactionButtonClick(context, profileSummary)
        AdjustAnalyticsManager.trackMyTransactionButtonClick(profileSummary)
    }

    @JvmStatic
    fun trackSettingsButtonClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackSettingsButtonClick(context, profileSummary)
        AdjustAnalyticsManager.trackSettingsButtonClick(profileSummary)
    }

    @JvmStatic
    fun trackMyInformationClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackMyInformationClick(context, profileSummary)
        AdjustAnalyticsManager.trackMyInformationClick(profileSummary)
    }

    @JvmStatic
    fun trackMyCoinAddressClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackMyCoinAddressClick(context, profileSummary)
        AdjustAnalyticsManager.trackMyCoinAddressClick(profileSummary)
    }

    @JvmStatic
    fun trackMyCoinAddressesAdded(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackMyCoinAddressesAdded(context, profileSummary)
        AdjustAnalyticsManager.trackMyCoinAddressesAdded(profileSummary)
    }

    @JvmStatic
    fun trackChangePasswordCodeClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackChangePasswordCodeClick(context, profileSummary)
        AdjustAnalyticsManager.trackChangePasswordCodeClick(profileSummary)
    }

    @JvmStatic
    fun trackChangePinCodeClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackChangePinCodeClick(context, profileSummary)
        AdjustAnalyticsManager.trackChangePinCodeClick(profileSummary)
    }

    @JvmStatic
    fun trackChangedCardButtonClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackChangedCardButtonClick(context, profileSummary)
        AdjustAnalyticsManager.trackChangedCardButtonClick(profileSummary)
    }

    @JvmStatic
    fun trackSupportCodeClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackSupportCodeClick(context, profileSummary)
        AdjustAnalyticsManager.trackSupportCodeClick(profileSummary)
    }

    @JvmStatic
    fun trackIdVerificationClick(context: Context, profileSummary: ProfileSummary) {
        // Like trackLoginViaPinCode, this event goes to Firebase only.
        FirebaseAnalyticsManager.trackIdVerificationClick(context, profileSummary)
    }

    @JvmStatic
    fun trackLiveChatClick(context: Context, profileSummary: ProfileSummary) {
        FirebaseAnalyticsManager.trackLiveChatClick(context, profileSummary)
        AdjustAnalyticsManager.trackLiveChatClick(profileSummary)
    }

    // Clears the identifier set in setUserInfo
    @JvmStatic
    fun deleteUserInfo() {
        // Only Crashlytics is touched here; neither analytics manager is called, so this sends no
        // logout event.
        FirebaseCrashlytics.getInstance().setUserId("")
    }

    @JvmStatic
    fun trackKycStepClick(context: Context, profileSummary: ProfileSummary, step: KycStep) {
        // Steps 1 to 6 each map to their own pair of events. Any other KycStep value reaches the
        // else branch and is reported as the verified click. For example, KYC_STEP_3 calls
        // trackKycStep3Click on both managers. A step not listed here is logged as verified, so a
        // new step needs its own branch to be counted apart.
        when (step) {
            KycStep.KYC_STEP_1 -> {
                FirebaseAnalyticsManager.trackKycStep1Click(context, profileSummary)
                AdjustAnalyticsManager.trackKycStep1Click(profileSummary)
            }

            KycStep.KYC_STEP_2 -> {
                FirebaseAnalyticsManager.trackKycStep2Click(context, profileSummary)
                AdjustAnalyticsManager.trackKycStep2Click(profileSummary)
            }

            KycStep.KYC_STEP_3 -> {
                FirebaseAnalyticsManager.trackKycStep3Click(context, profileSummary)
                AdjustAnalyticsManager.trackKycStep3Click(profileSummary)
            }

            KycStep.KYC_STEP_4 -> {
                FirebaseAnalyticsManager.trackKycStep4Click(context, profileSummary)
                AdjustAnalyticsManager.trackKycStep4Click(profileSummary)
            }

            KycStep.KYC_STEP_5 -> {
                FirebaseAnalyticsManager.trackKycStep5Click(context, profileSummary)
                AdjustAnalyticsManager.trackKycStep5Click(profileSummary)
            }

            KycStep.KYC_STEP_6 -> {
                FirebaseAnalyticsManager.trackKycStep6Click(context, profileSummary)
                AdjustAnalyticsManager.trackKycStep6Click(profileSummary)
            }

            else -> {
                FirebaseAnalyticsManager.trackKycVerifiedClick(context, profileSummary)
                AdjustAnalyticsManager.trackKycVerifiedClick(profileSummary)
            }
        }
    }
}
