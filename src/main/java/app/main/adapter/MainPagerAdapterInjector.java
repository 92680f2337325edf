/*
 * Sets the marketing preferences presenter on a MarketingConsentBottomSheet by direct field
 * assignment.
 */
package app.main.adapter;

import marketing.preferences.MarketingPreferencesPresenter;

public final class MainPagerAdapterInjector {

	public static void injectPresenter(MarketingConsentBottomSheet sheet, MarketingPreferencesPresenter presenter) {
		sheet.presenter = presenter;
	}
}
