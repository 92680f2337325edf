/*
 * Withdrawal bank-detail form data: the currency code is required, and every bank field is
 * optional and null by default.
 */
package com.quabevel.android.model.balances

data class WithdrawBankDetailForm(
    val currencyCode: String,
    val bankName: String? = null,
    val sortCode: String? = null,
    val accountNumber: String? = null,
    val iban: String? = null,
    val swiftCode: String? = null
)
