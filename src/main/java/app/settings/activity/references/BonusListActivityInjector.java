/*
 * Gives a BonusListActivity the supplied BonusPresenter by writing its presenter field directly,
 * overwriting any previous value.
 */
package app.settings.activity.references;

import com.quabevel.android.ui.settings.activity.references.BonusListActivity;

import app.reference.bonus.BonusPresenter;

public final class BonusListActivityInjector {
  public static void injectPresenter(BonusListActivity instance, BonusPresenter presenter) {
    instance.presenter = presenter;
  }
}
