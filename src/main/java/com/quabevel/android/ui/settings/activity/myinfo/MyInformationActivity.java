/*
 * Shows the user's profile in an editable form, checks the edits and sends them as a profile
 * update. createIntent stores a ProfileSummary as an extra. initializeUIComponents wires the
 * pickers, loads the country list from the presenter, starts live validation and then fills the
 * form from that extra. The update button works only while the confirmation box is checked, and
 * any qualifying edit in a watched field unchecks it again. getForm, onFormValid, onFormInvalid
 * and the show...Error methods are the ProfileUpdateView callbacks for the presenter; they share
 * the countries, selectedCountry and birthDate fields.
 */
package com.quabevel.android.ui.settings.activity.myinfo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.FormErrorType;
import com.quabevel.android.model.MainPageTabs;
import com.quabevel.android.model.common.CountryAdapter;
import com.quabevel.android.model.common.CountryDialogType;
import com.quabevel.android.model.common.CountryInfo;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.model.updateprofile.UpdateProfileForm;
import com.quabevel.android.model.updateprofile.UpdateProfileRequest;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.util.StringUtil;
import com.quabevel.android.util.ValidationUtil;
import com.quabevel.android.util.date.DateUtilities;
import com.quabevel.android.util.date.FDate;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.dialog.HtmlContentDialogActionListener;
import com.rafakob.drawme.DrawMeButton;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import app.profile.ProfileUpdatePresenter;
import app.profile.ProfileUpdateView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.subscriptions.CompositeSubscription;

public class MyInformationActivity extends BaseActivity implements ProfileUpdateView {

    /**
     * Pattern passed to DateUtilities when the birth date is shown in the form, both in fillForm
     * and after a date is picked.
     */
    private static final String BIRTH_DATE_FORMAT_SHOW = "DD/MM/YYYY";
    /**
     * Pattern passed to DateUtilities when the birth date is put into the UpdateProfileRequest in
     * onFormValid.
     */
    private static final String BIRTH_DATE_FORMAT_SEND = "YYYY-MM-DD";

    /**
     * Key shared by createIntent, which writes the profile, and initializeUIComponents, which
     * reads it back.
     */
    private static final String PROFILE_EXTRA = "EXTRA_PROFILE";

    /**
     * The profile may be null. The key is still stored, so initializeUIComponents reads back null,
     * and fillForm ignores a null profile.
     */
    public static Intent createIntent(@NonNull final Context context, @Nullable final ProfileSummary profile) {

        final Intent intent = new Intent(context, MyInformationActivity.class);
        intent.putExtra(MyInformationActivity.PROFILE_EXTRA, profile);
        return intent;
    }


