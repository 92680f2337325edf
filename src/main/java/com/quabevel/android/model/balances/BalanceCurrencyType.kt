/*
 * Maps a currency code string to an entry that carries an icon resource and a display symbol.
 */
package com.quabevel.android.model.balances

import com.quabevel.android.R

enum class BalanceCurrencyType(val iconRes: Int, val symbol: String) {
    EUR(R.drawable.ic_eur, "€"), GBP(R.drawable.ic_gbp, "£"), USD(R.drawable.ic_usd, "$");

    companion object {
        @JvmStatic
        fun getType(currency: String): BalanceCurrencyType {
            // The match is case-sensitive, so "usd" or an unknown code yields EUR.
            return BalanceCurrencyType.values().firstOrNull { it.name == currency } ?: EUR
        }
    }
}
