/*
 * Assigns the given ProfilePresenter to a SettingsFragment's presenter field, replacing any
 * presenter already set.
 */
package app.settings;

import com.quabevel.android.ui.settings.SettingsFragment;

import app.ui.profile.ProfilePresenter;

public final class SettingsFragmentInjector {
  public static void injectPresenter(SettingsFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
