/*
 * Robolectric tests drive the coin-buying screens against a local server state. Each test starts
 * an AppRun in setUp with a verified returning user and closes the run in tearDown. The static
 * helpers chain into one path: coins reaches the priced list, quote opens the first coin's buy
 * screen and types an amount, and toPaymentMethods creates the order and passes a checked wallet
 * address. Other tests in the package can reuse these static helpers. Assertions read both the
 * screens and run.server.state, where prices, orders, client tokens and saved addresses live.
 */
package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.ui.buycoin.activity.CoinBuyActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentMethodsActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentSelectionActivity;
import com.quabevel.android.ui.buycoin.activity.SowActivity;
import com.quabevel.android.ui.buycoin.fragment.CoinListFragment;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.ui.qr.ScanQRActivity;
import com.quabevel.android.util.pref.UserPrefUtil;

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
    /**
     * The wallet address the selection screen accepts, whether typed, saved as the default or
     * handed over by the scanner; it is then expected on the created order.
     */
    static final String BTC_ADDRESS = "1BoatSLRHtKNngkdXEeobR76b53LETtpyT";
    private static final Gson GSON = new Gson();

    /**
     * A fresh run per test, created in setUp and closed in tearDown, so server state and screens
     * do not carry over between tests.
     */
    private AppRun run;
    /**
     * Kept so tests can change the profile or add saved addresses on the server side before the
     * screens read them.
     */
    private ServerState.Account account;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        account = buyer(run);
    }

    @After
    public void tearDown() {
        run.close();
    }

    /** A verified user who left the app logged in with the passcode "1357". */
    static ServerState.Account buyer(AppRun run) {
        ServerState.Account account = run.returningUser("buyer@example.com", "secret-pass1", "1357");
        // Set on the server's profile after the account exists; the unverified test shows that
        // Continue leads to the order only for a verified user.
        account.profile.isVerified = true;
        return account;
    }

    /** The profile as the app caches it at the next login. */
    static void cacheProfile(ServerState.Account account) {
        // Serialises the server's profile to JSON and reads it back as the app's ProfileSummary,
        // so a field carries over only where its JSON names match.
        UserPrefUtil.putProfileSummary(GSON.fromJson(GSON.toJson(account.profile), ProfileSummary.class));
    }

    /** J22 from the start: the passcode unlocks the main screen, whose buy tab lists the coins with their prices. */
    static CoinListFragment coins(AppRun run) {
        // The launch first shows the passcode screen, and typing the code leads on to the main
        // screen; each step waits up to ten seconds.
        Activity passcode = run.next(run.launch(), 10000);
        SignInJobTest.type(passcode, "1357");
        MainActivity main = (MainActivity) run.next(passcode, 10000);
        CoinListFragment list = (CoinListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CoinListFragment).findFirst().get();
        // A last price above zero for the first coin is taken as the sign that the list has its
        // prices.
        assertTrue(AppRun.waitFor(() -> list.adapter.coins.get(0).getLast() > 0, 10000));
        return list;
    }

    /** J23: Bitcoin's buy screen with the amount typed in USD and the quote shown. */
    static CoinBuyActivity quote(AppRun run, CoinListFragment list, String usd) {
        // Counted before the tap, so the wait below can tell when the server holds one more client
        // token, that is, when the buy screen's request has reached it.
        int tokens = run.server.state.clientTokens.size();
        // Row 0 is Bitcoin in the server's list; row() lays the list out first so that the row
        // exists.
        AppRun.click(row(list.recyclerView, 0).findViewById(R.id.itemCoinList_cardView));
        CoinBuyActivity buy = (CoinBuyActivity) run.next(list.requireActivity(), 5000);
        assertTrue(AppRun.waitFor(() -> run.server.state.clientTokens.size() > tokens, 5000));
        buy.moneyInputLayout.getEditText().setText(usd);
        // Not asserted on purpose: with an amount the server refuses, such as 9000, Continue stays
        // disabled and the helper still returns the screen after five seconds.
        AppRun.waitFor(() -> buy.buttonContinue.isEnabled(), 5000);
        return buy;
    }

    /** J24 and J25: the order for the amount, then its wallet address checked and sent; the payment methods come next. */
    static PaymentMethodsActivity toPaymentMethods(AppRun run, CoinListFragment list, String usd) {
        CoinBuyActivity buy = quote(run, list, usd);
        AppRun.click(buy.buttonContinue);
        PaymentSelectionActivity selection = (PaymentSelectionActivity) run.next(buy, 5000);
        assertTrue(AppRun.waitFor(() -> selection.getOrderSummary() != null, 5000));
        selection.editTextWalletAddress.setValueText(BTC_ADDRESS);
        // The address alone does not enable the next button; after the verify box is ticked, the
        // wait gives the check up to five seconds.
        assertFalse(selection.buttonNextPayment.isEnabled());
        selection.checkBoxVerify.setChecked(true);
        assertTrue(AppRun.waitFor(() -> selection.buttonNextPayment.isEnabled(), 5000));
        AppRun.click(selection.buttonNextPayment);
        return (PaymentMethodsActivity) run.next(selection, 5000);
    }

    /** The activity started for a result with the given request code. */
    static ShadowActivity.IntentForResult forResult(Activity from, int requestCode) {
        ShadowActivity.IntentForResult started;
        // Drains the started-for-result queue until the request code matches; intents with other
        // codes are consumed and are lost to later calls.
        do started = shadowOf(from).getNextStartedActivityForResult();
        while (started != null && started.requestCode != requestCode);
        assertTrue(started != null);
        return started;
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out, so the list is
        // sized to a 720 by 1280 pixel screen first; a position outside that height has no holder,
        // and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCoinListShowsThePricesAndRefreshesThem() {
        CoinListFragment list = coins(run);
        assertEquals("BTC", list.adapter.coins.get(0).getCryptocurrencyCode());
        assertEquals(42000.0, list.adapter.coins.get(0).getLast(), 0);
        assertTrue(AppRun.describe(list.requireActivity()).contains("Bitcoin"));

        // Changes the server's price with no action in the app; the wait of up to fifteen seconds
        // relies on the list refreshing by itself.
        run.server.state.coinPrices.put("BTC", new java.math.BigDecimal("43000"));
        assertTrue(AppRun.waitFor(() -> list.adapter.coins.get(0).getLast() == 43000.0, 15000));
    }

    @Test
    public void aQuoteShowsTheCoinAmountForTheTypedOrPresetPrice() {
        CoinBuyActivity buy = quote(run, coins(run), "250");

        assertTrue(buy.buttonContinue.isEnabled());
        // 250 USD at 42000 gives 0.0059523…, which is shown to six decimals as 0.005952.
        assertEquals("0.005952", buy.moneyInputLayout.getExchangeValue());
        // Tapping the second preset row replaces the typed amount; its quote, 0.011904, is twice
        // the quote for 250.
        AppRun.click(row(buy.recyclerView, 1).findViewById(R.id.itemPriceSelectionList_relativeLayout));
        assertTrue(AppRun.waitFor(() -> "0.011904".equals(buy.moneyInputLayout.getExchangeValue()), 5000));
    }

    @Test
    public void anAmountOutOfRangeGetsTheServersMessageAndNoQuote() {
        // 9000 lies above the 5,000 USD upper bound in the server's message, so no quote is made.
        CoinBuyActivity buy = quote(run, coins(run), "9000");

        assertFalse(buy.buttonContinue.isEnabled());
        assertEquals("The amount must be between 20 and 5,000 USD.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderIsCreatedAndItsWalletAddressCheckedAndSent() {
        PaymentMethodsActivity methods = toPaymentMethods(run, coins(run), "250");

        ServerState.Order order = run.server.state.orders.get(0);
        assertEquals(BTC_ADDRESS, order.walletAddress);
        // compareTo ignores scale, so 250.00 equals an order amount stored as 250 or as 250.0.
        assertEquals(0, new java.math.BigDecimal("250.00").compareTo(order.orderAmount));
        assertEquals(order.orderRefNum, UserPrefUtil.getProcessedOrderRefNum());
        assertTrue(AppRun.waitFor(() -> AppRun.describe(methods).contains("Credit or debit card"), 5000));
    }

    @Test
    public void anUnverifiedUserIsSentToIdentityVerificationAndAPendingSowToItsNotice() {
        // A pending SOW makes Continue open SowActivity even for a verified user.
        account.profile.sowStatus = "PENDING";
        CoinBuyActivity buy = quote(run, coins(run), "250");
        AppRun.click(buy.buttonContinue);
        assertTrue(run.next(buy, 2000) instanceof SowActivity);

        account.profile.sowStatus = null;
        account.profile.isVerified = false;
        // Besides the server's flag, the cached profile is rewritten, so the already open buy
        // screen reads the unverified state without a new login.
        cacheProfile(account);
        AppRun.click(buy.buttonContinue);
        // Only the package name is checked, so any screen in the verifyidentity package passes; no
        // order is created on this path.
        assertTrue(shadowOf(buy).getNextStartedActivity().getComponent().getClassName().contains("verifyidentity"));
        assertTrue(run.server.state.orders.isEmpty());
    }

    /**
     * Stops on the selection screen once the order summary is shown and before any address is
     * entered, for the address and promotion tests.
     */
    private PaymentSelectionActivity orderInfo() {
        CoinBuyActivity buy = quote(run, coins(run), "250");
        AppRun.click(buy.buttonContinue);
        PaymentSelectionActivity selection = (PaymentSelectionActivity) run.next(buy, 5000);
        assertTrue(AppRun.waitFor(() -> selection.getOrderSummary() != null, 5000));
        return selection;
    }

    @Test
    public void anInvalidAddressIsRejected() {
        PaymentSelectionActivity selection = orderInfo();
        // An address in a different format; ticking the box runs the check, which shows the error,
        // unticks the box and keeps the next button off.
        selection.editTextWalletAddress.setValueText("0x1234");
        selection.checkBoxVerify.setChecked(true);

        assertTrue(AppRun.waitFor(() -> AppRun.describe(selection).contains("is not valid"), 5000));
        assertFalse(selection.checkBoxVerify.isChecked());
        assertFalse(selection.buttonNextPayment.isEnabled());
    }

    @Test
    public void aPromotionCodeLowersThePriceAndCanBeRemoved() {
        PaymentSelectionActivity selection = orderInfo();
        // A code the server does not know gives a toast and changes nothing.
        selection.editTextPromotion.setText("nope");
        AppRun.click(selection.buttonPromotionProcceed);
        assertTrue(AppRun.waitFor(() -> "This promotion code is not valid.".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The lower-case code is accepted and is found on the order as WELCOME10; the summary
        // total drops from 250 to 225.
        selection.editTextPromotion.setText("welcome10");
        AppRun.click(selection.buttonPromotionProcceed);
        assertTrue(AppRun.waitFor(() -> selection.textViewPromotionRemove.getVisibility() == View.VISIBLE, 5000));
        assertEquals(225.0, selection.getOrderSummary().getTotalAmount(), 0.001);
        assertEquals("WELCOME10", run.server.state.orders.get(0).couponCode);

        // Removing the code clears it both in the summary and on the server's order, and the total
        // goes back to 250.
        AppRun.click(selection.textViewPromotionRemove);
        assertTrue(AppRun.waitFor(() -> selection.getOrderSummary().getCouponCode() == null, 5000));
        assertEquals(250.0, selection.getOrderSummary().getTotalAmount(), 0.001);
        assertNull(run.server.state.orders.get(0).couponCode);
    }

    /**
     * Adds a BTC address to the account's saved list on the server, named after its id; the tests
     * add these before the selection screen opens.
     */
    private static ServerState.WalletAddress saved(ServerState.Account account, String id, String address, boolean isDefault) {
        ServerState.WalletAddress saved = new ServerState.WalletAddress();
        saved.id = id;
        saved.name = "Wallet " + id;
        saved.cryptoCurrency = "BTC";
        saved.walletAddress = address;
        saved.isDefault = isDefault;
        account.walletAddresses.add(saved);
        return saved;
    }

    @Test
    public void theDefaultSavedAddressIsFilledInAndAnotherCanBePicked() {
        saved(account, "1", BTC_ADDRESS, true);
        String other = "3J98t1WpEZ73CNmQviecrnyiWrnqRhWNLy";
        saved(account, "2", other, false);
        PaymentSelectionActivity selection = orderInfo();
        assertTrue(AppRun.waitFor(() -> BTC_ADDRESS.equals(selection.editTextWalletAddress.getValueText()), 5000));

        AppRun.click(selection.buttonAllSavedAddresses);
        Activity addresses = run.next(selection, 5000);
        // Captured before a row is tapped, because the list's result must go back against this
        // pending request.
        ShadowActivity.IntentForResult pick = forResult(selection, 1071);
        AppRun.click(row(addresses.findViewById(R.id.activityCoinAddress_recyclerView), 1).findViewById(R.id.content));
        // Picking a row finishes the list screen; Robolectric does not deliver its result, so
        // receiveResult hands the result code and intent back to the selection screen.
        assertTrue(addresses.isFinishing());
        shadowOf(selection).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals(other, selection.editTextWalletAddress.getValueText());
    }

    @Test
    public void aScannedQrCodeFillsInTheAddress() {
        PaymentSelectionActivity selection = orderInfo();
        // Granted up front, so the tap can start the scanner for a result instead of asking for
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        AppRun.click(selection.linearLayoutQRContainer);
        ShadowActivity.IntentForResult scan = forResult(selection, 2014);
        ScanQRActivity scanner = (ScanQRActivity) run.open(scan.intent);

        // The camera and its decoder are the host's part: the decoded text is handed to the screen.
        scanner.handleResult(new Result(BTC_ADDRESS, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        shadowOf(selection).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(BTC_ADDRESS, selection.editTextWalletAddress.getValueText());
        // A scanned address still leaves the verify box unticked, so the user must confirm it.
        assertFalse(selection.checkBoxVerify.isChecked());
    }
}
