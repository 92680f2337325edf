/*
 * Contract for the address screen: it exposes the current KycAddressForm and receives countries,
 * per-field errors and a final valid or invalid verdict.
 */
package app.profile.verify

import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.common.CountryInfo
import com.quabevel.android.model.verifyidentity.KycAddressForm

interface KycAddressView : BaseView {

    val addressForm: KycAddressForm
    fun showCountries(countries: List<CountryInfo>)
    fun showCountryError()
    fun showRestrictedCountryError()
    fun showCityError(show: Boolean)
    fun showPostalCodeError(show: Boolean)
    fun showAddressLine1Error(show: Boolean)
    fun showAddressLine2Error()
    fun onFormValid()
    fun onFormInvalid()
}
