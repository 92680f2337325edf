/*
 * Screen contract for the password change: supplies the form, shows per-field validation errors
 * and receives the outcome of the update.
 */
package app.password;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.updatepassword.UpdatePasswordForm;

public interface PasswordView extends BaseView {
    UpdatePasswordForm getForm();

    void onFormValid();

    void showCurrentPasswordEmpty();

    void showPasswordMismatch();

    void showNewPasswordError(Boolean isEmpty);

    void showPasswordError(String message);

    void onPasswordUpdated();
}
