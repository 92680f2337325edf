/*
 * Assigns an IdentityVerificationPresenter to a KycAddressDocumentUploadActivity; the
 * selfie-confirmation injector takes the same presenter type, so both screens can be given one
 * instance.
 */
package app.settings.activity.verifyidentity;

import com.quabevel.android.ui.settings.activity.verifyidentity.KycAddressDocumentUploadActivity;

import app.profile.verify.IdentityVerificationPresenter;

public final class KycAddressDocumentUploadActivityInjector {
  public static void injectPresenter(KycAddressDocumentUploadActivity instance,
      IdentityVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
