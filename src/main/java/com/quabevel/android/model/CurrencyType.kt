/*
 * Runtime-retained annotation carrying the currency code "USD", which matches the BalanceType.USD
 * name.
 */
package com.quabevel.android.model

@Retention(AnnotationRetention.RUNTIME)
annotation class CurrencyType {
    companion object {
        const val USD = "USD"
    }
}
