/*
 * Base binding for a withdrawal summary layout. It exposes the action button and the fee,
 * remaining balance, remaining balance label and withdrawal amount texts. WithdrawalSummaryBinding
 * supplies the views and keeps the root ConstraintLayout in a field of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeButton;

public abstract class WithdrawalSummaryBaseBinding extends ViewDataBinding {
  @NonNull
  public final DrawMeButton actionButton;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView remainingBalanceText;

  @NonNull
  public final AppCompatTextView remainingBalanceLabelText;

  @NonNull
  public final AppCompatTextView withdrawalAmountText;

  /**
   * Eight parameters share the type AppCompatTextView, so the subclass must keep this order. For
   * example, textViewFee, the fourth argument, receives bindings[8].
   */
  public WithdrawalSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawMeButton actionButton, AppCompatImageView imageViewIcon,
      AppCompatTextView textViewContent, AppCompatTextView textViewFee,
      AppCompatTextView textViewFeeLabel, AppCompatTextView textViewRemainingBalance,
      AppCompatTextView textViewRemainingBalanceLabel, AppCompatTextView textViewTitle,
      AppCompatTextView textViewWithdrawalAmount, AppCompatTextView textViewWithdrawalAmountLabel,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.feeText = textViewFee;
    this.remainingBalanceText = textViewRemainingBalance;
    this.remainingBalanceLabelText = textViewRemainingBalanceLabel;
    this.withdrawalAmountText = textViewWithdrawalAmount;
  }
}
