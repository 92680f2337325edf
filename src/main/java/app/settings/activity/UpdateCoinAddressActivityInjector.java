/*
 * Assigns a CoinAddressPresenter from app.settings.coinaddress to an UpdateCoinAddressActivity;
 * this is not the presentation-package type of the same name.
 */
package app.settings.activity;

import com.quabevel.android.ui.settings.activity.UpdateCoinAddressActivity;

import app.settings.coinaddress.CoinAddressPresenter;

public final class UpdateCoinAddressActivityInjector {
  public static void injectPresenter(UpdateCoinAddressActivity instance,
      CoinAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
