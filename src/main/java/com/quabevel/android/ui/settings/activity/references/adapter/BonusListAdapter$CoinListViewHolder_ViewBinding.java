/*
 * Attaches the four text views and the clickable card of a bonus row to its view holder, and sends
 * card taps to the holder's onItemClick. unbind clears the same fields and removes the listener,
 * and it may be called only once. Unlike the references binding, it has no base binding to chain
 * to.
 */
package com.quabevel.android.ui.settings.activity.references.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class BonusListAdapter$CoinListViewHolder_ViewBinding implements Unbinder {
  public BonusListAdapter.CoinListViewHolder target;

  /**
   * Held so unbind can remove the listener from the card, since the holder keeps no field for it.
   */
  public View itemCardView;

  @UiThread
  public BonusListAdapter$CoinListViewHolder_ViewBinding(
      final BonusListAdapter.CoinListViewHolder target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.row_bonus_email, "field 'email'", AppCompatTextView.class);
    target.priceAmount = Utils.findRequiredViewAsType(source, R.id.row_bonus_price_amount, "field 'priceAmount'", AppCompatTextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.row_bonus_order_amount, "field 'orderAmount'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.row_bonus_date, "field 'date'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.itemCoinList_cardView, "method 'onItemClick'");
    itemCardView = view;
    // Debouncing drops a tap posted before the previous one is handled, so rapid taps reach
    // onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusListAdapter.CoinListViewHolder target = this.target;
    // Throwing on a repeated call stops the field clearing below from running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.priceAmount = null;
    target.orderAmount = null;
    target.date = null;

    itemCardView.setOnClickListener(null);
    itemCardView = null;
  }
}
