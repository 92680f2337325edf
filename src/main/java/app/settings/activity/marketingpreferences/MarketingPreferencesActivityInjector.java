/*
 * Injects a MarketingConsentPresenter into a MarketingPreferencesActivity by plain field
 * assignment, so the activity's presenter field has to be visible from this package.
 */
package app.settings.activity.marketingpreferences;

import com.quabevel.android.ui.settings.activity.marketingpreferences.MarketingPreferencesActivity;

import app.settings.marketingconsent.MarketingConsentPresenter;

public final class MarketingPreferencesActivityInjector {
  public static void injectPresenter(MarketingPreferencesActivity instance,
      MarketingConsentPresenter presenter) {
    instance.presenter = presenter;
  }
}
