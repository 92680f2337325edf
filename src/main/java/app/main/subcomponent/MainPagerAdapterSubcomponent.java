/*
 * Dagger Android injector that targets MarketingConsentBottomSheet; its abstract Builder is what
 * creates this subcomponent.
 */
package app.main.subcomponent;

import app.main.adapter.MarketingConsentBottomSheet;

import dagger.android.AndroidInjector;

public interface MainPagerAdapterSubcomponent extends AndroidInjector<MarketingConsentBottomSheet> {

    abstract class Builder extends AndroidInjector.Builder<MarketingConsentBottomSheet> {
    }
}
