/*
 * Gives typed access to the type, description and balance amount texts of a transaction row. A
 * concrete subclass passes them in the order type, description, balance, and the constructor
 * assigns each to its final field by name after the super call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView balanceAmount;

  @NonNull
  public final AppCompatTextView transactionDescription;

  @NonNull
  public final AppCompatTextView transactionType;

  public TransactionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView transactionType, AppCompatTextView transactionDescription,
      AppCompatTextView balanceAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceAmount = balanceAmount;
    this.transactionDescription = transactionDescription;
    this.transactionType = transactionType;
  }
}
