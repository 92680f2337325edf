/*
 * Shows the receipt screen after a coin purchase. createIntent packs an OrderSummary and a
 * PaymentMethod into the launching Intent, and onCreate binds the views and reads both back.
 * showOrderSummary then fills the amount, fee, discount and total text views from them. The
 * reference number is read from UserPrefUtil rather than from the order, so it has to be stored
 * before this screen opens. The click handlers open MainActivity on its default page or on its
 * transactions tab, copy the shown reference number, or show an info dialog, and back press acts
 * like the main button.
 */
package com.quabevel.android.ui.buycoin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseCalligraphyActivity;
import com.quabevel.android.model.MainPageTabs;
import com.quabevel.android.model.buycoin.response.OrderSummary;
import com.quabevel.android.model.buycoin.response.PaymentMethod;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.util.FNumber;
import com.quabevel.android.util.QuabevelStringUtil;
import com.quabevel.android.util.dialog.DialogType;
import com.quabevel.android.util.dialog.DialogUtil;
import com.quabevel.android.util.pref.CurrencyPrefUtil;
import com.quabevel.android.util.pref.UserPrefUtil;

public class PaymentSuccessActivity extends BaseCalligraphyActivity {

    @BindView(R.id.activityPaymentSuccess_textView_coinAmount)
    public AppCompatTextView textViewCoinAmount;
    @BindView(R.id.activityPaymentSuccess_textView_refNum)
    public AppCompatTextView textViewRefNum;
    @BindView(R.id.activityPaymentSuccess_textView_usdAmount)
    public AppCompatTextView textViewUsdAmount;
    @BindView(R.id.activityPaymentSuccess_textView_discountLabel)
    public AppCompatTextView textViewDiscountLabel;
    @BindView(R.id.activityPaymentSuccess_textView_discount)
    public AppCompatTextView textViewDiscount;
    @BindView(R.id.activityPaymentSuccess_textView_ccCommission)
    public AppCompatTextView textViewCCCommission;
    @BindView(R.id.activityPaymentSuccess_textView_totalAmount)
    public AppCompatTextView textViewTotalAmount;
    @BindView(R.id.activityPaymentSuccess_textView_commissionTitle)
    public AppCompatTextView textViewCommissionTitle;
    @BindView(R.id.activityPaymentSuccess_textView_usedAmount)
    public AppCompatTextView textViewUsedAmount;
    @BindView(R.id.activityPaymentSuccess_textView_withdrawFee)
    public AppCompatTextView textViewWithdrawFee;
    /**
     * Set from a string resource while the views are bound and used as the body of the info
     * dialog.
     */
    @BindString(R.string.payment_success_info_text)
    public String infoContent;

