/*
 * Writes the given IdentityConfirmationPresenter straight into a SecondConfirmationActivity's
 * presenter field, with no check on either argument.
 */
package app.settings.activity.confirmation;

import com.quabevel.android.ui.settings.activity.confirmation.SecondConfirmationActivity;

import app.identity.IdentityConfirmationPresenter;

public final class SecondConfirmationActivityInjector {
  public static void injectPresenter(SecondConfirmationActivity instance,
      IdentityConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
