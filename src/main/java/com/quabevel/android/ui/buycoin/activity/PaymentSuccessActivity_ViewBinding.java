/*
 * Wires PaymentSuccessActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's public fields. It attaches debouncing click listeners that
 * forward to the activity's handler methods, and it loads the info text from resources. The four
 * clickable views are kept in fields so that unbind can detach their listeners later. unbind
 * clears every reference the constructor set and may run only once per instance.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevel.android.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null state is how unbind detects a second call.
     */
    public PaymentSuccessActivity activity;
    /**
     * Kept only so that unbind can remove the listener the constructor attached to this view.
     */
    public View copyActionView;
    public View goToMainView;
    public View myTransactionsView;
    public View infoIconView;

    @UiThread
    public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
        this.activity = target;

        View view;
        // findRequiredViewAsType fails if the id is absent from the layout or the view is not an
        // AppCompatTextView; the quoted text names the field in that error.
        target.textViewCoinAmount = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_coinAmount, "field 'textViewCoinAmount'", AppCompatTextView.class);
        target.textViewRefNum = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_refNum, "field 'textViewRefNum'", AppCompatTextView.class);
        target.textViewUsdAmount = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_usdAmount, "field 'textViewUsdAmount'", AppCompatTextView.class);
        target.textViewDiscountLabel = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_discountLabel, "field 'textViewDiscountLabel'", AppCompatTextView.class);
        target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_discount, "field 'textViewDiscount'", AppCompatTextView.class);
        target.textViewCCCommission = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_ccCommission, "field 'textViewCCCommission'", AppCompatTextView.class);
        target.textViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_totalAmount, "field 'textViewTotalAmount'", AppCompatTextView.class);
        target.textViewCommissionTitle = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_commissionTitle, "field 'textViewCommissionTitle'", AppCompatTextView.class);
        target.textViewUsedAmount = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_usedAmount, "field 'textViewUsedAmount'", AppCompatTextView.class);
        target.textViewWithdrawFee = Utils.findRequiredViewAsType(source, R.id.activityPaymentSuccess_textView_withdrawFee, "field 'textViewWithdrawFee'", AppCompatTextView.class);
        // The local view variable is reused for each clickable view, so the field copy is what
        // keeps each reference after the variable is overwritten.
        view = Utils.findRequiredView(source, R.id.layoutCopyAction, "method 'onCopyRefNumClick'");
        copyActionView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyRefNumClick();
            }
});
        view = Utils.findRequiredView(source, R.id.activityPaymentSuccess_button_goToMain, "method 'onMainClick'");
        goToMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMainClick();
            }
});
        view = Utils.findRequiredView(source, R.id.activityPaymentSuccess_textView_myTransactions, "method 'onMyTransactionsClick'");
        myTransactionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyTransactionsClick();
            }
});
        view = Utils.findRequiredView(source, R.id.activityPaymentSuccess_imageView_iconInfo, "method 'onInfoClick'");
        infoIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClick();
            }
});
        // Resources come from the source view's context, so the string matches the configuration
        // the layout was inflated with.
        Resources res = source.getContext().getResources();
        target.infoContent = res.getString(R.string.payment_success_info_text);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentSuccessActivity target = activity;
        // A second call throws here instead of failing later on the listener fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // After this, the activity's view fields are null, so showOrderSummary or the click
        // handlers must not run on a target that has been unbound.
        target.textViewCoinAmount = null;
        target.textViewRefNum = null;
        target.textViewUsdAmount = null;
        target.textViewDiscountLabel = null;
        target.textViewDiscount = null;
        target.textViewCCCommission = null;
        target.textViewTotalAmount = null;
        target.textViewCommissionTitle = null;
        target.textViewUsedAmount = null;
        target.textViewWithdrawFee = null;

        // Listeners are removed before the fields are cleared; each listener holds the target
        // activity, so leaving them on the views would keep the activity reachable.
        copyActionView.setOnClickListener(null);
        copyActionView = null;
        goToMainView.setOnClickListener(null);
        goToMainView = null;
        myTransactionsView.setOnClickListener(null);
        myTransactionsView = null;
        infoIconView.setOnClickListener(null);
        infoIconView = null;
    }
}
