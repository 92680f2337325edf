/*
 * Looks up the views of one coin-list row by resource id, stores them in the CoinListViewHolder's
 * fields, and puts a debounced click listener on the card that forwards to the holder's
 * onItemClick. unbind reverses this by clearing the holder fields and the card's click listener,
 * and it may run only once per binding.
 */
package com.quabevel.android.ui.buycoin.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class CoinListAdapter$CoinListViewHolder_ViewBinding implements Unbinder {
  public CoinListAdapter.CoinListViewHolder holder;

  /**
   * Kept so unbind can still remove the click listener from the card after the holder's own
   * cardView field has been cleared.
   */
  public View cardViewTarget;

  @UiThread
  public CoinListAdapter$CoinListViewHolder_ViewBinding(final CoinListAdapter.CoinListViewHolder holder, View source) {
    this.holder = holder;

    View view;
    // findRequiredView fails when the id is missing from the row layout, and the description
    // string names the field and the method in that failure message.
    view = Utils.findRequiredView(source, R.id.itemCoinList_cardView, "field 'cardView' and method 'onItemClick'");
    holder.cardView = Utils.castView(view, R.id.itemCoinList_cardView, "field 'cardView'", CardView.class);
    this.cardViewTarget = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap on the card calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onItemClick();
      }
    });
    holder.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.itemCoinList_imageView_icon, "field 'imageViewIcon'", AppCompatImageView.class);
    holder.textViewCoinName = Utils.findRequiredViewAsType(source, R.id.itemCoinList_textView_coinName, "field 'textViewCoinName'", AppCompatTextView.class);
    holder.textViewCoinCode = Utils.findRequiredViewAsType(source, R.id.itemCoinList_textView_coinCode, "field 'textViewCoinCode'", AppCompatTextView.class);
    holder.textViewCoinPrice = Utils.findRequiredViewAsType(source, R.id.itemCoinList_textView_coinPrice, "field 'textViewCoinPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinListAdapter.CoinListViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws, so each binding can be cleared at most
    // once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.cardView = null;
    holder.imageViewIcon = null;
    holder.textViewCoinName = null;
    holder.textViewCoinCode = null;
    holder.textViewCoinPrice = null;

    cardViewTarget.setOnClickListener(null);
    this.cardViewTarget = null;
  }
}
