/*
 * Collects a residential address as step three of six of identity verification and hands it to a
 * presenter for checking. On start the screen attaches itself to the presenter, asks it to load
 * countries, wires live error-clearing on the text fields and a searchable country picker, and
 * prefills fields from the stored profile summary. The forward button asks the presenter to
 * validate; the presenter reads addressForm and answers through the show...Error methods,
 * onFormInvalid or onFormValid. When the form is valid, the address is stored in
 * VerificationRequestHolder and the upload-identity screen starts with the same identity type.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.profile.verify.KycAddressPresenter
import app.profile.verify.KycAddressView
import butterknife.BindView
import butterknife.OnClick
import com.erkutaras.statelayout.StateLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.quabevel.android.R
import com.quabevel.android.base.activity.BaseActivity
import com.quabevel.android.model.common.CountryAdapter
import com.quabevel.android.model.common.CountryDialogType
import com.quabevel.android.model.common.CountryInfo
import com.quabevel.android.model.login.ProfileSummary
import com.quabevel.android.model.verifyidentity.IdentityType
import com.quabevel.android.model.verifyidentity.KycAddressForm
import com.quabevel.android.model.verifyidentity.KycStep
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder
import com.quabevel.android.model.verifyidentity.request.AddressDetails
import com.quabevel.android.util.dialog.DialogUtil
import com.quabevel.android.util.dialog.HtmlContentDialogActionListener
import com.quabevel.android.util.tracking.TrackingManager
import com.rafakob.drawme.DrawMeButton
import com.jakewharton.rxbinding.widget.RxTextView
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class KycAddressInformationActivity : BaseActivity(), KycAddressView {

  companion object {
    /**
     * The identity type goes under the same key that initializeUIComponents reads back, so the two
     * strings must stay equal.
     */
    fun createIntent(context: Context, identityType: IdentityType): Intent {
      val intent = Intent(context, KycAddressInformationActivity::class.java)
      intent.putExtra("PARAM_IDENTITY_TYPE", identityType)
      return intent
    }
  }

  /**
   * Must be assigned before initializeUIComponents runs, because attachView is called on it there.
   */
  lateinit var presenter: KycAddressPresenter

  /**
   * Holds the four text-change streams from bindValidation; it is cleared before rebinding and
   * again in onDestroy.
   */
  private val subscriptions = CompositeSubscription()

  @BindView(R.id.editTextAddressLine1)
  lateinit var editTextAddressLine1: AppCompatEditText

  @BindView(R.id.editTextAddressLine2)
  lateinit var editTextAddressLine2: AppCompatEditText

  @BindView(R.id.editTextCountry)
  lateinit var editTextCountry: AppCompatEditText

  @BindView(R.id.editTextCity)
  lateinit var editTextCity: AppCompatEditText

  @BindView(R.id.editTextPostalCode)
  lateinit var editTextPostalCode: AppCompatEditText

  @BindView(R.id.inputLayoutAddressLine1)
  lateinit var inputLayoutAddressLine1: TextInputLayout

  @BindView(R.id.inputLayoutAddressLine2)
  lateinit var inputLayoutAddressLine2: TextInputLayout

  @BindView(R.id.inputLayoutCountry)
  lateinit var inputLayoutCountry: TextInputLayout

  @BindView(R.id.inputLayoutCity)
  lateinit var inputLayoutCity: TextInputLayout

  @BindView(R.id.inputLayoutPostalCode)
  lateinit var inputLayoutPostalCode: TextInputLayout

  @BindView(R.id.viewCountry)
  lateinit var viewCountry: View

  @BindView(R.id.textViewToolbarTitle)
  lateinit var textViewTitle: AppCompatTextView

  @BindView(R.id.toolbar)
  lateinit var toolbar: Toolbar

  @BindView(R.id.verify_identity_step_three_residental_textView_subTitle)
  lateinit var verifyIdentityStepThreeResidentalTextViewSubTitle: AppCompatTextView

  @BindView(R.id.scrollView)
  lateinit var scrollView: ScrollView

  @BindView(R.id.button_forward)
  lateinit var buttonForward: DrawMeButton

  @BindView(R.id.textViewToolbarIndex)
  lateinit var textViewIndex: AppCompatTextView

  @BindView(R.id.stateLayout)
  lateinit var stateLayout: StateLayout

  /**
   * Filled only by showCountries; the country lookup reads this list, and the picker receives a
   * copy of it.
   */
  private val countryList: MutableList<CountryInfo> = ArrayList()

  private var profileSummary: ProfileSummary? = null

  /**
   * The chosen country is kept here; the country text field only shows its name, and form building
   * reads this value instead.
   */
  private var selectedCountry: CountryInfo? = null

  private var identityType: IdentityType? = null

  override fun getContentView(): Int {
    return R.layout.activity_kyc_address_information
  }

  override fun initializeUIComponents() {
    presenter.attachView(this)
    // The country field is only a display for the picker, so it gets no focus and never opens the
    // soft keyboard.
    editTextCountry.clearFocus()
    editTextCountry.showSoftInputOnFocus = false

    val extras = intent.extras
    // Without extras no setup happens at all: no countries, toolbar, validation or prefill.
    if (extras != null) {
      // The cast allows null; identityType can stay null, and then onFormValid stores the address
      // but does not navigate.
      identityType = extras.getSerializable("PARAM_IDENTITY_TYPE") as IdentityType?
      presenter.loadCountries()
      setupToolbar()
      bindValidation()
      setupCountryClick()
      populateFromProfile()
    }
  }

  // Clears the field error once the input satisfies its minimum length
  private fun bindValidation() {
    // Clearing first keeps repeated calls from stacking duplicate subscriptions on the same
    // fields.
    subscriptions.clear()
    subscriptions.add(RxTextView.textChangeEvents(editTextAddressLine1)
        .filter {
          // The filter's work is a side effect: it clears the error as soon as the text reaches 5
          // characters. For example, "12 Ma" clears the error, but "12 M" leaves it. Passing
          // events only reach the no-op subscriber after a one-second delay.
          if (editTextAddressLine1.text.toString().length >= 5) {
            inputLayoutAddressLine1.error = ""
            true
          } else {
            false
          }
        }
        .delay(1, TimeUnit.SECONDS)
        .subscribe(AddressLine1Ignorer.INSTANCE))

    subscriptions.add(RxTextView.textChangeEvents(editTextAddressLine2)
        .filter {
          // Any non-empty text clears this error.
          if (editTextAddressLine2.text.toString().isNotEmpty()) {
            inputLayoutAddressLine2.error = ""
            true
          } else {
            false
          }
        }
        .delay(1, TimeUnit.SECONDS)
        .subscribe(AddressLine2Ignorer.INSTANCE))

    subscriptions.add(RxTextView.textChangeEvents(editTextCity)
        .filter {
          if (editTextCity.text.toString().isNotEmpty()) {
            inputLayoutCity.error = ""
            true
          } else {
            false
          }
        }
        .delay(1, TimeUnit.SECONDS)
        .subscribe(CityIgnorer.INSTANCE))

    subscriptions.add(RxTextView.textChangeEvents(editTextPostalCode)
        .filter {
          // Two characters are enough here. For example, "AB" clears the error, but "A" does not.
          if (editTextPostalCode.text.toString().length >= 2) {
            inputLayoutPostalCode.error = ""
            true
          } else {
            false
          }
        }
        .delay(1, TimeUnit.SECONDS)
        .subscribe(PostalCodeIgnorer.INSTANCE))
  }

  private fun setupToolbar() {
    toolbar.setNavigationOnClickListener { onBackPressed() }
    textViewTitle.setText(R.string.verify_identity_tab_title)

    val indexFormatter = getString(R.string.index_formatter)
    // Fills the two placeholders of the index_formatter resource with step 3 of 6.
    val text = String.format(indexFormatter, "3", "6")
    textViewIndex.text = text
  }

  private fun populateFromProfile() {
    // If no profile summary exists, every field stays empty.
    profileSummary = presenter.getProfileSummary()
    if (profileSummary != null) {
      editTextAddressLine1.setText(profileSummary!!.address)
      editTextAddressLine2.setText(profileSummary!!.address2)
      // A match is found only if showCountries has already filled countryList; otherwise
      // selectedCountry stays null and the country field stays blank.
      selectedCountry = findCountryByCode(profileSummary!!.country.toString())
      if (selectedCountry != null) {
        editTextCountry.setText(selectedCountry!!.name)
      }
      editTextCity.setText(profileSummary!!.city)
      editTextPostalCode.setText(profileSummary!!.postCode)
    }
  }

  private fun findCountryByCode(code: String): CountryInfo? {
    // Linear search: the first equal code wins, and an empty list gives null.
    for (countryInfo in countryList) {
      if (countryInfo.country_code == code) {
        return countryInfo
      }
    }
    return null
  }

  private fun setupCountryClick() {
    viewCountry.setOnClickListener {
      showCountrySearchDialog(CountryDialogType.RESIDENTAL_ADDRESS)
    }
  }

  private fun showCountrySearchDialog(countryDialogType: CountryDialogType) {
    // Cancel and dismiss both move focus to the forward button. Picking an item also dismisses the
    // dialog, so that focus change runs twice on that path.
    val dialog = MaterialAlertDialogBuilder(this).setView(R.layout.searchable_list_dialog)
        .setOnCancelListener {
          clearCountryFocusAndFocusForward()
        }.setOnDismissListener {
          clearCountryFocusAndFocusForward()
        }.setTitle(R.string.verify_identity_step_three_text_residental_country)
        .show()

    // Looked up after show(), once the dialog's content exists; either view may be null, which is
    // why the calls below are safe calls.
    val listView = dialog.findViewById<ListView>(R.id.list_view_dialog)
    val searchView = dialog.findViewById<SearchView>(R.id.search_view_list_dialog)

    searchView?.clearFocus()

    // The adapter receives a copy of countryList, so the list the adapter holds is not countryList
    // itself.
    val adapter = CountryAdapter(this, android.R.layout.simple_list_item_1, 0, ArrayList(countryList))
    listView?.adapter = adapter

    listView?.setOnItemClickListener { parent, _, position, _ ->
      val countryInfo = parent.getItemAtPosition(position) as CountryInfo
      // Only the residential type reacts to a click; any other dialog type ignores it.
      if (countryDialogType == CountryDialogType.RESIDENTAL_ADDRESS) {
        selectedCountry = countryInfo
        inputLayoutCountry.error = ""
        editTextCountry.setText(countryInfo.name)
        clearCountryFocusAndFocusForward()
        dialog.dismiss()
        presenter.onCountrySelected(countryInfo)
      }
    }

    searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit to SearchView's default handling, because filtering
        // already happens on every change.
        return false
      }

      override fun onQueryTextChange(newText: String): Boolean {
        // Android's Filter works asynchronously, so the list updates after the call returns.
        adapter.filter.filter(newText)
        return true
      }
    })
  }

  private fun clearCountryFocusAndFocusForward() {
    editTextCountry.clearFocus()
    buttonForward.requestFocus()
  }

  @OnClick(R.id.button_forward)
  fun forwardClicked() {
    // The presenter reads addressForm and calls back with per-field errors, onFormInvalid or
    // onFormValid.
    presenter.validateForm()
  }

  private fun unsubscribeAll() {
    // onStop may run before the presenter was ever assigned, so the lateinit is checked first.
    if (::presenter.isInitialized) {
      presenter.unSubscribe()
    }
  }

  override fun showRestrictedCountryError() {
    DialogUtil.createHtmlInfoDialog(context = this,
        pTitle = getString(R.string.for_your_information_title),
        pHtml = getString(R.string.restricted_country_dialog_information),
        pClickPart = getString(R.string.clicking_here),
        pDismissButton = getString(R.string.close),
        listener = object : HtmlContentDialogActionListener {
          override fun onHtmlContentClicked() {
            // The qualified this is needed because inside the listener object plain this means the
            // listener.
            this@KycAddressInformationActivity.showCustomTab(getString(R.string.restricted_country_information_url))
          }

          // The close button only closes the dialog; no extra action is needed.
          override fun onSingleButtonClicked() {
          }
        })
  }

  override fun showCityError(required: Boolean) {
    // true selects the required-field message, and false selects the length message.
    if (required) {
      inputLayoutCity.error = getString(R.string.error_city)
    } else {
      inputLayoutCity.error = getString(R.string.error_city_for_length)
    }
  }

  override fun showAddressLine2Error() {
    inputLayoutAddressLine2.error = getString(R.string.error_address_line_1_for_length)
  }

  override fun showPostalCodeError(required: Boolean) {
    if (required) {
      inputLayoutPostalCode.error = getString(R.string.error_postal_code)
    } else {
      inputLayoutPostalCode.error = getString(R.string.error_postal_code_for_length)
    }
  }

  override fun showCountries(countryInfoList: List<CountryInfo>) {
    // Replaces the list rather than appending to it, so loading twice does not duplicate
    // countries.
    this.countryList.clear()
    this.countryList.addAll(countryInfoList)
  }

  override fun showCountryError() {
    inputLayoutCountry.error = getString(R.string.error_country)
  }

  override fun showAddressLine1Error(required: Boolean) {
    if (required) {
      inputLayoutAddressLine1.error = getString(R.string.error_address_line_1)
    } else {
      inputLayoutAddressLine1.error = getString(R.string.error_address_line_1_for_length)
    }
  }

  override fun onFormValid() {
    // The extra-info list and the second AddressDetails argument are always sent empty from this
    // screen.
    val additionalInfo: List<String> = emptyList()
    val address1 = editTextAddressLine1.text.toString()
    // An empty second line is sent as null rather than "".
    val address2: String? = if (editTextAddressLine2.text.toString().isEmpty()) {
      null
    } else {
      editTextAddressLine2.text.toString()
    }
    val city = editTextCity.text.toString()
    // With no country picked, an empty code is sent.
    val country = selectedCountry?.country_code ?: ""
    val postalCode = editTextPostalCode.text.toString()

    // Overwrites any address stored earlier in the shared holder.
    VerificationRequestHolder.addressDetails =
        AddressDetails(additionalInfo, "", address1, address2, city, country, postalCode)

    // The step is tracked only when a profile summary was loaded.
    profileSummary?.run {
      TrackingManager.trackKycStepClick(context = this@KycAddressInformationActivity,
          profileSummary = this, step = KycStep.KYC_STEP_3)
    }

    // Inside run, this is the IdentityType, so the activity has to be named explicitly as the
    // context.
    identityType?.run {
      startActivity(KycUploadIdentityActivity.createIntent(context = this@KycAddressInformationActivity,
          identityType = this))

      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

  }

  /**
   * Built fresh on every read. Unlike onFormValid, an empty second line stays "", and the country
   * is the whole CountryInfo, which may be null.
   */
  override val addressForm: KycAddressForm get() {
    val city = editTextCity.text.toString()
    val address1 = editTextAddressLine1.text.toString()
    val address2 = editTextAddressLine2.text.toString()
    val postalCode = editTextPostalCode.text.toString()
    return KycAddressForm(countryResidence = selectedCountry, cityResidence = city, addressLineFirstResidence = address1,
        addressLineSecondResidence = address2, postCodeResidence = postalCode)
  }

  override fun showProgress() {
    stateLayout.loading()
  }

  override fun dismissProgress() {
    stateLayout.content()
  }

  override fun onFormInvalid() {
    // Scrolls back to the top 400 ms later, queued on the scroll view itself.
    scrollView.postDelayed({
      scrollView.smoothScrollTo(0, 0)
    }, 400)
  }

  override fun onStop() {
    // Only the presenter is unsubscribed on stop; the text-change streams keep running until
    // onDestroy.
    unsubscribeAll()
    super.onStop()
  }

  override fun onDestroy() {
    // The text-change subscriptions are released only here.
    subscriptions.clear()
    super.onDestroy()
  }
}
