/*
 * Fills an unconfirmed-card row holder's four view fields from the row layout and loads its
 * card-number format string from resources. unbind clears the holder reference and the view
 * fields. cardFormatter is left as it is, since it holds text and not a view.
 */
package com.quabevel.android.ui.settings.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class UnconfirmedCardListAdapter$UnconfirmedListViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value makes any later unbind throw.
   */
  public UnconfirmedCardListAdapter.UnconfirmedListViewHolder holder;

  @UiThread
  public UnconfirmedCardListAdapter$UnconfirmedListViewHolder_ViewBinding(UnconfirmedCardListAdapter.UnconfirmedListViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view type does not match, so the row layout
    // must contain all four views.
    holder.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.itemUserCard_imageView_icon, "field 'imageViewIcon'", AppCompatImageView.class);
    holder.textViewCardNumber = Utils.findRequiredViewAsType(source, R.id.itemUserCard_textView_cardNumber, "field 'textViewCardNumber'", AppCompatTextView.class);
    holder.textViewDate = Utils.findRequiredViewAsType(source, R.id.itemUserCard_textView_confirmDateValue, "field 'textViewDate'", AppCompatTextView.class);
    holder.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.itemUserCard_imageView_status, "field 'imageViewStatus'", AppCompatImageView.class);

    // The format string is read through the row view's context, so it follows that context's
    // resources, such as its locale.
    Context context = source.getContext();
    Resources resources = context.getResources();
    holder.cardFormatter = resources.getString(R.string.user_card_number_formatter);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnconfirmedCardListAdapter.UnconfirmedListViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means a repeated unbind hits the null check and throws.
    this.holder = null;

    holder.imageViewIcon = null;
    holder.textViewCardNumber = null;
    holder.textViewDate = null;
    holder.imageViewStatus = null;
  }
}
