package com.quabevel.android.util.tracking

import android.content.Context
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.google.firebase.analytics.FirebaseAnalytics
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.date.DateUtilities

/**
 * Writes Firebase user properties. setUserProperty takes strings, so Boolean flags are sent as
 * "true" or "false".
 */
object FirebaseUserPropertyManager {
    private const val PROPERTY_COUNTRY_CODE = "countryCode"
    private const val PROPERTY_DOWNLOADED_BUT_NOT_REGISTER_OR_LOGIN = "downloadedButNotRegisteredOrLoggedIn"
    private const val PROPERTY_HAS_STORECARD = "has_StoredCard"
    private const val PROPERTY_IS_BIRTHDAY = "is_Birthday"
    private const val PROPERTY_IS_DROPOFF = "is_DropOff"
    private const val PROPERTY_IS_PAYMENTDONE = "is_PaymentDone"
    private const val PROPERTY_IS_VERIFIED = "is_Verified"

    @JvmStatic
    fun setAsProfileSummary(context: Context, profileSummary: ProfileSummary) {
        // birthDate and country are written only when non-null. Otherwise the value set earlier
        // stays on the user, while isVerified is overwritten on every call.
        profileSummary.birthDate?.let {
            setIsBirthday(context, it)
        }
        setIsVerified(context, profileSummary.isVerified)
        profileSummary.country?.let {
            setCountryCode(context, it)
        }
    }

    @JvmStatic
    fun setCountryCode(context: Context, countryCode: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(PROPERTY_COUNTRY_CODE, countryCode)
    }

    @JvmStatic
    fun setDownloadedButNotRegisterOrLogIn(context: Context, isDownloadedButNotRegisterOrLogIn: Boolean) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(PROPERTY_DOWNLOADED_BUT_NOT_REGISTER_OR_LOGIN, isDownloadedButNotRegisterOrLogIn.toString())
    }

    @JvmStatic
    fun setHasStoreCard(context: Context, hasStoreCard: Boolean) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(PROPERTY_HAS_STORECARD, hasStoreCard.toString())
    }

    @JvmStatic
    fun setIsBirthday(context: Context, birthday: String) {
        // A birthday that fails to parse as yyyy-MM-dd falls back to null. The equality check
        // below then yields false, and the property is set to "false".
        val birthDate = DateUtilities.optFromString(birthday, "yyyy-MM-dd", null)
        val monthDay = SimpleDateFormat("MM-dd", Locale.US)
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday, ParsePosition(0))
        val isBirthday = birthDate != null && parsed != null && monthDay.format(parsed) == monthDay.format(Date())
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(PROPERTY_IS_BIRTHDAY, isBirthday.toString())
    }

    @JvmStatic
    fun setIsDropOff(context: Context, orderAmount : String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The property value is the order amount string exactly as passed, not a Boolean flag.
        firebaseAnalytics.setUserProperty(PROPERTY_IS_DROPOFF, orderAmount)
    }

    @JvmStatic
    fun setIsPaymentDone(context: Context, orderAmount : String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Like is_DropOff, this stores the raw order amount string.
        firebaseAnalytics.setUserProperty(PROPERTY_IS_PAYMENTDONE, orderAmount)
    }

    @JvmStatic
    fun setIsVerified(context: Context, isVerified: Boolean) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(PROPERTY_IS_VERIFIED, isVerified.toString())
    }
}
