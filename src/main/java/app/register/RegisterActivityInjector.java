/*
 * Assigns the given RegisterPresenter to a RegisterActivity's presenter field, replacing any
 * presenter set earlier.
 */
package app.register;

import com.quabevel.android.ui.register.RegisterActivity;

import app.register.presenter.RegisterPresenter;

public final class RegisterActivityInjector {
  public static void injectPresenter(RegisterActivity instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
