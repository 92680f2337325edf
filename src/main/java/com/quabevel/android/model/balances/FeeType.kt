/*
 * Two fee kinds, AMOUNT and RATE, with no string lookup helper, unlike the other balance enums
 * here.
 */
package com.quabevel.android.model.balances

enum class FeeType { AMOUNT, RATE }
