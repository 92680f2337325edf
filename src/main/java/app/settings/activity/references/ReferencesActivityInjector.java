/*
 * Sets a ReferencesActivity's presenter field to the given ReferencePresenter; a null activity
 * throws NullPointerException.
 */
package app.settings.activity.references;

import com.quabevel.android.ui.settings.activity.references.ReferencesActivity;

import app.reference.ReferencePresenter;

public final class ReferencesActivityInjector {
  public static void injectPresenter(ReferencesActivity instance, ReferencePresenter presenter) {
    instance.presenter = presenter;
  }
}
