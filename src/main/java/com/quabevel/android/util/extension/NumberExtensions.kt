/*
 * Numeric helpers: defaults for nullable numbers, comparisons that return false on null, price
 * text and a percentage discount; none share state.
 */
package com.quabevel.android.util.extension

import java.text.DecimalFormat

// Whole numbers are printed without a decimal part
fun Double.formatPrice(): String {
    // The remainder keeps its sign, so -3.25 % 1 is -0.25 and the decimals stay; 12.0 has
    // remainder zero and prints as "12".
    return when {
        this > 0 && this % 1 > 0 -> this.toString()
        this < 0 && this % 1 < 0 -> this.toString()
        else -> DecimalFormat("#").format(this)
    }
}

fun Int?.greaterThan(threshold: Int, orEqual: Boolean = false) =
    this?.let { if (orEqual) it >= threshold else it > threshold } ?: false

infix fun Int?.smallerThan(threshold: Int) = this?.let { it < threshold } ?: false

infix fun Int.greaterThan(threshold: Int) = this > threshold

fun Int?.orMinusOne() = this ?: -1

fun Int?.orOne() = this ?: 1

fun Int?.orZero() = this ?: 0

fun Double?.orOne() = this ?: 1.0

fun Double?.orZero() = this ?: 0.0

fun Long?.orOne() = this ?: 1L

fun Long?.orZero() = this ?: 0L

/**
 * A 15 percent promotion on 200.0 gives 200.0 * 0.85 = 170.0.
 */
fun Double.calculatePromotion(percent: Double) = this * (1 - percent / 100)

fun Long?.isNull() = this == null