    /**
     * Holds the text-change subscriptions made by setupValidation. Each call to setupValidation
     * clears it first, and onDestroy clears it so no delayed callback reaches a destroyed screen.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    @BindView(R.id.activityMyInfo_toolbar)
    public Toolbar toolbar;

    @BindView(R.id.editTextName)
    public AppCompatEditText editTextName;

    @BindView(R.id.inputLayoutName)
    public TextInputLayout inputLayoutName;

    @BindView(R.id.editTextSecondName)
    public AppCompatEditText editTextSecondName;

    @BindView(R.id.inputLayoutSecondName)
    public TextInputLayout inputLayoutSecondName;

    @BindView(R.id.editTextSurname)
    public AppCompatEditText editTextSurname;

    @BindView(R.id.inputLayoutSurname)
    public TextInputLayout inputLayoutSurname;

    @BindView(R.id.editTextDateOfBirth)
    public AppCompatEditText editTextDateOfBirth;

    @BindView(R.id.inputLayoutDatOfBirth)
    public TextInputLayout inputLayoutDateOfBirth;

    @BindView(R.id.editTextEmail)
    public AppCompatEditText editTextEmail;

    @BindView(R.id.inputLayoutEmail)
    public TextInputLayout inputLayoutEmail;

    @BindView(R.id.editTextCountryCode)
    public AppCompatEditText editTextCountryCode;

    @BindView(R.id.inputLayoutCountryCode)
    public TextInputLayout inputLayoutCountryCode;

    @BindView(R.id.editTextPhoneNumber)
    public AppCompatEditText editTextPhone;

    @BindView(R.id.inputLayoutPhonrNumber)
    public TextInputLayout inputLayoutPhone;

    @BindView(R.id.viewCountryCode)
    public View viewCountryCode;

    @BindView(R.id.editTextAddressLine1)
    public AppCompatEditText editTextAddressLine1;

    @BindView(R.id.inputLayoutAddressLine1)
    public TextInputLayout inputLayoutAddressLine1;

    @BindView(R.id.editTextAddressLine2)
    public AppCompatEditText editTextAddressLine2;

    @BindView(R.id.inputLayoutAddressLine2)
    public TextInputLayout inputLayoutAddressLine2;

    @BindView(R.id.editTextCity)
    public AppCompatEditText editTextCity;

    @BindView(R.id.inputLayoutCity)
    public TextInputLayout inputLayoutCity;

    @BindView(R.id.editTextCountry)
    public AppCompatEditText editTextCountry;

    @BindView(R.id.inputLayoutCountry)
    public TextInputLayout inputLayoutCountry;

    @BindView(R.id.viewCountry)
    public View viewCountry;

    @BindView(R.id.editTextPostalCode)
    public AppCompatEditText editTextPostalCode;

    @BindView(R.id.inputLayoutPostalCode)
    public TextInputLayout inputLayoutPostalCode;

    @BindView(R.id.activityMyInfo_checkBox_verifyAddress)
    public AppCompatCheckBox checkBox;

    @BindView(R.id.activityMyInfo_textView_verifyAddress)
    public AppCompatTextView textViewCheck;

    @BindView(R.id.activityMyInfo_button_update)
    public DrawMeButton updateButton;

    @BindString(R.string.my_info_check_message)
    public String checkMessage;

    /**
     * Attached to this view in initializePresenter; onStop still checks it for null before
     * unsubscribing.
     */
    public ProfileUpdatePresenter presenter;

    /**
     * Country list from the presenter. findCountryByCode searches it, and showCountryDialog
     * reloads it every time the dialog opens.
     */
    public List<CountryInfo> countries;

    /**
     * Address country chosen in fillForm or in the address dialog. onFormValid reads its code
     * without a null check, while getForm passes it as is, null included.
     */
    public CountryInfo selectedCountry;

    /**
     * Stays null until fillForm parses the profile's date or the picker sets one. It also chooses
     * the picker's starting date.
     */
    public FDate birthDate;

