/*
 * Classifies balance history entries, parsing a string by its exact enum name.
 */
package com.quabevel.android.model.balances

enum class BalanceHistoryType { WITHDRAW, PAYMENT, REFUND, DEPOSIT;

    companion object {
        @JvmStatic
        fun getType(currency: String): BalanceHistoryType {
            // Any unmatched string, including differently cased names, defaults to DEPOSIT.
            return BalanceHistoryType.values().firstOrNull { it.name == currency } ?: DEPOSIT
        }
    }

}
