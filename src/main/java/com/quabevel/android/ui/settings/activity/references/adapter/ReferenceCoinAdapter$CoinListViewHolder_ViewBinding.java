/*
 * Connects the coin row's card, icon, name, code, price, background and selection-mark views to
 * the ReferenceCoinAdapter view holder, and routes card taps to its onItemClick. The card is
 * looked up once and used twice: as the holder's cardView field and as the click target kept in
 * itemCardView. unbind nulls all seven holder fields, detaches the listener and refuses a second
 * call.
 */
package com.quabevel.android.ui.settings.activity.references.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class ReferenceCoinAdapter$CoinListViewHolder_ViewBinding implements Unbinder {
  public ReferenceCoinAdapter.CoinListViewHolder target;

  public View itemCardView;

  @UiThread
  public ReferenceCoinAdapter$CoinListViewHolder_ViewBinding(
      final ReferenceCoinAdapter.CoinListViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.itemCoinList_cardView, "field 'cardView' and method 'onItemClick'");
    // castView checks that the view already found is a CardView and fails with the field name
    // otherwise, so the layout is not searched a second time.
    target.cardView = Utils.castView(view, R.id.itemCoinList_cardView, "field 'cardView'", CardView.class);
    itemCardView = view;
    // Debouncing drops a tap posted before the previous one is handled, so a quick double tap
    // reports the coin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.itemCoinList_imageView_icon, "field 'imageViewIcon'", AppCompatImageView.class);
    target.textViewCoinName = Utils.findRequiredViewAsType(source, R.id.itemCoinList_textView_coinName, "field 'textViewCoinName'", AppCompatTextView.class);
    target.textViewCoinCode = Utils.findRequiredViewAsType(source, R.id.itemCoinList_textView_coinCode, "field 'textViewCoinCode'", AppCompatTextView.class);
    target.textViewCoinPrice = Utils.findRequiredViewAsType(source, R.id.itemCoinList_textView_coinPrice, "field 'textViewCoinPrice'", AppCompatTextView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.itemCoinList_imageView_bg, "field 'bgImage'", ImageView.class);
    target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.selectedIcon, "field 'selectedIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferenceCoinAdapter.CoinListViewHolder target = this.target;
    // A repeated call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imageViewIcon = null;
    target.textViewCoinName = null;
    target.textViewCoinCode = null;
    target.textViewCoinPrice = null;
    target.bgImage = null;
    target.selectedIcon = null;

    // Clearing the listener releases the anonymous listener, which captures the holder as target.
    itemCardView.setOnClickListener(null);
    itemCardView = null;
  }
}
