/*
 * Callbacks the registration presenter uses to read the form, report field errors, and signal a
 * valid form or a successful registration.
 */
package app.register.presenter;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.register.RegisterForm;

public interface RegisterView extends BaseView {
    void onFormValid();

    void onRegisterSuccess();

    RegisterForm getForm();

    void showEmailError();

    void showPasswordError(Boolean isEmpty);

    void showPasswordMismatch();
}
