/*
 * Screen for buying coins with referral balance: it shows a balance line, lists coins, and keeps
 * the continue button disabled until a coin is picked while the balance is positive.
 * initializeUIComponents sets things up in a fixed order: balance text, disabled button, coin list
 * wired to onCoinSelected, click handler, then presenter.onViewReady. A continue click goes on to
 * proceedWithOrder only when an order response is held and the balance is non-zero. The presenter
 * is attached in initializePresenter and unsubscribed in onStop.
 */
package com.quabevel.android.ui.settings.activity.references;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.buycoin.Coin;
import com.quabevel.android.model.buycoin.response.CalculateOrderResponse;
import com.quabevel.android.ui.settings.activity.references.adapter.ReferenceCoinAdapter;
import com.quabevel.android.util.span.CustomTypefaceSpan;
import com.rafakob.drawme.DrawMeButton;

import app.reference.placeholder.PlaceholderPresenter;
import app.reference.placeholder.PlaceholderView;
import util.span.text.SpanTextBuilder;

public class BuyCoinWithReferenceActivity extends BaseActivity implements PlaceholderView {

    @BindView(R.id.ref_buy_coin_balance_text)
    public TextView balanceText;

    @BindView(R.id.coin_list)
    public RecyclerView recyclerView;

    @BindView(R.id.activityCoinBuy_with_ref)
    public DrawMeButton continueButton;

    public PlaceholderPresenter presenter;

    public ReferenceCoinAdapter adapter;
    public CalculateOrderResponse orderResponse;

    /**
     * Extra key under which createIntent writes the balance.
     */
    private static final String BALANCE = "balance";

    // WARNING: hard coded
    public double balance = 200D;

    /**
     * The balance travels as a double extra under BALANCE; ReferencesActivity calls this with 100.
     */
    public static Intent createIntent(Context from, double balance) {
        Intent intent = new Intent(from, BuyCoinWithReferenceActivity.class);
        intent.putExtra(BALANCE, balance);
        return intent;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_refrences_buy_coins;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        // TODO: currency hard coded
        showBalance(balanceText, R.string.ref_total_balance, 0, "USD");

        // The button starts disabled so continue cannot be pressed before a coin is chosen; the
        // balance line just above is drawn with 0 USD.
        disableButton(continueButton);

        setupRecyclerView();

        // Continue clicks go through onContinueClick, which re-checks the state instead of relying
        // on the enabled flag.
        continueButton.setOnClickListener(this::onContinueClick);

        // The presenter is told the view is ready only after the list and the button are set up.
        presenter.onViewReady();
    }

    @Override
    public void onStop() {
        if (presenter != null)
            presenter.unSubscribe();
        super.onStop();
    }

    private void onContinueClick(View v) {
        // Example: with balance 200 and no order response held, the click only disables the
        // button; with a response held and balance 200, it proceeds.
        if (orderResponse == null || balance == 0D) {
            disableButton(continueButton);
        } else {
            proceedWithOrder(orderResponse);
        }
    }

    /**
     * The chosen coin is not inspected; only the balance decides. With the default of 200 the
     * button is enabled, while zero or a negative balance disables it.
     */
    public final void onCoinSelected(Coin coin) {
        if (balance > 0D) {
            enableButton(continueButton);
        } else {
            disableButton(continueButton);
        }
    }

    public final void proceedWithOrder(CalculateOrderResponse orderResponse) {

    }

    public final void setupRecyclerView() {
        // Vertical list; a selection in the adapter calls back into onCoinSelected.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReferenceCoinAdapter(this, this::onCoinSelected);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Produces two lines: the title in grey semibold, then the amount and unit in black regular,
     * for example the title over "0 USD". Both fonts are read from assets on every call.
     */
    public final void showBalance(TextView text, @StringRes int res, int balance, String unit) {
        Typeface tfSemiBold = Typeface.createFromAsset(getAssets(), "fonts/semibold.otf");
        Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/regular.otf");

        SpanTextBuilder ssb = new SpanTextBuilder();
        ssb.appendWithSpans(getString(res), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.cool_grey_two)), new CustomTypefaceSpan(tfSemiBold));
        ssb.append("\n");
        ssb.appendWithSpans(String.valueOf(balance), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), new CustomTypefaceSpan(tfRegular));
        ssb.append(" ");
        ssb.appendWithSpans(unit, new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), new CustomTypefaceSpan(tfRegular));
        text.setText(ssb);

    }

    @Override
    public void disableButton(View button) {
        button.setEnabled(false);
        // Dims the disabled button to 30% opacity so its state is visible; enableButton restores
        // full opacity.
        button.setAlpha(0.3f);
    }

    @Override
    public void enableButton(View button) {
        button.setEnabled(true);
        button.setAlpha(1.0f);
    }

}
