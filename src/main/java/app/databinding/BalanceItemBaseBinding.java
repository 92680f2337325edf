/*
 * Gives typed access to the four views of a balance row: an icon, a name, an amount and a USD
 * amount. A concrete subclass passes the views to the constructor, which fixes them in final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BalanceItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView usdAmount;

  /**
   * Parameters come in the order icon, name, amount, usdAmount.
   */
  public BalanceItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView name, AppCompatTextView amount,
      AppCompatTextView usdAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned by name, so the order of these assignments need not match the parameter
    // order.
    this.amount = amount;
    this.icon = icon;
    this.name = name;
    this.usdAmount = usdAmount;
  }
}
