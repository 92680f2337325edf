/*
 * Assigns a PasswordPresenter to an UpdatePasswordActivity's presenter field by a direct write, so
 * the field must be visible from this package.
 */
package app.settings.activity.updatepassword;

import com.quabevel.android.ui.settings.activity.updatepassword.UpdatePasswordActivity;

import app.password.PasswordPresenter;

public final class UpdatePasswordActivityInjector {
  public static void injectPresenter(UpdatePasswordActivity instance, PasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
