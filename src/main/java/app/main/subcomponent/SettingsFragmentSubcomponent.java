/*
 * Dagger Android injector for SettingsFragment, created through its abstract nested Builder class.
 */
package app.main.subcomponent;

import com.quabevel.android.ui.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
    }
}
