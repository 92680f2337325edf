/*
 * Fills a coin-address row holder's six view fields from the row layout and sends clicks on the
 * row root, through a debounced listener, to the holder's onItemClick. The holder and root view
 * are kept so unbind can null the fields and detach the listener.
 */
package com.quabevel.android.ui.settings.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class CoinAddressListAdapter$CoinAddressListViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder whose fields this binding fills; the click listener reaches onItemClick through
   * this field.
   */
  public CoinAddressListAdapter$CoinAddressListViewHolder holder;

  /**
   * Kept only so unbind can remove the click listener; the holder has no field for the root view.
   */
  public View rootView;

  @UiThread
  public CoinAddressListAdapter$CoinAddressListViewHolder_ViewBinding(CoinAddressListAdapter$CoinAddressListViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the row layout or the view has the wrong type,
    // so every listed view must exist in the item layout.
    holder.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.itemMyAddress_imageView_icon, "field 'imageViewIcon'", AppCompatImageView.class);
    holder.textViewCoinName = Utils.findRequiredViewAsType(source, R.id.itemMyAddress_textView_coinName, "field 'textViewCoinName'", AppCompatTextView.class);
    holder.textViewAddress = Utils.findRequiredViewAsType(source, R.id.itemMyAddress_textView_coinAddress, "field 'textViewAddress'", AppCompatTextView.class);
    holder.imageViewSelectedIcon = Utils.findRequiredViewAsType(source, R.id.itemMyAddress_imageView_selectedIcon, "field 'imageViewSelectedIcon'", AppCompatImageView.class);
    holder.linearLayoutDestinationTag = Utils.findRequiredViewAsType(source, R.id.itemMyAddress_linearLayout_coinDestinationTag, "field 'linearLayoutDestinationTag'", LinearLayout.class);
    holder.textViewDestinationTag = Utils.findRequiredViewAsType(source, R.id.itemMyAddress_textView_coinDestinationTag, "field 'textViewDestinationTag'", AppCompatTextView.class);
    // The root is looked up for the click method only, which is why its description names a method
    // and not a field.
    rootView = Utils.findRequiredView(source, R.id.itemMyAddress_rootView, "method 'onItemClick'");
    // The debouncing listener ignores rapid repeat taps on the row.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads the holder through the enclosing binding's field, so the call goes to whichever
        // holder that field references when the click arrives.
        CoinAddressListAdapter$CoinAddressListViewHolder_ViewBinding.this.holder.onItemClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CoinAddressListAdapter$CoinAddressListViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.imageViewIcon = null;
    holder.textViewCoinName = null;
    holder.textViewAddress = null;
    holder.imageViewSelectedIcon = null;
    holder.linearLayoutDestinationTag = null;
    holder.textViewDestinationTag = null;

    // Detaching the listener drops the view's reference to this binding and, through it, to the
    // holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
