/*
 * Shows a list of preset coin prices in which entries can be highlighted as selected, and reports
 * a tapped price to a MessageListener. Each row takes its text from the CoinPrice, and its text
 * color and background from the price's selected flag. Tapping a row sends its coin price to the
 * listener, marks that price selected and the others unselected, and then redraws all rows. The
 * adapter reads and changes the list passed in, so the caller sees the same selection flags.
 */
package com.quabevel.android.ui.buycoin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabevel.android.R;
import com.quabevel.android.model.buycoin.CoinPrice;

import app.buycoin.callbacks.MessageListener;

import java.util.ArrayList;
import java.util.List;

public class CoinPriceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CoinPrice> prices = new ArrayList<>();
    public MessageListener listener;


    public CoinPriceListAdapter(final List<CoinPrice> prices, final MessageListener listener) {
        this.prices = prices;
        this.listener = listener;
    }

    public static class CoinPriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemPriceSelectionList_textView_price)
        public AppCompatTextView textViewPrice;
        @BindView(R.id.itemPriceSelectionList_frameLayout)
        public FrameLayout frameLayout;
        @BindView(R.id.itemPriceSelectionList_relativeLayout)
        public RelativeLayout relativeLayout;

        public CoinPriceViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields in the constructor, so each holder is ready when
            // onCreateViewHolder returns it.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_selection_list, parent, false);
        return new CoinPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CoinPriceViewHolder instances.
        final CoinPriceViewHolder viewHolder = (CoinPriceViewHolder) holder;

        final Context context = viewHolder.relativeLayout.getContext();

        final CoinPrice price = prices.get(position);

        viewHolder.textViewPrice.setText(price.getDisplayText());
        viewHolder.textViewPrice.setTextColor(getTextColor(context, price.isSelected()));
        viewHolder.frameLayout.setBackgroundResource(getBackgroundResource(context, price.isSelected()));

        // A new listener is set on each bind and captures this position's price, so a recycled row
        // reports the price it now shows.
        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told about the tap before the selection changes and the rows
                // redraw.
                listener.onMessage(price.getCoinPrice());
                setSelectedPrice(price);
            }
        });

    }

    /**
     * Selected prices get white text on the selected shape, and the others get charcoal grey text
     * on the unselected shape.
     */
    public final int getTextColor(final Context context, final boolean isSelected) {
        return context.getResources().getColor(isSelected ? R.color.white : R.color.charcoal_grey);
    }

    public final int getBackgroundResource(final Context context, final boolean isSelected) {
        return isSelected ? R.drawable.shape_money_selected : R.drawable.shape_money_unselected;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public final void setSelectedPrice(final CoinPrice price) {
        for (int i = 0; i < prices.size(); i++) {
            // Selection compares with equals, so every entry equal to price becomes selected, and
            // a price not in the list leaves all entries unselected.
            if (prices.get(i).equals(price)) {
                prices.get(i).setSelected(true);
            } else {
                prices.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}
