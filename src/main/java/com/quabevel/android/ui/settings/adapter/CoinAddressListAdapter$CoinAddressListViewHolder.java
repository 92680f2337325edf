/*
 * Holds the views of one coin-address row: icon, coin name, address, a selected-state icon and a
 * destination-tag container with its text. The matching binding class fills these fields by the
 * ids in the @BindView annotations and routes clicks on the row root to onItemClick.
 */
package com.quabevel.android.ui.settings.adapter;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.holder.BaseViewHolder;

public class CoinAddressListAdapter$CoinAddressListViewHolder extends BaseViewHolder {

    /**
     * Each id here must match the id the binding class looks up, because that class assigns these
     * public fields directly.
     */
    @BindView(R.id.itemMyAddress_imageView_icon)
    public AppCompatImageView imageViewIcon;

    @BindView(R.id.itemMyAddress_textView_coinName)
    public AppCompatTextView textViewCoinName;

    @BindView(R.id.itemMyAddress_textView_coinAddress)
    public AppCompatTextView textViewAddress;

    @BindView(R.id.itemMyAddress_imageView_selectedIcon)
    public AppCompatImageView imageViewSelectedIcon;

    /**
     * The container and the text inside it are bound separately, so the whole tag block can be
     * handled apart from its text.
     */
    @BindView(R.id.itemMyAddress_linearLayout_coinDestinationTag)
    public LinearLayout linearLayoutDestinationTag;

    @BindView(R.id.itemMyAddress_textView_coinDestinationTag)
    public AppCompatTextView textViewDestinationTag;

    /**
     * Constructor for view holder, created without an item view.
     */
    protected CoinAddressListAdapter$CoinAddressListViewHolder() {
        super(null);
    }

    @OnClick(R.id.itemMyAddress_rootView)
    public void onItemClick() {
        // No click handling here; always throws.
        throw null;
    }

}
