/*
 * Payment methods, each with an enabled icon, a disabled icon and a fee text resource; both
 * constants use the same fee text.
 */
package com.quabevel.android.model.buycoin

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quabevel.android.R

enum class PaymentMethodType(@DrawableRes val iconRes: Int, @DrawableRes val disabledIconRes: Int, @StringRes val feeTextResId: Int) {
    CREDIT_CARD(R.drawable.ic_credit_card, R.drawable.ic_credit_card_disabled, R.string.commission_cc_rate_text),
    BALANCE(R.drawable.ic_use_balance, R.drawable.ic_use_balance_disabled, R.string.commission_cc_rate_text);

    companion object {
        @JvmStatic
        fun contains(type: String): Boolean {
            // The return inside map leaves contains at the first exact, case-sensitive name match.
            values().map { if (it.name == type) return true }
            return false
        }

        @JvmStatic
        fun getType(code: String): PaymentMethodType {
            // Any name that doesn't match, such as "card", falls back to CREDIT_CARD.
            values().map { if (it.name == code) return it }
            return CREDIT_CARD
        }
    }
}
