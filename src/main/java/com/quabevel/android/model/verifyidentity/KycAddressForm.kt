/*
 * Holds the residence address part of the KYC form; every field is nullable, so any may be unset.
 */
package com.quabevel.android.model.verifyidentity

import com.quabevel.android.model.common.CountryInfo

data class KycAddressForm(
        val countryResidence: CountryInfo?,
        val cityResidence: String?,
        val addressLineFirstResidence: String?,
        val addressLineSecondResidence: String?,
        val postCodeResidence: String?)
