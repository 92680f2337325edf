/*
 * Assigns a ForgotPasswordPresenter straight into the activity's presenter field, which must be
 * public because it is set from another package.
 */
package app.login.di;

import com.quabevel.android.ui.login.ForgotPasswordActivity;

import app.forgotpassword.ForgotPasswordPresenter;

public final class ForgotPasswordActivityInjector {

    public static void injectPresenter(ForgotPasswordActivity instance, ForgotPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
