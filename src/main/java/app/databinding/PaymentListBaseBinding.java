/*
 * Gives typed access to a payment list screen's toolbar, RecyclerView and StateLayout, which a
 * concrete subclass passes in. The references are final and are set once in the constructor, after
 * the super call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.erkutaras.statelayout.StateLayout;
import com.quabevel.android.util.widget.payment.PaymentToolbarView;

public abstract class PaymentListBaseBinding extends ViewDataBinding {
  @NonNull
  public final PaymentToolbarView paymentToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  public PaymentListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentToolbarView paymentToolbar, RecyclerView recyclerView, StateLayout stateLayout,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentToolbar = paymentToolbar;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }
}
