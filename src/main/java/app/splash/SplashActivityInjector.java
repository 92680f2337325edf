/*
 * Sets a SplashActivity's preferences helper and presenter by writing its fields directly, with
 * one static method per field, so dependencies can be filled in from outside.
 */
package app.splash;

import com.quabevel.android.ui.splash.SplashActivity;
import com.quabevel.android.util.SharedPrefsHelper;

import app.splash.presenter.SplashPresenter;

public final class SplashActivityInjector
{
    public static void injectPrefsHelper(SplashActivity activity, SharedPrefsHelper prefsHelper)
    {
        activity.prefsHelper = prefsHelper;
    }

    public static void injectPresenter(SplashActivity activity, SplashPresenter presenter)
    {
        activity.presenter = presenter;
    }
}
