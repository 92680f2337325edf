/*
 * Lists coins as selectable cards and remembers one selection by cryptocurrency code.
 * onBindViewHolder passes each Coin to its holder, whose bind fills in the icon, name, code and
 * price and highlights the row whose code equals selectedCode. A tap on a card stores that coin's
 * code, triggers a full rebind so the old highlight is cleared and the new one is drawn, and
 * reports the coin to the listener.
 */
package com.quabevel.android.ui.settings.activity.references.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.holder.BaseViewHolder;
import com.quabevel.android.model.buycoin.Coin;
import com.quabevel.android.util.FNumber;
import com.quabevel.android.util.extension.ImageViewExtensionsKt;

import app.buycoin.callbacks.CoinSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class ReferenceCoinAdapter extends RecyclerView.Adapter<ReferenceCoinAdapter.CoinListViewHolder> {

    public CoinSelectionListener listener;
    public Context context;
    public List<Coin> coins;
    /**
     * Null means no row is highlighted. Matching is by code, so two coins sharing a code would
     * both show as selected.
     */
    public String selectedCode;

    public ReferenceCoinAdapter(Context context, CoinSelectionListener listener) {
        this.listener = listener;
        this.context = context;
        coins = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull CoinListViewHolder holder, int position) {
        holder.bind(coins.get(position));
    }

    @NonNull
    @Override
    public CoinListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_ref_list, parent, false);
        return new CoinListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }


    public class CoinListViewHolder extends BaseViewHolder {

        @BindView(R.id.itemCoinList_imageView_icon)
        public AppCompatImageView imageViewIcon;

        @BindView(R.id.itemCoinList_textView_coinName)
        public AppCompatTextView textViewCoinName;

        @BindView(R.id.itemCoinList_cardView)
        public CardView cardView;

        @BindView(R.id.itemCoinList_textView_coinCode)
        public AppCompatTextView textViewCoinCode;

        @BindView(R.id.itemCoinList_textView_coinPrice)
        public AppCompatTextView textViewCoinPrice;

        @BindView(R.id.itemCoinList_imageView_bg)
        public ImageView bgImage;

        @BindView(R.id.selectedIcon)
        public ImageView selectedIcon;

        public Coin coin;

        public CoinListViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Coin coin) {
            // Kept so a tap reports the coin this holder currently shows, since holders are
            // recycled across positions.
            this.coin = coin;
            ImageViewExtensionsKt.loadCryptoIcon(imageViewIcon, coin.getCryptocurrencyCode());
            textViewCoinName.setText(coin.getName());
            textViewCoinCode.setText(coin.getCryptocurrencyCode());

            // The price is formatted with precision argument 4, while bonus amounts use 0.
            textViewCoinPrice.setText(FNumber.getFormattedPrice(coin.getLast(), 4));

            // The null check comes first, so with no selection every row takes the white border
            // and a hidden mark.
            if (selectedCode != null && selectedCode.equals(coin.getCryptocurrencyCode())) {
                bgImage.setBackground(ContextCompat.getDrawable(context, R.drawable.border_card));
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                bgImage.setBackground(ContextCompat.getDrawable(context, R.drawable.border_card_white));
                selectedIcon.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.itemCoinList_cardView)
        public void onItemClick() {
            // With no listener, the tap does nothing at all, not even a change of highlight.
            if (listener != null) {
                // notifyDataSetChanged only schedules the rebind, which runs after this method
                // returns, so the rebound rows already see the selectedCode assigned on the next
                // line.
                notifyDataSetChanged();
                selectedCode = coin.getCryptocurrencyCode();
                listener.onCoinSelected(coin);


            }
        }
    }
}
