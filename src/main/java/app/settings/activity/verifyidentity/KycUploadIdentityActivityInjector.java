package app.settings.activity.verifyidentity;

import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadIdentityActivity;

import app.profile.verify.ProfilePresenter;

public final class KycUploadIdentityActivityInjector {
  /**
   * Injects a ProfilePresenter; KycUploadIdentityActivity.presenter must stay public,
   * since it is in another package.
   */
  public static void injectPresenter(KycUploadIdentityActivity instance,
      ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
