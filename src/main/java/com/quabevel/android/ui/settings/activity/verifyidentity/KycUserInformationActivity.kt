/*
 * Collects the second step of identity verification: personal details, phone and identity
 * document. The activity is the view for a presenter. Startup attaches the view, loads countries
 * and prefills fields from the profile summary. Date and country pickers write into private
 * fields, while text fields are read on demand through userForm. When the forward button is
 * pressed, the presenter validates and answers through the error callbacks or onFormValid.
 * onFormValid stores an IdentityDetails in VerificationRequestHolder and opens the address step.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.OnClick

import com.erkutaras.statelayout.StateLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.model.FormErrorType
import com.quabevel.android.model.common.CountryAdapter
import com.quabevel.android.model.common.CountryDialogType
import com.quabevel.android.model.common.CountryInfo
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.Gender
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.KycStep
import com.quabevel.android.model.verifyidentity.KycUserForm
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder
import com.quabevel.android.model.verifyidentity.request.IdentityDetails
import com.quabevel.android.util.KeyboardUtil
import com.quabevel.android.util.date.DateUtilities
import com.quabevel.android.util.date.FDate
import com.quabevel.android.util.extension.orPassport
import com.quabevel.android.util.extension.phoneNumberWithoutLeadingPlus
import com.quabevel.android.util.extension.removeDots
import com.quabevel.android.util.extension.withPlusPrefix
import com.quabevel.android.util.tracking.TrackingManager
import com.rafakob.drawme.DrawMeButton

import app.profile.verify.UserDetailsPresenter
import app.profile.verify.UserDetailsView

import com.jakewharton.rxbinding.widget.RxTextView

import java.util.concurrent.TimeUnit

import rx.subscriptions.CompositeSubscription

class KycUserInformationActivity : BaseActivity(), UserDetailsView {

    /**
     * Assigned from outside this class before initializeUIComponents runs, because that method
     * calls attachView on it straight away. releasePresenter guards against it still being unset.
     */
    lateinit var presenter: UserDetailsPresenter

    @BindView(R.id.stateLayout)
    lateinit var stateLayout: StateLayout
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.textViewToolbarTitle)
    lateinit var textViewTitle: AppCompatTextView
    @BindView(R.id.textViewToolbarIndex)
    lateinit var textViewIndex: AppCompatTextView
    @BindView(R.id.editTextName)
    lateinit var editTextName: AppCompatEditText
    @BindView(R.id.editTextSecondName)
    lateinit var editTextSecondName: AppCompatEditText
    @BindView(R.id.inputLayoutName)
    lateinit var inputLayoutName: TextInputLayout
    @BindView(R.id.inputLayoutSeconName)
    lateinit var inputLayoutSecondName: TextInputLayout
    @BindView(R.id.editTextLastName)
    lateinit var editTextLastName: AppCompatEditText
    @BindView(R.id.inputLayoutLastName)
    lateinit var inputLayoutLastName: TextInputLayout
    @BindView(R.id.editTextDateOfBirth)
    lateinit var editTextDateOfBirth: AppCompatEditText
    @BindView(R.id.inputLayoutDatOfBirth)
    lateinit var inputLayoutDateOfBirth: TextInputLayout
    @BindView(R.id.editTextCountryCode)
    lateinit var editTextCountryCode: AppCompatEditText
    @BindView(R.id.inputLayoutCountryCode)
    lateinit var inputLayoutCountryCode: TextInputLayout
    @BindView(R.id.viewCountryCode)
    lateinit var viewCountryCode: View
    @BindView(R.id.editTextPhoneNumber)
    lateinit var editTextPhoneNumber: AppCompatEditText
    @BindView(R.id.inputLayoutPhonrNumber)
    lateinit var inputLayoutPhoneNumber: TextInputLayout
    @BindView(R.id.editTextDocumentNumber)
    lateinit var editTextDocumentNumber: AppCompatEditText
    @BindView(R.id.inputLayoutDocumentNumber)
    lateinit var inputLayoutDocumentNumber: TextInputLayout
    @BindView(R.id.editTextDocumentCountry)
    lateinit var editTextDocumentCountry: AppCompatEditText
    @BindView(R.id.viewDocumentCountry)
    lateinit var viewDocumentCountry: View
    @BindView(R.id.inputLayoutDocumentCountry)
    lateinit var inputLayoutDocumentCountry: TextInputLayout
    @BindView(R.id.editTextDocumentExpiryDate)
    lateinit var editTextDocumentExpiryDate: AppCompatEditText
    @BindView(R.id.inputLayoutDocumentExpiryDate)
    lateinit var inputLayoutDocumentExpiryDate: TextInputLayout
    @BindView(R.id.radio_gender)
    lateinit var radioGroup: RadioGroup
    @BindView(R.id.button_forward)
    lateinit var buttonForward: DrawMeButton
    @BindView(R.id.scrollView)
    lateinit var scrollView: ScrollView

    /**
     * Filled by showCountries. showCountryPicker dereferences it with !!, so the country list must
     * have arrived before either picker opens.
     */
    private var countries: kotlin.collections.List<CountryInfo>? = null
    /**
     * Set only by choosing an entry in the document-country picker. userForm and issuingCountry in
     * onFormValid read it. It is never prefilled from the profile.
     */
    private var selectedCountry: CountryInfo? = null
    /**
     * Set by the birth-date picker, or parsed from the profile's yyyy-MM-dd birth date. It stays
     * null if neither happens.
     */
    private var birthDate: FDate? = null
    /**
     * Stays NONE until a radio button is checked. onFormValid sends its enum name, so an unchecked
     * group is sent as "NONE".
     */
    private var gender: Gender = Gender.NONE
    private var documentExpiryDate: FDate? = null
    private var profileSummary: ProfileSummary? = null
    /**
     * Read from the launching intent. onFormValid submits and navigates only while it is non-null.
     */
    private var identityType: IdentityType? = null
    /**
     * Holds the text-change subscriptions made in setupFieldValidation. They are cleared before
     * being rebuilt and again in onDestroy.
     */
    private val subscriptions = CompositeSubscription()

    override fun getContentView(): Int = R.layout.activity_kyc_user_information

    override fun initializeUIComponents() {
        presenter.attachView(this)
        // The four picker fields never show the soft keyboard. Focusing them opens a dialog
        // instead, through the focus listeners or the click views over them.
        editTextDateOfBirth.showSoftInputOnFocus = false
        editTextCountryCode.showSoftInputOnFocus = false
        editTextDocumentCountry.showSoftInputOnFocus = false
        editTextDocumentExpiryDate.showSoftInputOnFocus = false

        // Everything except attaching the presenter depends on extras being present. Without them,
        // no listeners, toolbar text, countries or prefill are set up.
        if (intent.extras != null) {
            identityType =
                intent.extras!!.getSerializable(PARAM_IDENTITY_TYPE) as IdentityType

            // Requested before the pickers are wired. The result arrives later through
            // showCountries, which fills the list the pickers need.
            presenter.loadCountries()

            setupToolbar()
            setupCountryViews()
            setupListeners()
            populateFromProfile()
        }
    }

    override fun showCountries(countryInfoList: kotlin.collections.List<CountryInfo>) {
        countries = countryInfoList
    }

    override fun showFirstNameError(formErrorType: FormErrorType) {
        // EMPTY selects the "required" message. Every other FormErrorType falls back to the
        // English-only message.
        if (formErrorType == FormErrorType.EMPTY)
            inputLayoutName.error = getString(R.string.error_first_name)
        else
            inputLayoutName.error = getString(R.string.error_must_use_english)
    }

    override fun showLastNameError(formErrorType: FormErrorType) {
        if (formErrorType == FormErrorType.EMPTY)
            inputLayoutLastName.error = getString(R.string.error_last_name)
        else
            inputLayoutLastName.error = getString(R.string.error_must_use_english)
    }

    override fun showDateOfBirthError(isEmpty: Boolean) {
        // True means the date was never picked. False means a date exists but the presenter
        // rejected its range.
        if (isEmpty)
            inputLayoutDateOfBirth.error = getString(R.string.error_birth_day)
        else
            inputLayoutDateOfBirth.error = getString(R.string.error_birth_day_range)
    }

    override fun showPhoneNumberError(isEmpty: Boolean) {
        if (isEmpty)
            inputLayoutPhoneNumber.error = getString(R.string.error_phone_number)
        else
            inputLayoutPhoneNumber.error = getString(R.string.error_phone_number_range)
    }

    override fun showDocumentNumberError() {
        inputLayoutDocumentNumber.error = getString(R.string.error_document_number)
    }

    override fun showDocumentCountryError() {
        inputLayoutDocumentCountry.error = getString(R.string.error_country)
    }

    /**
     * Rebuilt from the widgets on every read. Name fields are trimmed, but phone and document
     * numbers are passed as typed. Gender, dates and country come from the picker-backed fields,
     * not from the EditText text.
     */
    override val userForm: KycUserForm get() {
        val firstName = editTextName.text.toString().trim()
        val middleName = editTextSecondName.text.toString().trim()
        val lastName = editTextLastName.text.toString().trim()
        val phoneNumber = editTextPhoneNumber.text.toString()
        val documentNumber = editTextDocumentNumber.text.toString()
        return KycUserForm(
                firstName,
                middleName,
                lastName,
                gender,
                phoneNumber,
                birthDate,
                selectedCountry,
                documentNumber,
                documentExpiryDate
        )
    }

    override fun showGenderError() {
        showShortMessage(getString(R.string.error_gender))
    }

    override fun showMiddleNameError() {
        inputLayoutSecondName.error = getString(R.string.error_must_use_english)
    }

    override fun showDocumentExpirationError(isEmpty: Boolean) {
        if (isEmpty)
            inputLayoutDocumentExpiryDate.error = getString(R.string.error_document_expiry_date)
        else
            inputLayoutDocumentExpiryDate.error = getString(R.string.error_document_expiry_date_range)
    }

    override fun showProgress() {
        stateLayout.loading()
    }

    override fun dismissProgress() {
        stateLayout.content()
    }

    override fun showFirstInvalidField(fieldName: String) {
        // Text fields get focus plus the soft keyboard. The date fields only request focus, which
        // fires their focus listeners and reopens the date picker. Names not listed here are
        // ignored.
        when (fieldName) {
            "firstName" -> KeyboardUtil.showKeyboard(this, this.editTextName)
            "middleName" -> KeyboardUtil.showKeyboard(this, this.editTextSecondName)
            "lastName" -> KeyboardUtil.showKeyboard(this, this.editTextLastName)
            "dateOfBirth" -> editTextDateOfBirth.requestFocus()
            "phoneNumber" -> KeyboardUtil.showKeyboard(this, this.editTextPhoneNumber)
            "documentNumber" -> KeyboardUtil.showKeyboard(this, this.editTextDocumentNumber)
            "documentCountry" -> editTextDocumentCountry.requestFocus()
            "documentExpirationDate" -> editTextDocumentExpiryDate.requestFocus()
            "gender" -> radioGroup.requestFocus()
        }
    }

    private fun setupListeners() {
        setupFieldValidation()

        this.editTextDateOfBirth.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // A saved birth date takes priority. Otherwise the picker opens on January 1st of
                // the year 27 years before now.
                val now = DateUtilities.now()
                // Without a saved birth date the picker opens on January 1st, 27 years back
                val defaultBirthYear = now.year - 27
                val defaultBirthDate = "$defaultBirthYear-01-01"
                val startDate = birthDate ?: DateUtilities.optFromString(
                        defaultBirthDate,
                        "yyyy-MM-dd",
                        null
                )
                // DatePickerDialog gives 0-based months while FDate is built with 1-based months,
                // hence the +1. Picking March arrives as 2 and is stored as 3.
                val date = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    birthDate = FDate(year, month + 1, dayOfMonth, 0, 0, 0, 0)
                    this.editTextDateOfBirth.setText(
                            DateUtilities.format(
                                    birthDate,
                                    "DD/MM/YYYY",
                                    this
                            )
                    )
                    // Focus leaves the field after a pick. The listener only fires when focus is
                    // gained, so the field must lose focus for a later tap to reopen the picker.
                    this.editTextDateOfBirth.clearFocus()
                    this.inputLayoutDateOfBirth.error = ""
                    this.buttonForward.requestFocus()
                }
                val dateDialog =
                    DatePickerDialog(
                            this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, date, startDate.year,
                            startDate.month - 1, startDate.day
                    )
                dateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Both cancel and dismiss move focus to the forward button. Closing the dialog by
                // any route lets the field gain focus again and reopen it.
                dateDialog.setOnCancelListener {
                    focusNextAfterDateOfBirth()
                }
                dateDialog.setOnDismissListener {
                    focusNextAfterDateOfBirth()
                }

                dateDialog.show()
            }
        }

        this.editTextDocumentExpiryDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {

                // Without a saved expiry date, the picker starts on today's date.
                val startDate = documentExpiryDate ?: DateUtilities.now()
                val date = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    this.documentExpiryDate = FDate(year, month + 1, dayOfMonth, 0, 0, 0, 0)
                    this.editTextDocumentExpiryDate.setText(
                            DateUtilities.format(this.documentExpiryDate, "DD/MM/YYYY", this)
                    )
                    this.editTextDocumentExpiryDate.clearFocus()
                    this.inputLayoutDocumentExpiryDate.error = ""
                    this.buttonForward.requestFocus()
                }
                val dateDialog =
                    DatePickerDialog(
                            this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, date, startDate.year,
                            startDate.month - 1, startDate.day
                    )
                dateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dateDialog.setOnCancelListener {
                    focusNextAfterDocumentExpiry()
                }
                dateDialog.setOnDismissListener {
                    focusNextAfterDocumentExpiry()
                }
                dateDialog.show()
            }
        }

        // Only the two known button ids change gender. Any other checked id keeps the previous
        // value.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_man -> gender = Gender.MALE
                R.id.radio_woman -> gender = Gender.FEMALE
            }
        }
    }

    // Clears a field's error once it has text again, debounced by one second
    private fun setupFieldValidation() {
        // Clearing first keeps repeated calls from stacking duplicate subscriptions on the same
        // fields.
        subscriptions.clear()
        subscriptions.add(
                RxTextView.textChangeEvents(editTextName)
                        .filter { _ ->
                            if (editTextName.getText().toString().isNotEmpty()) {
                                inputLayoutName.error = ""
                                true
                            } else {
                                false
                            }
                        }
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe()

        )

        subscriptions.add(
                RxTextView.textChangeEvents(editTextSecondName)
                        .filter { _ ->
                            if (editTextSecondName.getText().toString().isNotEmpty()) {
                                inputLayoutSecondName.error = ""
                                true
                            } else {
                                false
                            }
                        }
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe()

        )

        subscriptions.add(
                RxTextView.textChangeEvents(editTextLastName)
                        .filter { _ ->
                            if (editTextLastName.getText().toString().isNotEmpty()) {
                                inputLayoutLastName.error = ""
                                true
                            } else {
                                false
                            }
                        }
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe()

        )

        subscriptions.add(
                RxTextView.textChangeEvents(editTextPhoneNumber)
                        .filter { _ ->
                            if (editTextPhoneNumber.getText().toString().isNotEmpty()) {
                                inputLayoutPhoneNumber.error = ""
                                true
                            } else {
                                false
                            }
                        }
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe()

        )

        subscriptions.add(
                RxTextView.textChangeEvents(editTextDocumentNumber)
                        .filter { _ ->
                            if (editTextDocumentNumber.getText().toString().isNotEmpty()) {
                                inputLayoutDocumentNumber.error = ""
                                true
                            } else {
                                false
                            }
                        }
                        .delay(1, TimeUnit.SECONDS)
                        .subscribe()

        )

    }

    private fun focusNextAfterDateOfBirth() {
        // The same reason as the picker cancel handlers: the field must lose focus for its focus
        // listener to open the picker again.
        editTextDateOfBirth.clearFocus()
        buttonForward.requestFocus()
    }

    private fun focusNextAfterDocumentExpiry() {
        editTextDocumentExpiryDate.clearFocus()
        buttonForward.requestFocus()
    }

    private fun populateFromProfile() {
        // A null summary leaves every field empty and disables the step tracking in onFormValid.
        val summary = presenter.getProfileSummary()
        profileSummary = summary

        if (summary != null) {
            // optFromString with a null fallback lets a missing or unparsable date leave birthDate
            // null. optFormat then formats that possibly-null value for display.
            birthDate = DateUtilities.optFromString(summary.birthDate, "yyyy-MM-dd", null)

            editTextName.setText(summary.firstName)
            editTextLastName.setText(summary.lastName)
            // A missing middle name becomes an empty string, which onFormValid turns back into
            // null.
            editTextSecondName.setText(summary.middleName ?: "")
            editTextDateOfBirth.setText(DateUtilities.optFormat(birthDate, "DD/MM/YYYY", this))
            editTextPhoneNumber.setText(summary.phoneNumber)
            // The stored phone code gets a plus sign for display. onFormValid strips a leading
            // plus again before sending it.
            editTextCountryCode.setText(summary.phoneCode?.withPlusPrefix())
        }
    }

    private fun setupCountryViews() {
        // One dialog serves both pickers. The type decides whether a chosen country fills the
        // phone code or the document country.
        this.viewCountryCode.setOnClickListener {
            showCountryPicker(
                    CountryDialogType.PHONE
            )
        }
        this.viewDocumentCountry.setOnClickListener {
            showCountryPicker(
                    CountryDialogType.ADDRESS
            )
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        textViewTitle.setText(R.string.verify_identity_tab_title)
        // Shows this screen as step 2 of 6 using the index_formatter pattern.
        textViewIndex.text = String.format(getString(R.string.index_formatter), "2", "6")
    }

    private fun focusNextAfterCountry() {
        // Both country fields lose focus, because the same dismiss handler runs for either picker
        // type.
        editTextDocumentCountry.clearFocus()
        editTextCountryCode.clearFocus()
        buttonForward.requestFocus()
    }

    @OnClick(R.id.button_forward)
    fun forwardClicked() {
        // Validation is handled by the presenter. Errors come back through the show…Error
        // callbacks and success through onFormValid.
        presenter.validateForm()
    }

    override fun onFormValid() {
        profileSummary?.let {
            TrackingManager.trackKycStepClick(
                    this,
                    it,
                    KycStep.KYC_STEP_2
            )
        }

        // Trimmed, dot-free names are written back into the fields first, so the IdentityDetails
        // built below reads the normalized text. Each setText also fires the field's change
        // stream, which clears its error.
        editTextName.setText(editTextName.text.toString().trim().removeDots())
        editTextSecondName.setText(editTextSecondName.text.toString().trim().removeDots())
        editTextLastName.setText(editTextLastName.text.toString().trim().removeDots())

        if (identityType != null) {
            // Both dates are formatted as YYYY/MM/DD here, whereas the prefill read the birth date
            // as yyyy-MM-dd. An empty middle name is sent as null. A missing document country is
            // sent as an empty string.
            VerificationRequestHolder.identityDetails =
                    IdentityDetails(
                            dateOfBirth = DateUtilities.format(birthDate, "YYYY/MM/DD", this),
                            documentData = emptyList(),
                            documentNumber = editTextDocumentNumber.text.toString(),
                            documentType = identityType!!.option.orPassport(),
                            expirationDate = DateUtilities.format(
                                    documentExpiryDate,
                                    "YYYY/MM/DD",
                                    this
                            ),
                            firstName = editTextName.text.toString(),
                            gender = gender.name,
                            issuingCountry = selectedCountry?.country_code ?: "",
                            lastName = editTextLastName.text.toString(),
                            middleName =
                                if (editTextSecondName.text.toString().isEmpty()) null else editTextSecondName.text.toString(),
                            phoneCode = editTextCountryCode.text.toString()
                                .phoneNumberWithoutLeadingPlus(),
                            phoneNumber = editTextPhoneNumber.text.toString()

                    )

            // Navigation uses the same identity type, so the next step receives what this one was
            // started with.
            startActivity(KycAddressInformationActivity.createIntent(this, identityType!!))
            overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
            )
        }
    }

    private fun showCountryPicker(type: CountryDialogType) {
        // Shown before the lookups below, because a view set by layout resource is only inflated
        // once the dialog is shown, and findViewById would find nothing earlier.
        val countryDialog =
            MaterialAlertDialogBuilder(this)
                .setView(R.layout.searchable_list_dialog)
                .setOnDismissListener {
                    focusNextAfterCountry()
                }
                .setOnCancelListener {
                    focusNextAfterCountry()
                }
                .setTitle(R.string.verify_identity_step_three_text_residental_country)
                .show()

        val listView = countryDialog.findViewById<ListView>(R.id.list_view_dialog)
        val searchView =
            countryDialog.findViewById<SearchView>(R.id.search_view_list_dialog)
        // The adapter gets its own ArrayList copy of countries, so filtering the dialog list does
        // not reorder or shrink the activity's field.
        val dataAdapter =
            CountryAdapter(
                    this, android.R.layout.simple_list_item_1,
                    0, ArrayList(countries!!)
            )

        listView?.run {
            adapter = dataAdapter
            setOnItemClickListener { parent, _, position, _ ->
                val countryInfo =
                    parent.getItemAtPosition(position) as CountryInfo
                when (type) {
                    CountryDialogType.PHONE -> {
                        // The code is set as the country provides it, with no plus prefix added
                        // here.
                        this@KycUserInformationActivity.editTextCountryCode.setText(countryInfo.phoneCode)
                        this@KycUserInformationActivity.editTextCountryCode.clearFocus()
                        this@KycUserInformationActivity.buttonForward.requestFocus()
                    }

                    CountryDialogType.ADDRESS -> {
                        // Setting selectedCountry is what satisfies the document-country check, so
                        // its error is cleared immediately.
                        this@KycUserInformationActivity.selectedCountry = countryInfo
                        this@KycUserInformationActivity.inputLayoutDocumentCountry.error = ""
                        this@KycUserInformationActivity.editTextDocumentCountry.setText(countryInfo.name)
                        this@KycUserInformationActivity.editTextDocumentCountry.clearFocus()
                        this@KycUserInformationActivity.buttonForward.requestFocus()
                    }

                    else -> {}
                }

                // Dismissing fires the dialog's dismiss listener, which moves focus to the forward
                // button.
                countryDialog.dismiss()
            }
        }

        searchView?.run { setOnQueryTextListener(SearchQueryListener(dataAdapter)) }
    }

    /**
     * Connects the dialog's search box to the adapter's filter. Each keystroke refilters the list.
     */
    class SearchQueryListener(
        private val adapter: CountryAdapter
    ) : SearchView.OnQueryTextListener {
        /**
         * Returning false leaves submit to SearchView's default handling. Filtering already
         * happens as the text changes.
         */
        override fun onQueryTextSubmit(s: String): Boolean = false

        override fun onQueryTextChange(s: String): Boolean {
            // The filter runs asynchronously and the list updates when its results are published.
            // Returning true marks the change as handled.
            adapter.filter.filter(s)
            return true
        }
    }

    // The presenter may not have been set yet when the activity stops
    private fun releasePresenter() {
        if (this::presenter.isInitialized) {
            // Runs on every stop. Attaching happens only in initializeUIComponents, so the
            // presenter's subscriptions are not rebuilt here when the activity comes back.
            presenter.unSubscribe()
        }
    }

    override fun onDestroy() {
        // Releases the text-change streams, whose filters hold references to this activity's
        // views.
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onStop() {
        releasePresenter()
        super.onStop()
    }

    companion object {
        private const val PARAM_IDENTITY_TYPE =
            "PARAM_IDENTITY_TYPE"

        /**
         * The companion keeps the extra key private, so intents that this activity can read are
         * built only here.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            type: IdentityType
        ): Intent {
            return Intent(context, KycUserInformationActivity::class.java).apply {
                putExtra(PARAM_IDENTITY_TYPE, type)
            }
        }
    }
}