    /**
     * The extra keys written here must match the ones onCreate reads back with getParcelable.
     */
    public static Intent createIntent(Context context, OrderSummary orderSummary, PaymentMethod selectedPaymentMethod) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra("EXTRA_RESPONSE", orderSummary);
        intent.putExtra("EXTRA_PAYMENT_METHOD", selectedPaymentMethod);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous payment screens; it opens MainActivity exactly as
        // the main button does.
        onMainClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and showOrderSummary below writes to them.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // If either extra is missing or null, nothing is filled in and the layout keeps its
        // default texts.
        if (extras != null && extras.containsKey("EXTRA_RESPONSE")) {
            OrderSummary orderSummary = extras.getParcelable("EXTRA_RESPONSE");
            PaymentMethod paymentMethod = extras.getParcelable("EXTRA_PAYMENT_METHOD");
            if (orderSummary != null && paymentMethod != null) {
                showOrderSummary(orderSummary, paymentMethod);
            }
        }
    }

    public final void showOrderSummary(OrderSummary orderSummary, PaymentMethod selectedPaymentOption) {
        CurrencyPrefUtil.getSelectedCryptoCurrency(orderSummary.getCryptoCurrency());
        // The coin amount is shown as it is, followed by the crypto currency code, unlike the fiat
        // amounts below that go through FNumber.
        textViewCoinAmount.setText(orderSummary.getCryptoCurrencyAmount() + " " + orderSummary.getCryptoCurrency());
        textViewRefNum.setText(UserPrefUtil.getProcessedOrderRefNum());

        // Each fiat amount is formatted by FNumber with a precision argument of 2 and followed by
        // the order currency code.
        textViewUsdAmount.setText(FNumber.getFormattedPriceWithoutZero(orderSummary.getOrderAmount(), 2) + " " + orderSummary.getCurrency());

        // The rate is concatenated as it is with a percent sign, so a rate of 2.5 gives the title
        // "<fee title> (2.5%)".
        String commissionFeeRate = orderSummary.getCommissionFeeRate() + "%";
        textViewCommissionTitle.setText(selectedPaymentOption.getFeeTitle() + " (" + commissionFeeRate + ")");
        textViewCCCommission.setText(FNumber.getFormattedPriceWithoutZero(orderSummary.getCommissionFeeAmount(), 2) + " " + orderSummary.getCurrency());
        textViewWithdrawFee.setText(FNumber.getFormattedPriceWithoutZero(orderSummary.getWithdrawFee(), 2) + " " + orderSummary.getCurrency());


        // Only a null discount hides both the label and the value; a zero discount is still shown
        // as "-" followed by the formatted zero.
        if (orderSummary.getDiscountAmount() != null) {
            textViewDiscount.setText("-" + FNumber.getFormattedPriceWithoutZero(orderSummary.getDiscountAmount(), 2) + " " + orderSummary.getCurrency());
            textViewDiscount.setVisibility(View.VISIBLE);
            textViewDiscountLabel.setVisibility(View.VISIBLE);
        } else {
            textViewDiscountLabel.setVisibility(View.GONE);
            textViewDiscount.setVisibility(View.GONE);
        }

        showTotalAmount(orderSummary);

        // When the used-currency total is null, the view is left untouched and keeps whatever text
        // the layout gave it.
        if (orderSummary.getTotalAmountInUsedCurrency() != null) {
            textViewUsedAmount.setText("(" + FNumber.getFormattedPriceWithoutZero(orderSummary.getTotalAmountInUsedCurrency(), 2) + " " + orderSummary.getUsedCurrency() + ")");
        }

    }

    // Prefer the settlement amount when one is present, otherwise fall back to the order total.
    public void showTotalAmount(OrderSummary orderSummary) {
        // A zero or negative settlement amount counts as absent: settlement 0 with total 100 shows
        // 100 in the order currency. Each branch pairs its amount with its own currency field.
        if (orderSummary.getSettlementAmount() != null && orderSummary.getSettlementAmount() > 0) {
            textViewTotalAmount.setText(FNumber.getFormattedPriceWithoutZero(orderSummary.getSettlementAmount(), 2) + " " + orderSummary.getSettlementCurrency());
        } else {
            textViewTotalAmount.setText(FNumber.getFormattedPriceWithoutZero(orderSummary.getTotalAmount(), 2) + " " + orderSummary.getCurrency());
        }
    }

    @OnClick(R.id.activityPaymentSuccess_button_goToMain)
    public void onMainClick() {
        Intent intent = MainActivity.newIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.activityPaymentSuccess_textView_myTransactions)
    public void onMyTransactionsClick() {
        // The tab is chosen by passing the TRANSACTIONS index from MainPageTabs to MainActivity.
        startActivity(MainActivity.newIntentWithIndex(this, MainPageTabs.TRANSACTIONS.getIndex()));
    }

    @OnClick(R.id.layoutCopyAction)
    public void onCopyRefNumClick() {
        // Copies the text currently on screen, which is the value read from UserPrefUtil in
        // showOrderSummary; the third argument is the order_reference_number_Copied string.
        QuabevelStringUtil.setClipboard(this,
                textViewRefNum.getText().toString(),
                getString(R.string.order_reference_number_Copied));
    }

    @OnClick(R.id.activityPaymentSuccess_imageView_iconInfo)
    public void onInfoClick() {
        // The trailing callback is empty, so no action follows the dialog.
        DialogUtil.createInfoDialog(this,
                infoContent,
                getString(R.string.DETAILED_INFO),
                getString(R.string.OK),
                DialogType.INFO,
                () -> {
                });
    }
}
