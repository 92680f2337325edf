/*
 * Shows a list of transactions in a RecyclerView. The adapter owns a mutable list that callers
 * append to or replace, and each change triggers a full refresh. Every row is inflated from one
 * layout, and its inner view holder fills the text views from a Transaction. Because the holder is
 * an inner class, it reads the adapter's context and listener directly. Tapping a row's
 * transaction id passes that id to the listener's showError, if a listener has been set.
 */
package com.quabevel.android.ui.transaction.adapter;

import android.content.Context;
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
import com.quabevel.android.model.transaction.Transaction;
import app.transaction.listener.TransactionErrorListener;
import com.quabevel.android.util.date.DateUtilities;
import com.quabevel.android.util.date.FDate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.TransactionListViewHolder> {

    /**
     * Starts empty and is only ever modified in place, so getItemCount and onBindViewHolder always
     * read the same list.
     */
    public List<Transaction> transactions;
    public Context context;
    /**
     * Optional; it is looked up at click time, so setting it after rows are bound still takes
     * effect.
     */
    public TransactionErrorListener listener;

    public TransactionListAdapter(Context context) {
        this.context = context;
        this.transactions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Appends without de-duplicating, then refreshes every row. Adding 3 items to a list of 5
     * yields 8 rows and rebinds all of them. A null argument makes addAll throw.
     */
    public void addTransactions(List<Transaction> transactions) {
        this.transactions.addAll(transactions);
        notifyDataSetChanged();
    }

    /**
     * Clears first and then reuses the append path, so a single full refresh shows only the new
     * items.
     */
    public void replaceTransactions(List<Transaction> transactions) {
        this.transactions.clear();
        addTransactions(transactions);
    }

    @Override
    @NonNull
    public TransactionListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself. The view type is ignored, since there is only one row layout.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_list, viewGroup, false);
        return new TransactionListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionListViewHolder holder, int position) {
        holder.bind(transactions.get(position));
    }

    /**
     * The parameter takes any TransactionErrorListener. Only onTransactionIdClick uses it.
     */
    public void setListener(TransactionErrorListener transactionView) {
        this.listener = transactionView;
    }

    /**
     * Non-static, so bind and the click handler can reach the adapter's context and listener.
     */
    public class TransactionListViewHolder extends BaseViewHolder{

        @BindView(R.id.itemTransaction_textView_date1)      public AppCompatTextView textViewDate1;
        @BindView(R.id.itemTransaction_textView_date2)      public AppCompatTextView textViewDate2;
        @BindView(R.id.itemTransaction_textView_price)      public AppCompatTextView textViewCoinPrice;
        @BindView(R.id.itemTransaction_textView_status)     public AppCompatTextView textViewStatus;
        @BindView(R.id.itemTransaction_textView_coinAmount) public AppCompatTextView textViewCoinAmount;
        @BindView(R.id.itemTransaction_textView_coinCurrency) public AppCompatTextView textViewCoinCurrency;
        @BindView(R.id.itemTransaction_textView_transactionId) public AppCompatTextView textViewTransactionId;
        @BindView(R.id.itemTransaction_textView_currencyCode) public AppCompatTextView textViewCurrency;

        /**
         * Remembers the bound item so the click handler can read its id. It is null until the
         * first bind.
         */
        public Transaction transaction;

        public TransactionListViewHolder(View v) {
            super(v);
        }

        public void bind(Transaction transaction) {
            this.transaction = transaction;
            try {
                // createdAt must match this pattern exactly, e.g. 2021-03-05T14:07:09.123. On a
                // parse failure, both date views are cleared.
                FDate fDate = DateUtilities.fromString(transaction.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
                // Formatting goes through DateUtilities with the adapter's context, and both views
                // come from the same parsed value.
                textViewDate1.setText(DateUtilities.format(fDate, "D MMMM", context));
                textViewDate2.setText(DateUtilities.format(fDate, "hh:mm:ss", context));
            } catch (ParseException e) {
                textViewDate1.setText("");
                textViewDate2.setText("");
                // The error is logged twice: through Timber and to standard error.
                timber.log.Timber.e(e);
                e.printStackTrace();
            }
            // These fields are set after the date block whether or not parsing failed, so a bad
            // date still leaves the rest of the row filled.
            textViewCoinPrice.setText(transaction.getTotalAmount());
            textViewCurrency.setText(transaction.getCurrencyCode());
            textViewStatus.setText(transaction.getStatus());
            textViewCoinAmount.setText(transaction.getCryptoCurrencyAmount());
            textViewCoinCurrency.setText(transaction.getCryptocurrencyCode());
            textViewTransactionId.setText(transaction.getTransactionId());
        }

        @OnClick(R.id.itemTransaction_textView_transactionId)
        public void onTransactionIdClick(){
            // All three checks are needed: no listener set, a holder that has not been bound yet,
            // or a transaction without an id each make the click do nothing.
            if (listener != null && transaction != null && transaction.getTransactionId() != null){
                listener.showError(transaction.getTransactionId());
            }
        }

    }
}
