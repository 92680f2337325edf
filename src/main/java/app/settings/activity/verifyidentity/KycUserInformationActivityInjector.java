/*
 * Assigns the given UserDetailsPresenter to a KycUserInformationActivity's presenter field,
 * overwriting any presenter set earlier.
 */
package app.settings.activity.verifyidentity;

import com.quabevel.android.ui.settings.activity.verifyidentity.KycUserInformationActivity;

import app.profile.verify.UserDetailsPresenter;

public final class KycUserInformationActivityInjector {
  public static void injectPresenter(KycUserInformationActivity instance,
      UserDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
