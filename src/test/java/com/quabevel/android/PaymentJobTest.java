/*
 * Takes a buyer that BuyingJobTest prepares from the payment method list through each way of
 * paying, checking the orders, balances and history the test server records. choose is the path
 * all methods share: tap a method row, type the passcode in the screen that opens, deliver that
 * screen's result back to the methods list, then take the method's own screen. Results of screens
 * started for result are handed back by hand with receiveResult, and each test matches the request
 * by its code. For cards, the test also stands in for the browser, fetching the 3-D Secure page
 * and passing the redirect target to the web view client.
 */
package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quabevel.android.model.balances.TwoFaVerifyType;
import com.quabevel.android.ui.buycoin.activity.PayWithBalanceActivity;
import com.quabevel.android.ui.buycoin.activity.PayWithCreditCardActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentFailedActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentMethodsActivity;
import com.quabevel.android.ui.buycoin.activity.PaymentSuccessActivity;
import com.quabevel.android.ui.buycoin.activity.SowActivity;
import com.quabevel.android.ui.buycoin.activity.ThreeDSecureActivity;
import com.quabevel.android.ui.buycoin.fragment.CoinListFragment;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationInfoActivity;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;
import server.Totp;

/** J29-J37: the payment method after the passcode, the balance, 2FA, the card and 3-D Secure, receipt, failure, SOW notice. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {
    private AppRun run;
    private ServerState.Account account;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        account = BuyingJobTest.buyer(run);
    }

    @After
    public void tearDown() {
        run.close();
    }

    /**
     * The list is ready once both method rows, card at 0 and balance at 1, are present; only then
     * is the row at position taken.
     */
    private View method(PaymentMethodsActivity methods, int position) {
        assertTrue(AppRun.waitFor(() -> methods.binding.recyclerView.getAdapter().getItemCount() == 2, 5000));
        return BuyingJobTest.row(methods.binding.recyclerView, position);
    }

    /** J29 and J30: taps the method (0 card, 1 balance), confirms with the passcode and opens the method's screen. */
    private Activity choose(PaymentMethodsActivity methods, int position) {
        // Tapping a row starts the passcode screen; its result code is sent back to the methods
        // screen against the request BuyingJobTest.forResult returns for code 111, after which the
        // method's screen is the next activity started.
        AppRun.click(method(methods, position));
        Activity passcode = run.next(methods, 5000);
        ShadowActivity.IntentForResult check = BuyingJobTest.forResult(methods, 111);
        SignInJobTest.type(passcode, "1357");
        shadowOf(methods).receiveResult(check.intent, shadowOf(passcode).getResultCode(), null);
        return run.next(methods, 5000);
    }

    private PayWithBalanceActivity balanceScreen(String usd) {
        // EUR 10.00 is too little for an order of 250 while USD 3000.00 covers it; both are set
        // before the screen opens so it loads them.
        account.balances.put("EUR", new BigDecimal("10.00"));
        account.balances.put("USD", new BigDecimal("3000.00"));
        PayWithBalanceActivity pay = (PayWithBalanceActivity) choose(BuyingJobTest.toPaymentMethods(run, BuyingJobTest.coins(run), usd), 1);
        // The screen has settled once the server records USD as the currency of the first order.
        assertTrue(AppRun.waitFor(() -> "USD".equals(run.server.state.orders.get(0).usedCurrency), 5000));
        return pay;
    }

    @Test
    public void payingWithTheBalanceDebitsItAndShowsTheReceipt() {
        PayWithBalanceActivity pay = balanceScreen("250");
        AppRun.click(pay.binding.makePaymentButton);
        Activity receipt = run.next(pay, 5000);

        assertTrue(receipt instanceof PaymentSuccessActivity);
        ServerState.Order order = run.server.state.orders.get(0);
        assertEquals("COMPLETED", order.status);
        // The receipt's total of 252.5 USD is what gets debited: 3000.00 − 252.50 = 2747.50;
        // compareTo ignores the difference in scale that equals would catch.
        assertEquals(0, new BigDecimal("2747.50").compareTo(account.balances.get("USD")));
        assertEquals("PAYMENT", account.history.get(0).type);
        String shown = AppRun.describe(receipt);
        assertTrue(shown, shown.contains(order.orderRefNum) && shown.contains("252.5 USD") && shown.contains("0.005952 BTC"));
    }

    @Test
    public void aBalanceThatDoesNotCoverTheOrderIsRefused() {
        PayWithBalanceActivity pay = balanceScreen("250");
        // Switching to EUR, whose 10.00 cannot pay the order, yields a toast while the order keeps
        // USD.
        pay.presenter.loadBalance("EUR");
        assertTrue(AppRun.waitFor(() -> "Your EUR balance is too small for this order.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("USD", run.server.state.orders.get(0).usedCurrency);
    }

    @Test
    public void unavailableMethodsLeadToADepositOrTo2faActivation() {
        CoinListFragment list = BuyingJobTest.coins(run);
        PaymentMethodsActivity methods = BuyingJobTest.toPaymentMethods(run, list, "1500");
        View balance = method(methods, 1);
        // At 1500 USD the balance row shows the two-factor notice, and its button leads to 2FA
        // activation instead of a deposit.
        assertTrue(AppRun.describe(methods).contains("Orders of 1,000 USD or more need two-factor authentication."));
        AppRun.click(balance.findViewById(R.id.buttonDeposit));
        assertEquals(TwoFaVerificationInfoActivity.class.getName(), shadowOf(methods).getNextStartedActivity().getComponent().getClassName());

        methods = BuyingJobTest.toPaymentMethods(run, list, "250");
        AppRun.click(method(methods, 1).findViewById(R.id.buttonDeposit));
        Intent deposit = shadowOf(methods).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), deposit.getComponent().getClassName());
        // At 250 USD the same button opens the main screen on page 1, the balances page.
        assertEquals(1, deposit.getIntExtra("EXTRA_INIT_INDEX", -1));
    }

    @Test
    public void aLargeOrderIsPaidOnceThe2faCodeIsRight() {
        // The key and the enabled flag are set before the screen opens, so a 1500 order paid from
        // the balance first asks for a code.
        account.twoFaKey = Totp.newKey();
        account.profile.is2FaEnabled = true;
        PayWithBalanceActivity pay = balanceScreen("1500");
        AppRun.click(pay.binding.makePaymentButton);
        Activity verify = run.next(pay, 5000);
        // The verification screen is started for result with code 123 and told it is verifying a
        // payment.
        ShadowActivity.IntentForResult request = BuyingJobTest.forResult(pay, 123);
        assertEquals(TwoFaVerifyType.PAYMENT, request.intent.getSerializableExtra("EXTRA_VERIFY_TYPE"));

        String code = Totp.code(account.twoFaKey, System.currentTimeMillis());
        // A code other than the current one is picked (111111 if the current one happens to be
        // 000000), so the first attempt is always wrong.
        enterCode(verify, "000000".equals(code) ? "111111" : "000000");
        assertTrue(AppRun.waitFor(() -> "The 2FA code is not correct.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        enterCode(verify, code);
        assertTrue(AppRun.waitFor(verify::isFinishing, 5000));
        // Once verification finishes, its result is passed back by hand, and only then does the
        // payment go on to the receipt.
        shadowOf(pay).receiveResult(request.intent, shadowOf(verify).getResultCode(), null);
        assertTrue(run.next(pay, 5000) instanceof PaymentSuccessActivity);
        assertEquals("COMPLETED", run.server.state.orders.get(0).status);
    }

    /**
     * The OTP view's first child is the text field; the whole code is typed into it and then
     * verify is tapped.
     */
    private static void enterCode(Activity verify, String code) {
        ((EditText) ((ViewGroup) verify.findViewById(R.id.otp_view)).getChildAt(0)).setText(code);
        AppRun.click(verify.findViewById(R.id.buttonVerify));
    }

    /** J33: a new card's details, stored for later; the payment then waits for 3-D Secure. */
    private ThreeDSecureActivity payByCard(CoinListFragment list) {
        PayWithCreditCardActivity pay = (PayWithCreditCardActivity) choose(BuyingJobTest.toPaymentMethods(run, list, "250"), 0);
        pay.editText_cardHolderName.setText("Ada Lovelace");
        pay.creditCardText.setText("4111111111111111");
        pay.expDateText.setText("12/30");
        pay.securityCodeText.setText("123");
        pay.checkBoxStoreCard.setChecked(true);
        assertTrue(AppRun.waitFor(() -> pay.buttonPay.isEnabled(), 5000));
        AppRun.click(pay.buttonPay);
        Activity secure = run.next(pay, 5000);
        BuyingJobTest.forResult(pay, 1214);
        return (ThreeDSecureActivity) secure;
    }

    /** J34: the test plays the browser: it loads the 3-D Secure page and follows it to the return address. */
    private Activity authenticate(ThreeDSecureActivity secure) throws Exception {
        URL page = new URL(shadowOf(secure.webView).getLastLoadedUrl());
        HttpURLConnection connection = (HttpURLConnection) page.openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        // Location is resolved against the page URL, so a relative address works too; reporting it
        // as the page being started is what makes the screen move on to the outcome.
        secure.webViewClient.onPageStarted(secure.webView, new URL(page, connection.getHeaderField("Location")).toString(), null);
        return run.next(secure, 5000);
    }

    @Test
    public void aCardPaymentTheProcessorLeavesUnpaidFails() throws Exception {
        // By default the card processor does not approve, so the payment is DECLINED and the order
        // stays WAITING.
        Activity failed = authenticate(payByCard(BuyingJobTest.coins(run)));

        assertTrue(failed instanceof PaymentFailedActivity);
        assertEquals("DECLINED", run.server.state.orders.get(0).paymentStatus);
        assertEquals("WAITING", run.server.state.orders.get(0).status);
    }

    @Test
    public void aCardPaymentTheProcessorApprovesShowsTheReceipt() throws Exception {
        run.server.state.cardProcessor.approves = true;
        assertTrue(authenticate(payByCard(BuyingJobTest.coins(run))) instanceof PaymentSuccessActivity);
        assertEquals("COMPLETED", run.server.state.orders.get(0).status);
    }

    @Test
    public void aStoredCardNeedsOnlyItsCvc() {
        CoinListFragment list = BuyingJobTest.coins(run);
        // The first payment stores the card, so the second order, at index 1, opens with it
        // already selected.
        payByCard(list);
        PayWithCreditCardActivity pay = (PayWithCreditCardActivity) choose(BuyingJobTest.toPaymentMethods(run, list, "300"), 0);
        assertTrue(AppRun.waitFor(() -> pay.buttonChangeCard.getVisibility() == View.VISIBLE, 5000));
        // Only the last four digits of the stored card are shown.
        assertEquals("**** **** **** 1111", pay.creditCardText.getText().toString());
        pay.securityCodeText.setText("321");
        assertTrue(AppRun.waitFor(() -> pay.buttonPay.isEnabled(), 5000));
        AppRun.click(pay.buttonPay);
        // With only the CVC entered, the second order's payment reaches PENDING, awaiting 3-D
        // Secure like a new card.
        assertTrue(AppRun.waitFor(() -> "PENDING".equals(run.server.state.orders.get(1).paymentStatus), 5000));
    }

    @Test
    public void aCardScanWithoutAResultSaysSo() {
        PayWithCreditCardActivity pay = (PayWithCreditCardActivity) choose(BuyingJobTest.toPaymentMethods(run, BuyingJobTest.coins(run), "250"), 0);
        AppRun.click(pay.layoutScanCardContainer);
        ShadowActivity.IntentForResult scan = BuyingJobTest.forResult(pay, 1212);
        assertEquals("io.card.payment.CardIOActivity", scan.intent.getComponent().getClassName());
        // The scan must ask for the expiry date as well as the number.
        assertTrue(scan.intent.getBooleanExtra("io.card.payment.requireExpiry", false));

        // The camera is the host's part; a scan that ends without a card (card.io's CreditCard, whose classes
        // this JVM can't verify, is not handed back here).
        shadowOf(pay).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals(pay.getString(R.string.scan_credit_card_error_info), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPendingSourceOfWealthCheckStopsThePaymentWithItsNotice() {
        PayWithBalanceActivity pay = balanceScreen("250");
        // The status is changed after the screen has opened, so the check happens when paying: a
        // notice screen opens and USD stays at 3000.00.
        account.profile.sowStatus = "PENDING";
        AppRun.click(pay.binding.makePaymentButton);
        Activity notice = run.next(pay, 5000);

        assertTrue(notice instanceof SowActivity);
        assertTrue(AppRun.describe(notice).contains("source of wealth"));
        assertEquals(0, new BigDecimal("3000.00").compareTo(account.balances.get("USD")));
    }
}
