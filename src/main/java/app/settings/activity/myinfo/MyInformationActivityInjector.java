/*
 * Assigns a ProfileUpdatePresenter to a MyInformationActivity's presenter field; calling it again
 * replaces the earlier presenter.
 */
package app.settings.activity.myinfo;

import com.quabevel.android.ui.settings.activity.myinfo.MyInformationActivity;

import app.profile.ProfileUpdatePresenter;

public final class MyInformationActivityInjector {
  public static void injectPresenter(MyInformationActivity instance,
      ProfileUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
