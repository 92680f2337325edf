/*
 * Validates the address step and supplies its country list, reading the form from the attached
 * KycAddressView and reporting each failing field back to it. validateForm checks every field
 * instead of stopping at the first failure, then calls exactly one of onFormValid or
 * onFormInvalid. Country loading and the restricted-country check both run synchronously on the
 * caller's thread.
 */
package app.profile.verify

import app.login.data.ProfileSummaryRepository
import app.splash.data.country.CountryRepository
import app.verifyidentity.data.VerifyIdentityRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.common.CountryInfo
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.util.ValidationUtil
import com.quabevel.android.util.extension.isNotContainsEnglishCharacter
import com.quabevel.android.util.extension.isNotContainsEnglishCharacterWithOthers
import com.quabevel.android.util.extension.orZero
import rx.Subscription

class KycAddressPresenter(
        repository: VerifyIdentityRepository,
        private val contentRepository: CountryRepository,
        private val profileRepository: ProfileSummaryRepository) : BasePresenter() {

    private var addressView: KycAddressView? = null
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        addressView = (view as KycAddressView)
    }

    fun getProfileSummary(): ProfileSummary? = profileRepository.getCachedProfileSummary()

    fun loadCountries() {
        // Without an attached view, no countries are loaded.
        addressView?.let {
            val countries = contentRepository.loadCountries()
            it.showCountries(countries)
        }
    }

    fun onCountrySelected(countryInfo: CountryInfo) {
        // This only shows an error. validateForm does not check for restricted countries.
        if (countryInfo.isRestrictedCountry()) {
            addressView?.showRestrictedCountryError()
        }
    }

    override fun unSubscribe() {
        subscription?.takeIf { !it.isUnsubscribed }?.unsubscribe()
    }

    fun validateForm() {
        addressView?.let {
            // Destructuring goes by position, so this order must match KycAddressForm's component
            // order, whatever the names.
            val (country, city, addressLine1, addressLine2, postalCode) = it.addressForm

            var formValid = true

            when {
                // The flag is true when the field is empty and false when it is present but
                // invalid.
                ValidationUtil.isNullOrEmpty(addressLine1) -> {
                    it.showAddressLine1Error(true)
                    formValid = false
                }

                // Example: "Main" has length 4, which is below 5, so it gets
                // showAddressLine1Error(false).
                addressLine1?.length.orZero() < 5
                        || addressLine1.orEmpty().isNotContainsEnglishCharacterWithOthers() -> {
                    it.showAddressLine1Error(false)
                    formValid = false
                }
            }

            if (!addressLine2.isNullOrEmpty()
                    && addressLine2.orEmpty().isNotContainsEnglishCharacterWithOthers()) {
                it.showAddressLine2Error()
                formValid = false
            }

            // A null country fails, and no other value is checked.
            country ?: kotlin.run {
                it.showCountryError()
                formValid = false
            }

            when {
                ValidationUtil.isNullOrEmpty(city) -> {
                    it.showCityError(true)
                    formValid = false
                }
                // Example: "NY" has only 2 characters and fails with showCityError(false).
                city?.length.orZero() < 3
                        || city.orEmpty().isNotContainsEnglishCharacter() -> {
                    it.showCityError(false)
                    formValid = false
                }
            }

            when {
                ValidationUtil.isNullOrEmpty(postalCode) -> {
                    it.showPostalCodeError(true)
                    formValid = false
                }
                // Example: "A" is below the 2-character minimum.
                postalCode?.length.orZero() < 2
                        || postalCode.orEmpty().isNotContainsEnglishCharacterWithOthers() -> {
                    it.showPostalCodeError(false)
                    formValid = false
                }
            }

            if (formValid) {
                it.onFormValid()
            } else {
                it.onFormInvalid()
            }
        }
    }
}