    @Override
    public void initializePresenter() {
        // The superclass setup runs first, then this activity registers as the presenter's view.
        super.initializePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // These three fields are filled only from a picker or dialog, so focusing them must not
        // bring up the soft keyboard.
        editTextDateOfBirth.setShowSoftInputOnFocus(false);
        editTextCountryCode.setShowSoftInputOnFocus(false);
        editTextCountry.setShowSoftInputOnFocus(false);
        viewCountryCode.setOnClickListener(this::onPhoneCodeClick);
        viewCountry.setOnClickListener(this::onAddressCountryClick);
        // The check message string resource holds HTML markup, so it is parsed before display.
        textViewCheck.setText(Html.fromHtml(checkMessage));

        setCountries(presenter.getCountries());
        disableUpdateOnUiThread();
        setupBirthDatePicker();

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(MyInformationActivity.PROFILE_EXTRA)) {

            final ProfileSummary profile = bundle.getParcelable(MyInformationActivity.PROFILE_EXTRA);
            fillForm(profile);
        }
    }

    public void setCountries(final List<CountryInfo> countries) {

        this.countries = countries;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_info;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onStop();
    }

    @Override
    public void onFormInvalid() {

        // Posted to the scroll view so the jump to the top runs after the work already queued on
        // the UI thread.
        scrollView.post(this::scrollToTop);
    }

    @Override
    public void onProfileUpdated() {

        // Returns to the main screen with the settings tab selected.
        startActivity(MainActivity.newIntentWithIndex(this, MainPageTabs.SETTINGS.getIndex()));
    }

    @OnCheckedChanged(R.id.activityMyInfo_checkBox_verifyAddress)
    public void onVerifyChecked(final boolean isChecked) {

        // The confirmation box is the only thing that turns the update button on.
        // disableUpdateButton unchecks the box, which passes false through here.
        updateButton.setEnabled(isChecked);
    }

    @OnClick(R.id.activityMyInfo_button_update)
    public void onUpdateClick() {

        // Validation belongs to the presenter, which reads the fields back through getForm.
        presenter.validateForm();
    }

    @Override
    public void onFormValid() {

        final UpdateProfileRequest request = new UpdateProfileRequest(
                editTextName.getText().toString(),
                editTextSecondName.getText().toString().equals("") ? null : editTextSecondName.getText().toString().trim(),
                editTextSurname.getText().toString(),
                DateUtilities.format(birthDate, MyInformationActivity.BIRTH_DATE_FORMAT_SEND, MyInformationActivity.this),
                editTextCountryCode.getText().toString().replaceFirst(Pattern.quote("+"), ""),
                editTextPhone.getText().toString(),
                editTextAddressLine1.getText().toString(),
                editTextAddressLine2.getText().toString().equals("") ? null : editTextAddressLine2.getText().toString(),
                selectedCountry.getCountry_code(),
                editTextCity.getText().toString(),
                editTextPostalCode.getText().toString()
        );

        presenter.updateProfile(request);
    }

    @Override
    public UpdateProfileForm getForm() {
        return new UpdateProfileForm(
                editTextName.getText().toString().trim(),
                editTextSecondName.getText().toString().trim(),
                editTextSurname.getText().toString().trim(),
                birthDate,
                editTextPhone.getText().toString().trim(),
                selectedCountry,
                editTextCity.getText().toString(),
                editTextAddressLine1.getText().toString(),
                editTextAddressLine2.getText().toString(),
                editTextPostalCode.getText().toString());
    }

    @Override
    public void showFirstNameError(final FormErrorType errorType) {

        if (errorType == FormErrorType.EMPTY) {
            inputLayoutName.setError(getString(R.string.error_first_name));
        } else {
            inputLayoutName.setError(getString(R.string.error_must_use_english));
        }
    }

    @Override
    public void showSecondNameError() {
        inputLayoutSecondName.setError(getString(R.string.error_must_use_english));
    }

    @Override
    public void showSurNameError(final FormErrorType errorType) {

        if (errorType == FormErrorType.EMPTY) {
            inputLayoutSurname.setError(getString(R.string.error_last_name));
        } else {
            inputLayoutSurname.setError(getString(R.string.error_must_use_english));
        }
    }

    @Override
    public void showDateOfBirthError(final boolean isEmpty) {

        if (isEmpty) {
            inputLayoutDateOfBirth.setError(getString(R.string.error_birth_day));
        } else {
            inputLayoutDateOfBirth.setError(getString(R.string.error_birth_day_range));
        }
    }

    @Override
    public void showPhoneError(final boolean isEmpty) {

        if (isEmpty) {
            inputLayoutPhone.setError(getString(R.string.error_phone_number));
        } else {
            inputLayoutPhone.setError(getString(R.string.error_phone_number_range));
        }
    }

    @Override
    public void showAddressLineFirstError(final boolean isEmpty) {

        if (isEmpty) {
            inputLayoutAddressLine1.setError(getString(R.string.error_address_line_1));
        } else {
            inputLayoutAddressLine1.setError(getString(R.string.error_address_line_1_for_length));
        }
    }

    @Override
    public void showAddressLineSecondError() {
        inputLayoutAddressLine2.setError(getString(R.string.error_address_line_1_for_length));
    }

    @Override
    public void showCityError(final boolean isEmpty) {

        if (isEmpty) {
            inputLayoutCity.setError(getString(R.string.error_city));
        } else {
            inputLayoutCity.setError(getString(R.string.error_city_for_length));
        }
    }

    @Override
    public void showCountryRequired() {
        inputLayoutCountry.setError(getString(R.string.error_country));
    }

    @Override
    public void showPostCodeError(final boolean isEmpty) {

        if (isEmpty) {
            inputLayoutPostalCode.setError(getString(R.string.error_postal_code));
        } else {
            inputLayoutPostalCode.setError(getString(R.string.error_postal_code_for_length));
        }
    }

    @Override
    public void showRestrictedCountry() {

        DialogUtil.createHtmlInfoDialog(MyInformationActivity.this, getString(R.string.for_your_information_title),
                getString(R.string.restricted_country_dialog_information), getString(R.string.clicking_here), getString(R.string.close), new HtmlContentDialogActionListener() {
                    @Override
                    public void onHtmlContentClicked() {
                        showCustomTab(getString(R.string.restricted_country_information_url));
                    }

                    @Override
                    public void onSingleButtonClicked() {

                    }
                });
    }

    private void onNavigationClick(final View view) {
        // The toolbar's navigation icon behaves like the system back button.
        onBackPressed();
    }

    private void onPhoneCodeClick(final View view) {
        // This dialog only sets the dial code; it leaves selectedCountry untouched.
        showCountryDialog(CountryDialogType.PHONE);
    }

    private void onAddressCountryClick(final View view) {
        // Only this dialog changes selectedCountry and asks the presenter to check it.
        showCountryDialog(CountryDialogType.ADDRESS);
    }

    /**
     * Copies each profile value into its field, then locks the form if the profile is verified.
     * birthDate is parsed as "yyyy-MM-dd" with null as the last argument, and optFormat then shows
     * it in the display pattern.
     */
    public final void fillForm(@Nullable final ProfileSummary profile) {

        if (profile != null) {

            birthDate = DateUtilities.optFromString(profile.getBirthDate(), "yyyy-MM-dd", null);
            editTextName.setText(profile.getFirstName());

            if (profile.getMiddleName() != null && StringUtil.isNotEmpty(profile.getMiddleName())) {
                editTextSecondName.setText(profile.getMiddleName());
            }

            editTextSurname.setText(profile.getLastName());
            editTextDateOfBirth.setText(DateUtilities.optFormat(birthDate, MyInformationActivity.BIRTH_DATE_FORMAT_SHOW, MyInformationActivity.this));
            editTextEmail.setText(profile.getEmail());

            if (ValidationUtil.isNotNullOrEmpty(profile.getPhoneNumber()) && ValidationUtil.isNotNullOrEmpty(profile.getPhoneCode())) {

                // Removes the dial code from the stored number. With phone "+447700900123" and
                // code "+44", the split gives "" and "7700900123", so the second part is shown. If
                // the code never appears, the single part is the whole number. Any other number of
                // parts leaves the field unset.
                final String[] numberParts = profile.getPhoneNumber().split(Pattern.quote(profile.getPhoneCode()));
                if (numberParts.length == 1) {
                    editTextPhone.setText(numberParts[0]);
                } else if (numberParts.length == 2) {
                    editTextPhone.setText(numberParts[1]);
                }
            }
            editTextCountryCode.setText(profile.getPhoneCode());

            if (ValidationUtil.isNotNullOrEmpty(profile.getCountry())) {

                // When the profile has a country, selectedCountry is replaced by the lookup
                // result. That result is null if the code is not in the list, and the country
                // field then stays blank.
                selectedCountry = findCountryByCode(profile.getCountry());
                if (selectedCountry != null) {
                    editTextCountry.setText(selectedCountry.getName());
                }
            }

            editTextCity.setText(profile.getCity());
            editTextAddressLine1.setText(profile.getAddress());
            editTextAddressLine2.setText(profile.getAddress2());
            editTextPostalCode.setText(profile.getPostCode());

            lockFieldsIfVerified(profile);
        }
    }

    /**
     * Any one of the three flags is enough to lock the form. Disabling the still-unchecked
     * confirmation box means the update button cannot be turned on. The country views' click
     * listeners are not changed here.
     */
    public final void lockFieldsIfVerified(final ProfileSummary profile) {

        if (profile.isVerified() || profile.isVerificationProcessing() || profile.isKycApproved()) {

            editTextName.setEnabled(false);
            editTextSecondName.setEnabled(false);
            editTextSurname.setEnabled(false);
            editTextDateOfBirth.setEnabled(false);
            editTextEmail.setEnabled(false);
            editTextCountryCode.setEnabled(false);
            editTextPhone.setEnabled(false);
            editTextCountry.setEnabled(false);
            editTextCity.setEnabled(false);
            editTextAddressLine1.setEnabled(false);
            editTextAddressLine2.setEnabled(false);
            editTextPostalCode.setEnabled(false);
            checkBox.setEnabled(false);
        }

    }

    /**
     * The dialog is shown before its views are looked up, because findViewById on an AlertDialog
     * finds the inflated layout only after show. The adapter is built on a freshly fetched country
     * list, and the search box filters it.
     */
    public final void showCountryDialog(final CountryDialogType dialogType) {

        final AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setView(R.layout.searchable_list_dialog)
                .setTitle(R.string.verify_identity_step_three_text_residental_country)
                .setOnCancelListener(this::onCountryDialogCancelled)
                .setOnDismissListener(this::onCountryDialogDismissed)
                .show();

        final ListView listView = dialog.findViewById(R.id.list_view_dialog);
        final SearchView searchView = dialog.findViewById(R.id.search_view_list_dialog);

        //Fetch countries from presenter
        setCountries(presenter.getCountries());

        final CountryAdapter adapter = new CountryAdapter(this, android.R.layout.simple_list_item_1, 0, countries);

        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                    // The item is taken from the adapter view at the clicked position, so the
                    // right country is picked even while a search filter has narrowed the list.
                    final CountryInfo clickedItem = (CountryInfo) parent.getItemAtPosition(position);
                    if (clickedItem != null) {

                        switch (dialogType) {

                            case PHONE:

                                editTextCountryCode.setText(clickedItem.getPhoneCode());
                                clearFieldFocus();
                                dialog.dismiss();
                                break;
                            case ADDRESS:

                                selectedCountry = clickedItem;

                                // Clears an earlier "country required" error as soon as a country
                                // is picked.
                                inputLayoutCountry.setError("");
                                editTextCountry.setText(clickedItem.getName());
                                clearFieldFocus();
                                dialog.dismiss();

                                // Runs after the dialog is dismissed; the presenter may answer
                                // with showRestrictedCountry.
                                presenter.checkCountry(selectedCountry);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

        }

        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(final String query) {
                    // Returning false leaves the submit action to the SearchView's default
                    // handling; the list already filters as the user types.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(final String newText) {
                    // Each change of the query re-filters the adapter, and returning true marks
                    // the change as handled.
                    adapter.getFilter().filter(newText);
                    return true;
                }

            });
        }
    }

    private void onCountryDialogCancelled(final DialogInterface dialog) {
        // Both closing paths move focus off the country fields, so tapping them again counts as a
        // new focus change.
        clearFieldFocus();
    }

    private void onCountryDialogDismissed(final DialogInterface dialog) {
        clearFieldFocus();
    }

    /**
     * Linear search that returns the first country whose code equals the argument exactly, or
     * null. countries must already be set, because a null list throws here.
     */
    public final CountryInfo findCountryByCode(@NonNull final String countryCode) {

        for (CountryInfo info : countries) {
            if (info.getCountry_code().equals(countryCode)) {
                return info;
            }
        }
        return null;
    }

    public final void setupValidation() {

        disposables.clear();

        disposables.add(RxTextView.textChangeEvents(editTextName)
                .filter(this::validateName)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(this::onNameValidated));

        disposables.add(RxTextView.textChangeEvents(editTextSecondName)
                .filter(this::validateSecondName)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(this::onSecondNameValidated)
        );

        disposables.add(RxTextView.textChangeEvents(editTextSurname)
                .filter(this::validateSurname)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(this::onSurnameValidated));

        disposables.add(RxTextView.textChangeEvents(editTextPhone)
                .filter(this::validatePhone)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(this::onPhoneValidated)
        );

        disposables.add(RxTextView.textChangeEvents(editTextCity)
                .filter(this::validateCity)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(this::onCityValidated));

        disposables.add(RxTextView.textChangeEvents(editTextAddressLine1)
                .filter(this::validateAddressLine1)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(this::onAddressLine1Validated));

        disposables.add(RxTextView.textChangeEvents(editTextAddressLine2)
                .filter(this::validateAddressLine2)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(this::onAddressLine2Validated));

        disposables.add(RxTextView.textChangeEvents(editTextPostalCode)
                .filter(this::validatePostalCode)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(this::onPostalCodeValidated));
    }

    /**
     * Checks the field's current text, not the event, and clears its error as a side effect when
     * the check passes.
     */
    private Boolean validateName(final TextViewTextChangeEvent change) {

        if (editTextName.getText().toString().length() >= 1) {

            inputLayoutName.setError("");
            return true;

        } else {

            return false;
        }
    }

    private void onNameValidated(final TextViewTextChangeEvent change) {
        // Called after the delay, which in RxJava 1 runs on a background scheduler by default, so
        // the button change is handed back to the UI thread.
        disableUpdateOnUiThread();
    }

    private Boolean validateSecondName(final TextViewTextChangeEvent change) {

        if (editTextSecondName.getText().toString().length() >= 1) {

            inputLayoutSecondName.setError("");
            return true;

        } else {

            return false;
        }
    }

    private void onSecondNameValidated(final TextViewTextChangeEvent change) {
        disableUpdateOnUiThread();
    }

    private Boolean validateSurname(final TextViewTextChangeEvent change) {

        if (editTextSurname.getText().toString().length() >= 1) {

            inputLayoutSurname.setError("");
            return true;

        } else {

            return false;
        }
    }

    private void onSurnameValidated(final TextViewTextChangeEvent change) {
        disableUpdateOnUiThread();
    }

    private Boolean validatePhone(final TextViewTextChangeEvent change) {

        // A phone number needs 8 or more characters before this field clears its error or resets
        // the confirmation box.
        if (editTextPhone.getText().toString().length() >= 8) {

            inputLayoutPhone.setError("");
            return true;

        } else {

            return false;
        }
    }

    private void onPhoneValidated(final TextViewTextChangeEvent change) {
        disableUpdateOnUiThread();
    }

    private Boolean validateCity(final TextViewTextChangeEvent change) {

        // A city needs 3 or more characters.
        if (editTextCity.getText().toString().length() >= 3) {

            inputLayoutCity.setError("");
            return true;

        } else {

            return false;
        }
    }

    private void onCityValidated(final TextViewTextChangeEvent change) {
        disableUpdateOnUiThread();
    }

    private Boolean validateAddressLine1(final TextViewTextChangeEvent change) {

        if (editTextAddressLine1.getText().toString().length() >= 5) {

            inputLayoutAddressLine1.setError("");
            return true;

        } else {

            return false;
        }
    }

    private void onAddressLine1Validated(final TextViewTextChangeEvent change) {
        disableUpdateOnUiThread();
    }

    private Boolean validateAddressLine2(final TextViewTextChangeEvent change) {

        if (editTextAddressLine2.getText().toString().length() >= 1) {

            inputLayoutAddressLine2.setError("");
            return true;

        } else {

            return false;
        }
    }

    private void onAddressLine2Validated(final TextViewTextChangeEvent change) {
        disableUpdateOnUiThread();
    }

    private Boolean validatePostalCode(final TextViewTextChangeEvent change) {

        // A postal code needs 2 or more characters.
        if (editTextPostalCode.getText().toString().length() >= 2) {

            inputLayoutPostalCode.setError("");
            return true;

        } else {

            return false;
        }
    }

    private void onPostalCodeValidated(final TextViewTextChangeEvent change) {
        disableUpdateOnUiThread();
    }

    /**
     * Also starts the live validation. Because the date field has no keyboard, gaining focus is
     * what opens a holo-styled DatePickerDialog.
     */
    public final void setupBirthDatePicker() {

        setupValidation();

        editTextDateOfBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {

                if (hasFocus) {

                    // Without a stored birth date the picker opens on January 1st, 27 years back
                    final int currentYear = DateUtilities.now().getYear();
                    final String defaultDate = (currentYear - 27) + "-01-01";

                    // A stored birthDate takes priority over the default starting date.
                    final FDate showedYearDate;
                    if (birthDate != null) {
                        showedYearDate = birthDate;
                    } else {
                        showedYearDate = DateUtilities.optFromString(defaultDate, "yyyy-MM-dd", null);
                    }

                    // DatePickerDialog counts months from 0, while FDate months are used here as
                    // counting from 1. So FDate month 3 opens the picker on index 2, and
                    // onDatePicked adds the 1 back.
                    final DatePickerDialog datePickerDialog = new DatePickerDialog(MyInformationActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, this::onDatePicked,
                            showedYearDate.getYear(), showedYearDate.getMonth() - 1, showedYearDate.getDay());

                    if (datePickerDialog.getWindow() != null) {
                        // The transparent window background leaves only the holo dialog's own
                        // frame visible.
                        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    datePickerDialog.setOnCancelListener(this::onBirthDatePickerCancelled);
                    datePickerDialog.setOnDismissListener(this::onBirthDatePickerDismissed);
                    datePickerDialog.show();
                }
            }

            private void onDatePicked(final DatePicker view, final int year, final int month, final int dayOfMonth) {

                // The time part is zeroed, so only the calendar date is stored and later
                // formatted.
                birthDate = new FDate(year, month + 1, dayOfMonth, 0, 0, 0, 0);
                editTextDateOfBirth.setText(DateUtilities.format(birthDate, MyInformationActivity.BIRTH_DATE_FORMAT_SHOW, MyInformationActivity.this));
                // Moves focus off the date field, so the next tap gains focus again and reopens
                // the picker.
                editTextDateOfBirth.clearFocus();
                inputLayoutDateOfBirth.setError("");
                updateButton.requestFocus();
            }

            private void onBirthDatePickerCancelled(final DialogInterface dialog) {
                clearBirthDateFocus();
            }

            private void onBirthDatePickerDismissed(final DialogInterface dialog) {
                clearBirthDateFocus();
            }
        });
    }

    /**
     * Focus must leave the date field, because the picker opens only when the field gains focus.
     * Without this, a second tap on an already focused field would do nothing.
     */
    public final void clearBirthDateFocus() {
        editTextDateOfBirth.clearFocus();
        updateButton.requestFocus();
    }

    /**
     * Handing focus to the update button lets a later tap on either country field count as a new
     * focus change.
     */
    public final void clearFieldFocus() {

        editTextCountryCode.clearFocus();
        editTextCountry.clearFocus();
        updateButton.requestFocus();
    }

    /**
     * Called through scrollView.post from onFormInvalid, so the form's top, with its first fields,
     * comes back into view.
     */
    private void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }

    /**
     * Used both during setup and from the delayed validation callbacks, which run off the UI
     * thread, so the change is always marshalled onto it.
     */
    public final void disableUpdateOnUiThread() {
        runOnUiThread(this::disableUpdateButton);
    }

    private void disableUpdateButton() {

        // Unchecking the box fires onVerifyChecked(false) when the box was checked. The button is
        // also disabled directly to cover a box that was already unchecked.
        checkBox.setChecked(false);
        updateButton.setEnabled(false);
    }
}
