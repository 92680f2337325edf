/*
 * Validates the personal-details step from the attached UserDetailsView's form and supplies its
 * country list. validateForm runs every check and reports each failure to the view. It also
 * records the failing field names in the order the checks run. When any check fails, only the
 * first recorded name goes to showFirstInvalidField, so reordering the checks changes which field
 * is reported. Country loading is synchronous.
 */
package app.profile.verify

import app.login.data.ProfileSummaryRepository
import app.splash.data.country.CountryRepository
import com.quabevel.android.base.presenter.BasePresenter
import com.quabevel.android.base.presenter.BaseView
import com.quabevel.android.model.FormErrorType
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.Gender
import com.quabevel.android.util.ValidationUtil
import com.quabevel.android.util.date.DateUtilities
import com.quabevel.android.util.extension.isNotContainsEnglishCharacter
import rx.Subscription

class UserDetailsPresenter(
        private val contentRepository: CountryRepository,
        private val profileRepository: ProfileSummaryRepository) : BasePresenter() {

    private var view: UserDetailsView? = null
    private var subscription: Subscription? = null

    override fun attachView(view: BaseView) {
        this.view = view as UserDetailsView
    }

    fun getProfileSummary(): ProfileSummary? = profileRepository.getCachedProfileSummary()

    fun loadCountries() {
        // Without an attached view, no countries are loaded.
        view?.let {
            val countries = contentRepository.loadCountries()
            it.showCountries(countries)
        }
    }

    override fun unSubscribe() {
        subscription?.takeIf { !it.isUnsubscribed }?.unsubscribe()
    }

    fun validateForm() {
        view?.let {
            // Destructuring goes by position, so this order must match KycUserForm's component
            // order, whatever the names.
            val (firstName, middleName, lastName, gender, phoneNumber, dateOfBirth,
                    documentCountry, documentNumber, documentExpirationDate) = it.userForm

            var formValid = true

            // Filled in check order: the first, middle and last name, gender, phone, birth date,
            // document country, number and expiration.
            val invalidFields = ArrayList<String>()

            when {
                ValidationUtil.isNullOrEmpty(firstName) -> {
                    it.showFirstNameError(FormErrorType.EMPTY)
                    // These string keys are what showFirstInvalidField receives.
                    invalidFields.add("firstName")
                    formValid = false
                }
                firstName.orEmpty().isNotContainsEnglishCharacter() -> {
                    it.showFirstNameError(FormErrorType.MUST_ENGLISH)
                    invalidFields.add("firstName")
                    formValid = false
                }
            }

            // The middle name is optional and is checked only when it is filled in.
            if (!middleName.isNullOrEmpty()
                    && middleName.orEmpty().isNotContainsEnglishCharacter()) {
                it.showMiddleNameError()
                invalidFields.add("middleName")
                formValid = false
            }

            when {
                ValidationUtil.isNullOrEmpty(lastName) -> {
                    it.showLastNameError(FormErrorType.EMPTY)
                    invalidFields.add("lastName")
                    formValid = false
                }
                lastName.orEmpty().isNotContainsEnglishCharacter() -> {
                    it.showLastNameError(FormErrorType.MUST_ENGLISH)
                    invalidFields.add("lastName")
                    formValid = false
                }
            }

            // Gender.NONE counts as unselected.
            if (gender == Gender.NONE) {
                it.showGenderError()
                invalidFields.add("gender")
                formValid = false
            }

            when {
                ValidationUtil.isNullOrEmpty(phoneNumber) -> {
                    it.showPhoneNumberError(true)
                    invalidFields.add("phoneNumber")
                    formValid = false
                }
                // Only the length is checked here. Example: "1234" fails with
                // showPhoneNumberError(false).
                phoneNumber.orEmpty().length < 5 -> {
                    it.showPhoneNumberError(false)
                    invalidFields.add("phoneNumber")
                    formValid = false
                }
            }

            when {
                dateOfBirth == null -> {
                    it.showDateOfBirthError(true)
                    invalidFields.add("dateOfBirth")
                    formValid = false
                }

                // In this branch dateOfBirth is already known to be non-null, so it can be passed
                // directly.
                !DateUtilities.isGreaterThan18Years(dateOfBirth) -> {
                    it.showDateOfBirthError(false)
                    invalidFields.add("dateOfBirth")
                    formValid = false
                }
            }

            // A null document country fails.
            documentCountry ?: kotlin.run {
                it.showDocumentCountryError()
                invalidFields.add("documentCountry")
                formValid = false
            }

            if (ValidationUtil.isNullOrEmpty(documentNumber)) {
                it.showDocumentNumberError()
                invalidFields.add("documentNumber")
                formValid = false
            }

            // The document has to stay valid for at least 94 more days.
            when {
                documentExpirationDate == null -> {
                    it.showDocumentExpirationError(true)
                    invalidFields.add("documentExpirationDate")
                    formValid = false
                }

                // The limit is recomputed from DateUtilities.now() on every call, so the same date
                // can pass one day and fail later.
                documentExpirationDate.lt(DateUtilities.now().plusDay(94)) -> {
                    it.showDocumentExpirationError(false)
                    invalidFields.add("documentExpirationDate")
                    formValid = false
                }
            }

            // Every failing branch adds a name to invalidFields. So whenever formValid is false,
            // the list has at least one entry and index 0 exists.
            if (formValid) {
                it.onFormValid()
            } else {
                it.showFirstInvalidField(invalidFields[0])
            }
        }
    }


}
