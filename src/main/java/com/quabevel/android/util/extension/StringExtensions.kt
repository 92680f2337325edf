package com.quabevel.android.util.extension

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.quabevel.android.model.CurrencyType

// Null (a response without message) gives empty text.
fun String?.toHtmlString(): Spanned = HtmlCompat.fromHtml(orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * At least 8 characters with an upper-case letter, a lower-case letter and a digit.
 */
fun String.isValidPassword(): Boolean =
    length >= 8 && any { it.isUpperCase() } && any { it.isLowerCase() } && any { it.isDigit() }

fun String?.orUSD(): String = this ?: CurrencyType.USD
