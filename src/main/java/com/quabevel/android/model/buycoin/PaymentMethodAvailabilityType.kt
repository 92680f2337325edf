/*
 * Availability states for a payment method; only two-factor activation is defined.
 */
package com.quabevel.android.model.buycoin

enum class PaymentMethodAvailabilityType {
    TWO_FA_ACTIVATION_REQUIRED,
}
