/*
 * Holds typed references to the views of a payment method screen: a toolbar, a balance image, a
 * method title, commission and fee texts, a withdrawal fee group, a list, a state layout and a
 * make payment button. A concrete subclass passes the views to the constructor, which assigns the
 * final fields once, after the super call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.util.widget.payment.PaymentToolbarView;
import com.rafakob.drawme.DrawMeButton;

public abstract class PaymentMethodBaseBinding extends ViewDataBinding {
  @NonNull
  public final DrawMeButton makePaymentButton;

  /**
   * A Group applies one visibility to every view it references, so hiding it hides all of them at
   * once.
   */
  @NonNull
  public final Group withdrawalFeeGroup;

  @NonNull
  public final AppCompatImageView balanceImage;

  @NonNull
  public final PaymentToolbarView paymentToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * In the subclass shown, this StateLayout is the screen's root view and is read from slot 0.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView commissionText;

  @NonNull
  public final AppCompatTextView feeAmountText;

  @NonNull
  public final AppCompatTextView paymentMethodTitle;

  @NonNull
  public final AppCompatTextView withdrawFeeText;

  /**
   * The parameters run in a fixed order that the subclass's casts must match; the assignments
   * below go by name and do not depend on that order.
   */
  public PaymentMethodBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rightArrow, DrawMeButton makePaymentButton, Group withdrawalFeeGroup,
      AppCompatImageView balanceImage, ConstraintLayout layoutPaymentMethod,
      PaymentToolbarView paymentToolbar, RecyclerView recyclerView, StateLayout stateLayout,
      AppCompatTextView commissionText, AppCompatTextView feeAmountText,
      AppCompatTextView paymentMethodTitle, AppCompatTextView title,
      AppCompatTextView withdrawFeeText, AppCompatTextView withdrawFeeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.makePaymentButton = makePaymentButton;
    this.withdrawalFeeGroup = withdrawalFeeGroup;
    this.balanceImage = balanceImage;
    this.paymentToolbar = paymentToolbar;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.commissionText = commissionText;
    this.feeAmountText = feeAmountText;
    this.paymentMethodTitle = paymentMethodTitle;
    this.withdrawFeeText = withdrawFeeText;
  }
}
