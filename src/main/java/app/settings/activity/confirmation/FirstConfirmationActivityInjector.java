/*
 * Assigns the given ProfileCardsPresenter to a FirstConfirmationActivity's presenter field; there
 * is no null check, so a null presenter is stored as is.
 */
package app.settings.activity.confirmation;

import com.quabevel.android.ui.settings.activity.confirmation.FirstConfirmationActivity;

import app.identity.ProfileCardsPresenter;

public final class FirstConfirmationActivityInjector {
  public static void injectPresenter(FirstConfirmationActivity instance,
      ProfileCardsPresenter presenter) {
    instance.presenter = presenter;
  }
}
