/*
 * Binds one transaction row's text views to the view holder's fields and wires the transaction-id
 * view's clicks to onTransactionIdClick. The constructor assigns the eight views and attaches a
 * debounced click listener. It keeps the clicked view in its own field so that unbind can detach
 * that listener after nulling the holder's fields. Unbind works only once, and subclasses that
 * override it must call it.
 */
package com.quabevel.android.ui.transaction.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class TransactionListAdapter$TransactionListViewHolder_ViewBinding implements Unbinder {
  public TransactionListAdapter.TransactionListViewHolder target;

  /**
   * Holds the click target separately from the holder's field, because unbind nulls that field but
   * still needs the view to remove its listener.
   */
  public View transactionIdView;

  @UiThread
  public TransactionListAdapter$TransactionListViewHolder_ViewBinding(TransactionListAdapter.TransactionListViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textViewDate1 = Utils.findRequiredViewAsType(source, R.id.itemTransaction_textView_date1, "field 'textViewDate1'", AppCompatTextView.class);
    target.textViewDate2 = Utils.findRequiredViewAsType(source, R.id.itemTransaction_textView_date2, "field 'textViewDate2'", AppCompatTextView.class);
    target.textViewCoinPrice = Utils.findRequiredViewAsType(source, R.id.itemTransaction_textView_price, "field 'textViewCoinPrice'", AppCompatTextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.itemTransaction_textView_status, "field 'textViewStatus'", AppCompatTextView.class);
    target.textViewCoinAmount = Utils.findRequiredViewAsType(source, R.id.itemTransaction_textView_coinAmount, "field 'textViewCoinAmount'", AppCompatTextView.class);
    target.textViewCoinCurrency = Utils.findRequiredViewAsType(source, R.id.itemTransaction_textView_coinCurrency, "field 'textViewCoinCurrency'", AppCompatTextView.class);
    // The transaction-id view is both a bound field and a click target. It is fetched untyped,
    // then cast, so the same reference can take the listener.
    view = Utils.findRequiredView(source, R.id.itemTransaction_textView_transactionId, "field 'textViewTransactionId' and method 'onTransactionIdClick'");
    target.textViewTransactionId = Utils.castView(view, R.id.itemTransaction_textView_transactionId, "field 'textViewTransactionId'", AppCompatTextView.class);
    transactionIdView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched. This keeps a double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads the holder's current transaction at click time, so the click reflects whichever
        // item was bound last.
        target.onTransactionIdClick();
      }
    });
    target.textViewCurrency = Utils.findRequiredViewAsType(source, R.id.itemTransaction_textView_currencyCode, "field 'textViewCurrency'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionListAdapter.TransactionListViewHolder target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate1 = null;
    target.textViewDate2 = null;
    target.textViewCoinPrice = null;
    target.textViewStatus = null;
    target.textViewCoinAmount = null;
    target.textViewCoinCurrency = null;
    target.textViewTransactionId = null;
    target.textViewCurrency = null;

    // Detaching the listener drops the view's reference to the holder. Without it, clicks would
    // still reach a holder whose fields are null.
    transactionIdView.setOnClickListener(null);
    transactionIdView = null;
  }
}
