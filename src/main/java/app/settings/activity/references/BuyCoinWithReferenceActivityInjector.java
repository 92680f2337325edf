/*
 * Writes the given PlaceholderPresenter into a BuyCoinWithReferenceActivity's presenter field; a
 * null instance throws NullPointerException on the assignment.
 */
package app.settings.activity.references;

import com.quabevel.android.ui.settings.activity.references.BuyCoinWithReferenceActivity;

import app.reference.placeholder.PlaceholderPresenter;

public final class BuyCoinWithReferenceActivityInjector {
  public static void injectPresenter(BuyCoinWithReferenceActivity instance,
      PlaceholderPresenter presenter) {
    instance.presenter = presenter;
  }
}
