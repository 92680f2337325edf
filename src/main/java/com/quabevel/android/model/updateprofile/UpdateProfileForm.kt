/*
 * Holds profile edits with every field optional; unlike UpdateProfileRequest, it keeps typed FDate
 * and CountryInfo values and carries no Gson names.
 */
package com.quabevel.android.model.updateprofile

import com.quabevel.android.model.common.CountryInfo
import com.quabevel.android.util.date.FDate

data class UpdateProfileForm(
    val firstName: String?,
    val secondName: String?,
    val surName: String?,
    val dateOfBirth: FDate?,
    val phoneNumber: String?,
    val country: CountryInfo?,
    val city: String?,
    val addressLineFirst: String?,
    val addressLineSecond: String?,
    val postCode: String?,
)
