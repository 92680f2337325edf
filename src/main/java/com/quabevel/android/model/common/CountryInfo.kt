/*
 * Gson-mapped country record whose derived properties build a flag emoji from the code and a
 * "+"-prefixed dial code.
 */
package com.quabevel.android.model.common

import com.google.gson.annotations.SerializedName
import com.quabevel.android.util.extension.orFalse

data class CountryInfo(
    @SerializedName("id")
    val country_code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phoneCode")
    var phone_code: String?,
    @SerializedName("hasCardRestriction")
    val hasCardRestriction: Boolean?,
) {

    val countryFlag: String
        get() {
            // Each uppercase letter moves to its Unicode regional indicator: "DE" gives 0x44 to
            // 0x1F1E9 and 0x45 to 0x1F1EA, shown as a flag. The code needs at least two
            // characters, and a null code gives an empty string.
            return country_code?.let { code ->
                val firstLetter = Character.codePointAt(code, 0) - 0x41 + 0x1F1E6
                val secondLetter = Character.codePointAt(code, 1) - 0x41 + 0x1F1E6
                String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
            } ?: ""
        }

    val phoneCode: String
        get() {
            // Requires phone_code to be non-null. A value of "49" is rewritten in place to "+49",
            // so later reads of phone_code also carry the plus.
            if (!phone_code!!.startsWith("+")) phone_code = "+${phone_code}"
            return phone_code!!
        }

    fun isRestrictedCountry() = hasCardRestriction.orFalse()

}
