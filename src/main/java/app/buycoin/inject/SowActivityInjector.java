/*
 * One static setter that assigns a SowPresenter to a SowActivity's presenter field, unchecked.
 */
package app.buycoin.inject;

import app.buycoin.sow.presenter.SowPresenter;
import com.quabevel.android.ui.buycoin.activity.SowActivity;

public final class SowActivityInjector {
  public static void injectPresenter(SowActivity instance, SowPresenter presenter) { instance.presenter = presenter; }
}
