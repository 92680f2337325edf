/*
 * Callbacks the login presenter drives: field errors, form read, profile display after login, and
 * the valid-form signal.
 */
package app.login;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.login.LoginForm;
import com.quabevel.android.model.login.ProfileSummary;

public interface LoginView extends BaseView {

    void showEmailError();

    void showPasswordError();

    LoginForm getLoginForm();

    void showProfile(ProfileSummary profileSummary);

    void onValidForm();
}
