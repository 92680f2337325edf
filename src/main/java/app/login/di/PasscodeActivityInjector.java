/*
 * Stores a ProfilePresenter in PasscodeActivity's public presenter field, replacing whatever it
 * held before.
 */
package app.login.di;

import com.quabevel.android.ui.login.PasscodeActivity;

import app.login.ProfilePresenter;

public final class PasscodeActivityInjector {

    public static void injectPresenter(PasscodeActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
