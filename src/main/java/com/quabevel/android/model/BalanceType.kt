/*
 * Supported balance currencies, each with a list icon, a payment icon and a display symbol, plus a
 * lookup from a currency name.
 */
package com.quabevel.android.model

import androidx.annotation.DrawableRes
import com.quabevel.android.R

enum class BalanceType(@DrawableRes val iconRes: Int, @DrawableRes val paymentIconRes: Int, val symbol: String) {

    EUR(R.drawable.ic_eur, R.drawable.ic_eur_payment, "€"),
    GBP(R.drawable.ic_gbp, R.drawable.ic_gbp_payment, "£"),
    USD(R.drawable.ic_usd, R.drawable.ic_usd_payment, "$");

    companion object {

        @JvmStatic
        fun getType(currency: String): BalanceType {
            // The match is exact and case-sensitive, so "USD" gives USD while "usd" or an unknown
            // code gives EUR.
            return values().firstOrNull { it.name == currency } ?: EUR
        }
    }
}
