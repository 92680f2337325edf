package app.settings.activity.references;

import com.quabevel.android.ui.settings.activity.references.BuyCoinWithReferenceActivity;

import app.settings.presenter.reference.buycoin.BuyCoinWithReferencePresenter;

public final class BuyCoinWithReferenceActivityInjector {
  /**
   * Assigns the field directly; BuyCoinWithReferenceActivity.presenter must stay public, since the
   * activity lives in another package.
   */
  public static void injectPresenter(BuyCoinWithReferenceActivity instance,
      BuyCoinWithReferencePresenter presenter) {
    instance.presenter = presenter;
  }
}
