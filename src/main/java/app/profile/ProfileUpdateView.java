/*
 * Screen contract for profile editing. The boolean isEmpty parameters separate a missing value
 * (true) from a value that is present but rejected (false), and the name errors use FormErrorType
 * for the same split. onFormValid and onFormInvalid close each validation pass.
 */
package app.profile;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.FormErrorType;
import com.quabevel.android.model.updateprofile.UpdateProfileForm;

public interface ProfileUpdateView extends BaseView {
    void onProfileUpdated();

    void showRestrictedCountry();

    void showPhoneError(boolean isEmpty);

    void showFirstNameError(FormErrorType emptyError);

    void showSecondNameError();

    void showSurNameError(FormErrorType emptyError);

    void showDateOfBirthError(boolean isEmpty);

    void showCityError(boolean isEmpty);

    void showAddressLineFirstError(boolean isEmpty);

    void showAddressLineSecondError();

    void showCountryRequired();

    void showPostCodeError(boolean isEmpty);

    void onFormInvalid();

    void onFormValid();

    UpdateProfileForm getForm();
}
