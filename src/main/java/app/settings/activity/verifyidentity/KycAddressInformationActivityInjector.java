/*
 * Stores the given KycAddressPresenter in a KycAddressInformationActivity's presenter field, with
 * no null check on either argument.
 */
package app.settings.activity.verifyidentity;

import com.quabevel.android.ui.settings.activity.verifyidentity.KycAddressInformationActivity;

import app.profile.verify.KycAddressPresenter;

public final class KycAddressInformationActivityInjector {
  public static void injectPresenter(KycAddressInformationActivity instance,
      KycAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
