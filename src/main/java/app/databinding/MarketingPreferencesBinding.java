/*
 * Declares the two bindable values of a marketing preferences screen, a checked state and an info
 * text, together with the switch, info text view and toolbar they drive. Getters read the fields
 * directly, and the setters are abstract so the subclass can mark what changed and schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MarketingPreferencesBinding extends ViewDataBinding {
  // variables
  @Bindable
  public Boolean mChecked;

  @Bindable
  public String mInfoText;

  @NonNull
  public final SwitchCompat switchView;
  @NonNull
  public final AppCompatTextView infoTextView;
  @NonNull
  public final Toolbar toolbar;

  public MarketingPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount, View line,
      AppCompatTextView marketingInfoText, SwitchCompat switchView,
      AppCompatTextView infoTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.infoTextView = infoTextView;
    this.toolbar = toolbar;
  }

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @Nullable
  public String getInfoText() {
    return mInfoText;
  }

  /**
   * Null is allowed here; the shown implementation unboxes a null value as false when it applies
   * it to the switch.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setInfoText(@Nullable String infoText);

}
