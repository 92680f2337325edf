/*
 * Callbacks the forgot-password presenter drives: email error, form read, reset success and valid
 * form.
 */
package app.forgotpassword;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.login.LoginForm;

public interface ForgotPasswordView extends BaseView {

    void showEmailError();

    LoginForm getForm();

    void showResetSuccess();

    void onValidForm();
}
