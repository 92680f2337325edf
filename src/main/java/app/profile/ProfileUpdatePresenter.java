/*
 * Backs a profile-editing screen in four steps: it supplies the country list from
 * CountryRepository, warns when a restricted country is picked, validates the form read from
 * ProfileUpdateView, and submits an update through ProfileSummaryRepository. validateForm runs
 * every field check so the view can flag all errors together. It then ends with exactly one call,
 * to onFormValid or to onFormInvalid. Submission is separate from validation and starts in
 * updateProfile, whose stream shows progress on subscribe and hides it on completion or error.
 */
package app.profile;

import com.quabevel.android.base.presenter.BasePresenter;
import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.base.rest.BaseSubscriber;
import com.quabevel.android.model.FormErrorType;
import com.quabevel.android.model.common.CountryInfo;
import com.quabevel.android.model.updateprofile.UpdateProfileForm;
import com.quabevel.android.model.updateprofile.UpdateProfileRequest;
import com.quabevel.android.util.ValidationUtil;
import com.quabevel.android.util.date.DateUtilities;
import com.quabevel.android.util.extension.ErrorExtensionsKt;
import com.quabevel.android.util.extension.StringExtensionsKt;

import app.login.data.ProfileSummaryRepository;
import app.splash.data.country.CountryRepository;

import java.util.List;

import rx.Subscription;

public class ProfileUpdatePresenter extends BasePresenter {
    public ProfileUpdateView view;
    public Subscription subscription;
    public CountryRepository countryRepository;

    public ProfileSummaryRepository repository;

    public ProfileUpdatePresenter(ProfileSummaryRepository repository, CountryRepository countryRepository) {
        this.repository = repository;
        this.countryRepository = countryRepository;
    }

    public List<CountryInfo> getCountries() {
        return countryRepository.loadCountries();
    }

    /**
     * A null selection is ignored, and choosing an unrestricted country produces no callback, so
     * an earlier warning is not withdrawn here.
     */
    public void checkCountry(CountryInfo countryInfo) {
        if (countryInfo != null && countryInfo.isRestrictedCountry()) {
            view.showRestrictedCountry();
        }
    }

    public void validateForm() {
        UpdateProfileForm form = view.getForm();

        boolean formValid = true;

        // The required names follow one pattern: an empty value gives EMPTY, and text that the
        // English-character check rejects gives MUST_ENGLISH.
        if (ValidationUtil.isNullOrEmpty(form.getFirstName())) {
            view.showFirstNameError(FormErrorType.EMPTY);
            formValid = false;
        } else if (StringExtensionsKt.isNotContainsEnglishCharacter(form.getFirstName())) {
            view.showFirstNameError(FormErrorType.MUST_ENGLISH);
            formValid = false;
        }

        // The second name is optional: an empty value passes, and only a non-empty value is
        // checked for English characters.
        if (ValidationUtil.isNotNullOrEmpty(form.getSecondName())) {
            if (StringExtensionsKt.isNotContainsEnglishCharacter(form.getSecondName())) {
                view.showSecondNameError();
                formValid = false;
            }
        }

        if (ValidationUtil.isNullOrEmpty(form.getSurName())) {
            view.showSurNameError(FormErrorType.EMPTY);
            formValid = false;
        } else if (StringExtensionsKt.isNotContainsEnglishCharacter(form.getSurName())) {
            view.showSurNameError(FormErrorType.MUST_ENGLISH);
            formValid = false;
        }

        // A missing date passes true to showDateOfBirthError, and a date for which
        // DateUtilities.isGreaterThan18Years is false passes false.
        if (form.getDateOfBirth() == null) {
            view.showDateOfBirthError(true);
            formValid = false;
        } else if (!DateUtilities.isGreaterThan18Years(form.getDateOfBirth())) {
            view.showDateOfBirthError(false);
            formValid = false;
        }

        if (ValidationUtil.isNullOrEmpty(form.getPhoneNumber())) {
            view.showPhoneError(true);
            formValid = false;
        } else if (form.getPhoneNumber().length() < 5) {
            view.showPhoneError(false);
            formValid = false;
        }

        if (form.getCountry() == null) {
            view.showCountryRequired();
            formValid = false;
        }

        if (ValidationUtil.isNullOrEmpty(form.getCity())) {
            view.showCityError(true);
            formValid = false;
        } else if (form.getCity().length() < 3 || StringExtensionsKt.isNotContainsEnglishCharacter(form.getCity())) {
            view.showCityError(false);
            formValid = false;
        }

        if (ValidationUtil.isNullOrEmpty(form.getAddressLineFirst())) {
            view.showAddressLineFirstError(true);
            formValid = false;
        } else if (form.getAddressLineFirst().length() < 5 || StringExtensionsKt.isNotContainsEnglishCharacterWithOthers(form.getAddressLineFirst())) {
            view.showAddressLineFirstError(false);
            formValid = false;
        }

        // Like the second name, the second address line is optional and is validated only when
        // present.
        if (ValidationUtil.isNotNullOrEmpty(form.getAddressLineSecond())) {
            if (StringExtensionsKt.isNotContainsEnglishCharacterWithOthers(form.getAddressLineSecond())) {
                view.showAddressLineSecondError();
                formValid = false;
            }
        }

        if (ValidationUtil.isNullOrEmpty(form.getPostCode())) {
            view.showPostCodeError(true);
            formValid = false;
        } else if (form.getPostCode().length() < 2 || StringExtensionsKt.isNotContainsEnglishCharacterWithOthers(form.getPostCode())) {
            view.showPostCodeError(false);
            formValid = false;
        }

        if (formValid) {
            view.onFormValid();
        } else {
            view.onFormInvalid();
        }
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (ProfileUpdateView) view;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void updateProfile(UpdateProfileRequest request) {
        subscription = repository.updateProfile(request)
            .doOnSubscribe(this::showProgress)
            .doOnError(this::onProfileError)
            .doOnCompleted(this::hideProgress)
            .subscribe(new BaseSubscriber<Boolean>(this.view) {
                @Override
                public void onSuccess(Boolean body) {
                    // A successful response carrying false is treated as a failure and reported
                    // with the default error instead of onProfileUpdated.
                    if (body) {
                        view.onProfileUpdated();
                    } else {
                        view.showError(ErrorExtensionsKt.getDefaultError());
                    }
                }
            });
    }

    private void onProfileError(Throwable throwable) {
        hideProgress();
    }

    public void showProgress() {
        view.showProgress();
    }

    public void hideProgress() {
        view.dismissProgress();
    }
}
