package app.settings.activity.verifyidentity;

import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadIdentityActivity;

import app.settings.presenter.verify.IdentityUploadPresenter;

public final class KycUploadIdentityActivityInjector {
  /**
   * Injects an IdentityUploadPresenter; KycUploadIdentityActivity.presenter must stay public,
   * since it is in another package.
   */
  public static void injectPresenter(KycUploadIdentityActivity instance,
      IdentityUploadPresenter presenter) {
    instance.presenter = presenter;
  }
}
