package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quabevel.android.model.buycoin.Coin;
import com.quabevel.android.model.buycoin.CoinType;
import com.quabevel.android.model.coinaddress.MyCoinAddressItem;
import com.quabevel.android.model.init.Cryptocurrency;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.ui.buycoin.activity.CoinBuyActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentMethodsActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentSelectionActivity;
import com.quabevel.android.ui.buycoin.activity.SowActivity;
import com.quabevel.android.ui.qr.ScanQRActivity;
import com.quabevel.android.util.SharedPrefsHelper;
import com.quabevel.android.util.pref.CurrencyPrefUtil;
import com.quabevel.android.util.pref.UserPrefUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/** J23-J28: a quote, the order, its destination wallet (typed, saved or scanned) and a promotion code. */
@RunWith(RobolectricTestRunner.class)
public class BuyingJobTest {
    static final String BTC_ADDRESS = "1BoatSLRHtKNngkdXEeobR76b53LETtpyT";
    private static final Gson GSON = new Gson();

    private AppRun run;
    private ServerState.Account account;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        account = signedIn(run);
    }

    @After
    public void tearDown() {
        run.close();
    }

    /** A verified user as a login leaves the app: the user's token, the cached profile, a client token and the coins of the start. */
    static ServerState.Account signedIn(AppRun run) {
        ServerState.Account account = run.returningUser("buyer@example.com", "secret-pass1", "1357");
        account.profile.isVerified = true;
        UserPrefUtil.putAccessToken(run.server.state.newUserToken(account));
        cacheProfile(account);
        Context app = RuntimeEnvironment.getApplication();
        new SharedPrefsHelper(app.getSharedPreferences("PREF", Context.MODE_PRIVATE))
                .putCheckoutClientToken(run.server.state.newClientToken(account));
        CurrencyPrefUtil.putCryptocurrencyList(GSON.fromJson(GSON.toJson(run.server.state.cryptocurrencies),
                new TypeToken<List<Cryptocurrency>>() { }.getType()));
        return account;
    }

    static void cacheProfile(ServerState.Account account) {
        UserPrefUtil.putProfileSummary(GSON.fromJson(GSON.toJson(account.profile), ProfileSummary.class));
    }

    /** J23: the buy screen for Bitcoin with the amount typed in USD and the quote shown. */
    static CoinBuyActivity quote(AppRun run, String usd) {
        int tokens = run.server.state.clientTokens.size();
        CoinBuyActivity buy = (CoinBuyActivity) run.open(CoinBuyActivity.createLaunchIntent(RuntimeEnvironment.getApplication(),
                new Coin("Bitcoin", 1, CoinType.BTC, "USD", "BTC", 42000.0, "")));
        assertTrue(AppRun.waitFor(() -> run.server.state.clientTokens.size() > tokens, 5000));
        buy.moneyInputLayout.getEditText().setText(usd);
        AppRun.waitFor(() -> buy.buttonContinue.isEnabled(), 5000);
        return buy;
    }

    /** J24 and J25: the order for the amount, then its wallet address checked and sent; the payment methods come next. */
    static PaymentMethodsActivity toPaymentMethods(AppRun run, String usd) {
        CoinBuyActivity buy = quote(run, usd);
        AppRun.click(buy.buttonContinue);
        PaymentSelectionActivity selection = (PaymentSelectionActivity) run.next(buy, 5000);
        assertTrue(AppRun.waitFor(() -> selection.getOrderSummary() != null, 5000));
        selection.editTextWalletAddress.setValueText(BTC_ADDRESS);
        selection.checkBoxVerify.setChecked(true);
        assertTrue(AppRun.waitFor(() -> selection.buttonNextPayment.isEnabled(), 5000));
        AppRun.click(selection.buttonNextPayment);
        return (PaymentMethodsActivity) run.next(selection, 5000);
    }

    /** The activity started for a result with the given request code. */
    static ShadowActivity.IntentForResult forResult(Activity from, int requestCode) {
        ShadowActivity.IntentForResult started;
        do started = shadowOf(from).getNextStartedActivityForResult();
        while (started != null && started.requestCode != requestCode);
        assertTrue(started != null);
        return started;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aQuoteShowsTheCoinAmountForTheTypedOrPresetPrice() {
        CoinBuyActivity buy = quote(run, "250");

        assertTrue(buy.buttonContinue.isEnabled());
        assertEquals("0.005952", buy.moneyInputLayout.getExchangeValue());
        AppRun.click(row(buy.recyclerView, 1).findViewById(R.id.itemPriceSelectionList_relativeLayout));
        assertTrue(AppRun.waitFor(() -> "0.011904".equals(buy.moneyInputLayout.getExchangeValue()), 5000));
    }

    @Test
    public void anAmountOutOfRangeGetsTheServersMessageAndNoQuote() {
        CoinBuyActivity buy = quote(run, "9000");

        assertFalse(buy.buttonContinue.isEnabled());
        assertEquals("The amount must be between 20 and 5,000 USD.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderIsCreatedAndItsWalletAddressCheckedAndSent() {
        PaymentMethodsActivity methods = toPaymentMethods(run, "250");

        ServerState.Order order = run.server.state.orders.get(0);
        assertEquals(BTC_ADDRESS, order.walletAddress);
        assertEquals(0, new java.math.BigDecimal("250.00").compareTo(order.orderAmount));
        assertEquals(order.orderRefNum, UserPrefUtil.getProcessedOrderRefNum());
        assertTrue(AppRun.waitFor(() -> AppRun.describe(methods).contains("Credit or debit card"), 5000));
    }

    @Test
    public void anUnverifiedUserIsSentToIdentityVerificationAndAPendingSowToItsNotice() {
        account.profile.isVerified = false;
        cacheProfile(account);
        CoinBuyActivity buy = quote(run, "250");
        AppRun.click(buy.buttonContinue);
        assertTrue(shadowOf(buy).getNextStartedActivity().getComponent().getClassName().contains("verifyidentity"));

        account.profile.sowStatus = "PENDING";
        cacheProfile(account);
        AppRun.click(buy.buttonContinue);
        assertTrue(run.next(buy, 2000) instanceof SowActivity);
        assertTrue(run.server.state.orders.isEmpty());
    }

    private PaymentSelectionActivity orderInfo() {
        CoinBuyActivity buy = quote(run, "250");
        AppRun.click(buy.buttonContinue);
        PaymentSelectionActivity selection = (PaymentSelectionActivity) run.next(buy, 5000);
        assertTrue(AppRun.waitFor(() -> selection.getOrderSummary() != null, 5000));
        return selection;
    }

    @Test
    public void anInvalidAddressIsRejected() {
        PaymentSelectionActivity selection = orderInfo();
        selection.editTextWalletAddress.setValueText("0x1234");
        selection.checkBoxVerify.setChecked(true);

        assertTrue(AppRun.waitFor(() -> AppRun.describe(selection).contains("is not valid"), 5000));
        assertFalse(selection.checkBoxVerify.isChecked());
        assertFalse(selection.buttonNextPayment.isEnabled());
    }

    @Test
    public void aPromotionCodeLowersThePriceAndCanBeRemoved() {
        PaymentSelectionActivity selection = orderInfo();
        selection.editTextPromotion.setText("nope");
        AppRun.click(selection.buttonPromotionProcceed);
        assertTrue(AppRun.waitFor(() -> "This promotion code is not valid.".equals(ShadowToast.getTextOfLatestToast()), 5000));

        selection.editTextPromotion.setText("welcome10");
        AppRun.click(selection.buttonPromotionProcceed);
        assertTrue(AppRun.waitFor(() -> selection.textViewPromotionRemove.getVisibility() == View.VISIBLE, 5000));
        assertEquals(225.0, selection.getOrderSummary().getTotalAmount(), 0.001);
        assertEquals("WELCOME10", run.server.state.orders.get(0).couponCode);

        AppRun.click(selection.textViewPromotionRemove);
        assertTrue(AppRun.waitFor(() -> selection.getOrderSummary().getCouponCode() == null, 5000));
        assertEquals(250.0, selection.getOrderSummary().getTotalAmount(), 0.001);
        assertNull(run.server.state.orders.get(0).couponCode);
    }

    @Test
    public void theDefaultSavedAddressIsFilledInAndAnotherCanBePicked() {
        ServerState.WalletAddress saved = new ServerState.WalletAddress();
        saved.id = "1";
        saved.name = "Cold wallet";
        saved.cryptoCurrency = "BTC";
        saved.walletAddress = BTC_ADDRESS;
        saved.isDefault = true;
        account.walletAddresses.add(saved);
        PaymentSelectionActivity selection = orderInfo();
        assertTrue(AppRun.waitFor(() -> BTC_ADDRESS.equals(selection.editTextWalletAddress.getValueText()), 5000));

        AppRun.click(selection.buttonAllSavedAddresses);
        ShadowActivity.IntentForResult pick = forResult(selection, 1071);
        String other = "3J98t1WpEZ73CNmQviecrnyiWrnqRhWNLy";
        shadowOf(selection).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("PARAM_SELECTED_ADDRESS",
                new MyCoinAddressItem("2", "Savings", false, "BTC", other, null, false, false)));
        assertEquals(other, selection.editTextWalletAddress.getValueText());
    }

    @Test
    public void aScannedQrCodeFillsInTheAddress() {
        PaymentSelectionActivity selection = orderInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        AppRun.click(selection.linearLayoutQRContainer);
        ShadowActivity.IntentForResult scan = forResult(selection, 2014);
        ScanQRActivity scanner = (ScanQRActivity) run.open(scan.intent);

        // The camera and its decoder are the host's part: the decoded text is handed to the screen.
        scanner.handleResult(new Result(BTC_ADDRESS, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        shadowOf(selection).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(BTC_ADDRESS, selection.editTextWalletAddress.getValueText());
        assertFalse(selection.checkBoxVerify.isChecked());
    }
}
