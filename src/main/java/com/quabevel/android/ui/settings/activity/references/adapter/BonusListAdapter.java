/*
 * Shows referral bonuses in a RecyclerView, one row per BonusModel. replaceBonuses swaps the whole
 * backing list and asks for a full redraw. onBindViewHolder then hands each model to its holder,
 * whose bind masks the email, formats both amounts as USD prices and turns the creation timestamp
 * into a display date. The holders read the adapter's context for the font asset and for date
 * formatting, so that context must remain usable while rows are bound.
 */
package com.quabevel.android.ui.settings.activity.references.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.holder.BaseViewHolder;
import com.quabevel.android.model.references.BonusModel;
import com.quabevel.android.util.FNumber;
import com.quabevel.android.util.date.DateUtilities;
import com.quabevel.android.util.span.CustomTypefaceSpan;

import app.buycoin.callbacks.CoinSelectionListener;

import util.span.text.SpanTextBuilder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BonusListAdapter extends RecyclerView.Adapter<BonusListAdapter.CoinListViewHolder> {

    public CoinSelectionListener listener;
    public Context context;
    /**
     * Filled by copying in replaceBonuses rather than by taking the caller's list, so later
     * changes to the caller's list do not reach the adapter.
     */
    public List<BonusModel> bonuses;

    public BonusListAdapter(Context context, CoinSelectionListener listener) {
        this.listener = listener;
        this.context = context;
        bonuses = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull CoinListViewHolder holder, int position) {
        holder.bind(bonuses.get(position));
    }

    @NonNull
    @Override
    public CoinListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bonus_list, parent, false);
        return new CoinListViewHolder(view);
    }

    /**
     * The argument must not be bonuses itself, because clear() would empty it before addAll copies
     * it. A null argument makes addAll throw. Any size, including empty, works because
     * notifyDataSetChanged rebinds every row.
     */
    public void replaceBonuses(List<BonusModel> coinList) {
        bonuses.clear();
        bonuses.addAll(coinList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bonuses.size();
    }


    public class CoinListViewHolder extends BaseViewHolder {

        @BindView(R.id.row_bonus_email)
        public AppCompatTextView email;

        @BindView(R.id.row_bonus_price_amount)
        public AppCompatTextView priceAmount;

        @BindView(R.id.row_bonus_order_amount)
        public AppCompatTextView orderAmount;

        @BindView(R.id.row_bonus_date)
        public AppCompatTextView date;



        public CoinListViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Returns "-" when the text does not match the parse pattern of year-month-day followed by
         * hours, minutes and seconds. Only ParseException is caught here.
         */
        public final String formatDate(String rawDateString){
            String result = "-";
            try {
                result = DateUtilities.format(DateUtilities.fromString(rawDateString, "yyyy-MM-dd hh:mm:ss"), "DD MMM\nhh:mm:ss", context);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return result;
        }

        public final String maskEmail(String email){
            if(email == null || email.isEmpty()){
                return "";
            }
            // Keeps the first three characters of the local part and masks the rest of it
            return email.replaceAll("(^[^@]{3}|(?!^)\\G)[^@]", "$1*");
        }

        /**
         * Builds the amount in the semibold font, then a space, then the currency at 70% size. A
         * null or empty amount yields a plain "-" with no currency. A null currency leaves the
         * price followed by a trailing space.
         */
        public final SpanTextBuilder formatPrice(String amount, String currency) {
            if(amount == null || amount.isEmpty()){
                return new SpanTextBuilder("-");
            }
            String priceText = FNumber.getFormattedPrice(amount, 0);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/semibold.otf");
            SpanTextBuilder builder= new SpanTextBuilder();
            builder.appendWithSpan(priceText, new CustomTypefaceSpan(typeface));
            builder.append(" ");
            builder.appendWithSpan(currency == null ? "" : currency, new RelativeSizeSpan(0.7f));

            return builder;
        }

        public void bind(BonusModel bonus) {
            this.email.setText(maskEmail(bonus.getEmail()));
            // The currency label is fixed to USD for both amounts, and FNumber is called with
            // precision argument 0.
            this.priceAmount.setText(formatPrice(bonus.getPrizeAmount(), "USD"));
            this.orderAmount.setText(formatPrice(bonus.getOrderAmount(), "USD"));
            this.date.setText(formatDate(bonus.getCreatedAt()));

        }

        @OnClick(R.id.itemCoinList_cardView)
        public void onItemClick() {
            if (listener != null) {
                // Bonus rows have no click action
            }
        }
    }


}
