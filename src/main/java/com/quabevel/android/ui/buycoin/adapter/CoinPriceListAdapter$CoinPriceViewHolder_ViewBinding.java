/*
 * Finds the price text, frame and relative layout of one price-selection row by resource id and
 * stores them in the holder, failing if any id is missing from the layout. unbind nulls those
 * holder fields and throws if called a second time, so each binding can be cleared only once.
 */
package com.quabevel.android.ui.buycoin.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class CoinPriceListAdapter$CoinPriceViewHolder_ViewBinding implements Unbinder {
  public CoinPriceListAdapter.CoinPriceViewHolder holder;

  @UiThread
  public CoinPriceListAdapter$CoinPriceViewHolder_ViewBinding(
      CoinPriceListAdapter.CoinPriceViewHolder holder, View source) {
    this.holder = holder;

    holder.textViewPrice = Utils.findRequiredViewAsType(source, R.id.itemPriceSelectionList_textView_price, "field 'textViewPrice'", AppCompatTextView.class);
    holder.frameLayout = Utils.findRequiredViewAsType(source, R.id.itemPriceSelectionList_frameLayout, "field 'frameLayout'", FrameLayout.class);
    holder.relativeLayout = Utils.findRequiredViewAsType(source, R.id.itemPriceSelectionList_relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinPriceListAdapter.CoinPriceViewHolder holder = this.holder;
    // Clearing this.holder first is what lets a repeated unbind be detected.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.textViewPrice = null;
    holder.frameLayout = null;
    holder.relativeLayout = null;
  }
}
