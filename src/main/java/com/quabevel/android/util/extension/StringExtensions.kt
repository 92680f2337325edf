package com.quabevel.android.util.extension

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.quabevel.android.model.CurrencyType
import com.quabevel.android.model.verifyidentity.IdentityType

// Null (a response without message) gives empty text.
fun String?.toHtmlString(): Spanned = HtmlCompat.fromHtml(orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * At least 8 characters with an upper-case letter, a lower-case letter and a digit.
 */
fun String.isValidPassword(): Boolean =
    length >= 8 && any { it.isUpperCase() } && any { it.isLowerCase() } && any { it.isDigit() }

fun String?.orUSD(): String = this ?: CurrencyType.USD

fun String.isNotAlphanumericCharacter(): Boolean = !matches(Regex("[A-Za-z0-9 ]*"))

// Letters of the English alphabet and spaces only.
fun String.isNotContainsEnglishCharacter(): Boolean = !matches(Regex("[A-Za-z ]*"))

// As above, also allowing digits and the punctuation of addresses.
fun String.isNotContainsEnglishCharacterWithOthers(): Boolean = !matches(Regex("[A-Za-z0-9 .,'/#&()-]*"))

// A name and a surname of English letters.
fun String.isValidCardHolderName(): Boolean = trim().matches(Regex("[A-Za-z]+( [A-Za-z]+)+"))

fun String?.orPassport(): String = this ?: IdentityType.PASSPORT.option

fun String.phoneNumberWithoutLeadingPlus(): String = removePrefix("+")

fun String.withPlusPrefix(): String = if (startsWith("+")) this else "+$this"

fun String.removeDots(): String = replace(".", "")

fun String.removeAllSpaces(): String = replace(" ", "")
