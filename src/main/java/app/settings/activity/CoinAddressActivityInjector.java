/*
 * Puts the given CoinAddressPresenter from the app.coinaddress.presentation package into a
 * CoinAddressActivity's presenter field, replacing any earlier one.
 */
package app.settings.activity;

import com.quabevel.android.ui.settings.activity.CoinAddressActivity;

import app.coinaddress.presentation.CoinAddressPresenter;

public final class CoinAddressActivityInjector {
  public static void injectPresenter(CoinAddressActivity instance, CoinAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
