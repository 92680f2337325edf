/*
 * Contract for the personal-details screen: it exposes the KycUserForm and receives countries,
 * per-field errors, and on failure the key of the first invalid field, such as "firstName".
 */
package app.profile.verify

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.FormErrorType
import com.quabevel.android.model.common.CountryInfo
import com.quabevel.android.model.verifyidentity.KycUserForm

interface UserDetailsView : BaseView {

    val userForm: KycUserForm

    fun showCountries(countries: List<CountryInfo>)
    fun showFirstNameError(errorType: FormErrorType)
    fun showMiddleNameError()
    fun showLastNameError(errorType: FormErrorType)
    fun showDocumentCountryError()
    fun showDocumentNumberError()
    fun showDocumentExpirationError(show: Boolean)
    fun showGenderError()
    fun showPhoneNumberError(show: Boolean)
    fun showDateOfBirthError(show: Boolean)
    fun onFormValid()
    fun showFirstInvalidField(field: String)
}
