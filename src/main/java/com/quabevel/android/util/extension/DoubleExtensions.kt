/*
 * Formats a nullable amount as a price with 2 decimals through FNumber, passing it through orZero
 * first.
 */
package com.quabevel.android.util.extension

import com.quabevel.android.util.FNumber

fun Double?.getFormattedPriceWithZero(): String = FNumber.getFormattedPrice(this.orZero(), 2)

fun Double?.getFormattedPriceWithoutZero(): String = FNumber.getFormattedPriceWithoutZero(this.orZero(), 2)
