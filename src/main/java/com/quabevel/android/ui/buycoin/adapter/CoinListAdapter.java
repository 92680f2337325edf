/*
 * Shows coins as cards with an icon, name, code and last price, and reports a tapped coin to a
 * CoinSelectionListener. The adapter owns its coins list. setCoins replaces the list's contents
 * and refreshes every row. onBindViewHolder hands the coin at a position to the holder's bind,
 * which remembers it so a later click passes that same coin to the listener.
 */
package com.quabevel.android.ui.buycoin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.holder.BaseViewHolder;
import com.quabevel.android.model.buycoin.Coin;
import com.quabevel.android.util.extension.ImageViewExtensionsKt;
import com.quabevel.android.util.extension.TextViewExtensionsKt;

import app.buycoin.callbacks.CoinSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class CoinListAdapter extends RecyclerView.Adapter<CoinListAdapter.CoinListViewHolder> {

    /**
     * Always the list made in the constructor: setCoins copies into it rather than replacing it,
     * so getItemCount and onBindViewHolder read the same list.
     */
    public List<Coin> coins;
    public CoinSelectionListener listener;

    public class CoinListViewHolder extends BaseViewHolder {
        @BindView(R.id.itemCoinList_cardView)
        public CardView cardView;
        @BindView(R.id.itemCoinList_imageView_icon)
        public AppCompatImageView imageViewIcon;
        @BindView(R.id.itemCoinList_textView_coinName)
        public AppCompatTextView textViewCoinName;
        @BindView(R.id.itemCoinList_textView_coinCode)
        public AppCompatTextView textViewCoinCode;
        @BindView(R.id.itemCoinList_textView_coinPrice)
        public AppCompatTextView textViewCoinPrice;

        /**
         * Coin last shown in this row. Rows are recycled, so this changes on each bind, and a
         * click reports whichever coin was bound most recently.
         */
        public Coin coin;

        public CoinListViewHolder(final View itemView) {
            super(itemView);
        }

        public void bind(final Coin coin) {
            this.coin = coin;

            // The icon is chosen from the cryptocurrency code, not from the coin's name.
            ImageViewExtensionsKt.loadCryptoIcon(imageViewIcon, coin.getCryptocurrencyCode());
            textViewCoinName.setText(coin.getName());
            textViewCoinCode.setText(coin.getCryptocurrencyCode());
            TextViewExtensionsKt.setFormattedDisplayPrice(textViewCoinPrice, coin.getLast());
        }

        @OnClick(R.id.itemCoinList_cardView)
        public void onItemClick() {
            // With a null listener a tap does nothing instead of throwing.
            if (listener != null) {
                listener.onCoinSelected(coin);
            }
        }
    }

    public CoinListAdapter(Context context, CoinSelectionListener listener) {
        this.listener = listener;
        this.coins = new ArrayList<>();
    }

    @NonNull
    @Override
    public CoinListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while
        // inflating against the parent still applies its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_list, parent, false);
        return new CoinListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CoinListViewHolder holder, int position) {
        holder.bind(coins.get(position));
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    public void setCoins(List<Coin> coinList) {
        // Clearing and then adding copies the caller's list, so later changes to coinList do not
        // reach the adapter, and an empty coinList leaves zero rows. notifyDataSetChanged redraws
        // all rows because no finer change is computed.
        coins.clear();
        coins.addAll(coinList);
        notifyDataSetChanged();
    }
}
