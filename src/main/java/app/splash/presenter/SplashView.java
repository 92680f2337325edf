/*
 * Screens the splash presenter can show: home, maintenance, forced update, and the signal that the
 * advertising ID lookup has ended.
 */
package app.splash.presenter;

import com.quabevel.android.base.presenter.BaseView;

public interface SplashView extends BaseView {

    void showHome();
    void showMaintenance(String maintenanceMesage);
    void showForceUpdate(String message, String forceUpdateUrl);
    void onClientTokenFinished();
}
