/*
 * Places the given TwoFaPresenter into a TwoFaVerificationActivity's presenter field, replacing
 * whatever was there.
 */
package app.settings.activity.twofa;

import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationActivity;

import app.settings.twofa.TwoFaPresenter;

public final class TwoFaVerificationActivityInjector {
  public static void injectPresenter(TwoFaVerificationActivity instance, TwoFaPresenter presenter) {
    instance.presenter = presenter;
  }
}
