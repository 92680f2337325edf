/*
 * Writes a LoginPresenter into LoginActivity's public presenter field, replacing any earlier
 * value.
 */
package app.login.di;

import com.quabevel.android.ui.login.LoginActivity;

import app.login.LoginPresenter;

public final class LoginActivityInjector {

    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
