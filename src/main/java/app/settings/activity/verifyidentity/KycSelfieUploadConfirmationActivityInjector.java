/*
 * Puts an IdentityVerificationPresenter into a KycSelfieUploadConfirmationActivity's presenter
 * field; the address-document upload injector accepts the same presenter type.
 */
package app.settings.activity.verifyidentity;

import com.quabevel.android.ui.settings.activity.verifyidentity.KycSelfieUploadConfirmationActivity;

import app.profile.verify.IdentityVerificationPresenter;

public final class KycSelfieUploadConfirmationActivityInjector {
  public static void injectPresenter(KycSelfieUploadConfirmationActivity instance,
      IdentityVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
