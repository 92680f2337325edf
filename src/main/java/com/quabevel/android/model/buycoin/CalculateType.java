/*
 * Enumerates two calculation kinds, CRYPTO_CURRENCY and CURRENCY, carrying no further state.
 */
package com.quabevel.android.model.buycoin;

public enum CalculateType {
    CRYPTO_CURRENCY,
    CURRENCY
}
