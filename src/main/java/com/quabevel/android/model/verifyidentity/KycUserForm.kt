/*
 * Holds the personal and identity-document answers of the KYC form; every field is nullable except
 * gender, which defaults to NONE.
 */
package com.quabevel.android.model.verifyidentity

import com.quabevel.android.model.common.CountryInfo
import com.quabevel.android.util.date.FDate

data class KycUserForm(
        val firstName: String?,
        val secondName: String?,
        val lastName: String?,
        val gender: Gender = Gender.NONE,
        val phoneNumber: String?,
        val dateOfBirth: FDate?,
        val documentCountry: CountryInfo?,
        val documentNumber: String?,
        val documentExpiryDate: FDate?
)
