/*
 * Drives the main screen under Robolectric against the in-process server that AppRun starts, after
 * SignInJobTest.unlock has signed the returning account in and passed the passcode. Each test
 * seeds or edits run.server.state first, because the screens load their data from that server once
 * unlocked. It then taps tabs and settings entries and checks the pager index, the views of the
 * shown fragments, the started intents and the server state. setUp starts a fresh run for every
 * test and tearDown closes it, so orders and profile edits do not carry over between tests.
 */
package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.ui.settings.SettingsFragment;
import com.quabevel.android.ui.settings.activity.CoinAddressActivity;
import com.quabevel.android.ui.transaction.ChildTransactionFragment;
import com.quabevel.android.ui.transaction.TransactionFragment;
import com.quabevel.android.util.pref.UserPrefUtil;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.main.adapter.MarketingConsentBottomSheet;
import io.intercom.android.sdk.Intercom;
import server.ServerState;

/** J9-J12, J38, J52, J53: the main screen, its consent prompt and chat tab, the transactions list, the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    /**
     * One run per test; its server field holds the state the tests seed before unlocking and read
     * back afterwards.
     */
    private AppRun run;
    /**
     * The account that setUp creates; tests change its profile fields before unlocking, so the
     * main screen receives the changed values.
     */
    private ServerState.Account jane;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        jane = run.returningUser("jane@example.com", "Secret123", "2468");
    }

    @After
    public void tearDown() {
        run.close();
    }

    /** An order of the account as the buying endpoints record it, n minutes after 10:00. */
    private void order(ServerState.Account account, int n, String status) {
        // Only these fields are set; n fixes both the transaction id (n = 0 gives T1000, n = 11
        // gives T1011) and the minute inside createdAt, so a larger n is a later order.
        ServerState.Order order = new ServerState.Order();
        order.transactionId = "T" + (1000 + n);
        // %02d pads the minute to two digits, so n = 5 gives minute 05; n must stay within 0 to 59
        // for this to be a valid minute.
        order.createdAt = String.format("2026-12-01T10:%02d:00.000", n);
        order.status = status;
        order.currencyCode = "USD";
        order.cryptocurrencyCode = "BTC";
        order.totalAmount = new BigDecimal("250");
        order.cryptoCurrencyAmount = new BigDecimal("0.005");
        order.account = account;
        // The order is appended to the server's shared list, and its account field is what assigns
        // it to a user, so orders of other accounts must stay out of this user's list.
        run.server.state.orders.add(order);
    }

    /**
     * Reaches the transactions pager's fragment for the given index through the adapter's getItem;
     * the tests use index 0 for the unfiltered list and 2 for completed orders.
     */
    private static ChildTransactionFragment page(MainActivity main, int index) {
        TransactionFragment transactions = (TransactionFragment) main.transactionsFragment;
        return (ChildTransactionFragment) ((androidx.fragment.app.FragmentStatePagerAdapter)
                transactions.viewPager.getAdapter()).getItem(index);
    }

    private static void tab(MainActivity main, int id) {
        AppRun.click(main.findViewById(id));
    }

    /**
     * Reads the text of the first item of the primary clip; if nothing has been copied,
     * getPrimaryClip returns null and the call throws instead of returning an empty string.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theTabsSwitchPagesAndTheIntentPicksTheFirst() {
        MainActivity main = SignInJobTest.unlock(run);
        // The main screen opens on page 2; the tabs then map transactions to 0, balances to 1 and
        // settings to 3.
        assertEquals(2, main.viewPager.getCurrentItem());
        tab(main, R.id.activityMain_linearLayout_transactions);
        assertEquals(0, main.viewPager.getCurrentItem());
        tab(main, R.id.activityMain_linearLayout_balances);
        assertEquals(1, main.viewPager.getCurrentItem());
        tab(main, R.id.activityMain_linearLayout_settings);
        assertEquals(3, main.viewPager.getCurrentItem());

        // newIntentWithIndex chooses the starting page, and the settings fragment fills in the
        // email only after the profile loads, hence the wait.
        MainActivity atSettings = (MainActivity) run.open(MainActivity.newIntentWithIndex(main, 3));
        assertEquals(3, atSettings.viewPager.getCurrentItem());
        SettingsFragment settings = (SettingsFragment) atSettings.settingsFragment;
        assertTrue(AppRun.waitFor(() -> "jane@example.com".contentEquals(settings.textViewEmail.getText()), 10000));
    }

    @Test
    public void theConsentPromptSendsTheAnswer() {
        MainActivity main = SignInJobTest.unlock(run);
        // get() fails the test if unlocking with the profile as setUp leaves it did not show the
        // consent sheet.
        MarketingConsentBottomSheet sheet = (MarketingConsentBottomSheet) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MarketingConsentBottomSheet).findFirst().get();
        // The sheet cannot be dismissed without an answer.
        assertFalse(sheet.isCancelable());

        AppRun.click(sheet.getBinding().subscribeButton);
        // Waiting for the sheet to be removed means the answer has gone through, after which the
        // server has recorded ACCEPTED on the account's profile.
        assertTrue(AppRun.waitFor(() -> !sheet.isAdded(), 10000));
        assertEquals("ACCEPTED", jane.profile.marketingConsentStatus);
    }

    @Test
    public void noPromptUnlessTheProfileMustAsk() {
        // With this status, unlocking must show no sheet.
        jane.profile.marketingConsentStatus = "ASK_LATER";
        MainActivity main = SignInJobTest.unlock(run);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MarketingConsentBottomSheet));
    }

    @Test
    public void theChatTabOpensTheSupportChatAndKeepsThePage() {
        MainActivity main = SignInJobTest.unlock(run);
        // The counter is read before the tap, so earlier messenger requests don't matter; the chat
        // opens on top while the pager stays on page 2.
        int before = Intercom.client().messengerRequests;
        tab(main, R.id.activityMain_linearLayout_chat);
        assertEquals(before + 1, Intercom.client().messengerRequests);
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void transactionsArePagedFilteredByStatusAndTheirIdCopied() {
        // Eleven orders for this account, one COMPLETED at minute 0 and ten WAITING, plus a
        // COMPLETED order of another account that must appear in no list.
        order(jane, 0, "COMPLETED");
        for (int n = 1; n <= 10; n++) order(jane, n, "WAITING");
        order(run.server.state.addAccount("john@example.com", "Secret123"), 11, "COMPLETED");
        MainActivity main = SignInJobTest.unlock(run);
        tab(main, R.id.activityMain_linearLayout_transactions);

        ChildTransactionFragment all = page(main, 0);
        // The first load shows 10 of the 11 rows; only scrolling to the end fetches the eleventh,
        // so the list is loaded in pages.
        assertTrue(AppRun.waitFor(() -> all.recyclerView.getAdapter().getItemCount() == 10, 10000));
        all.recyclerView.scrollBy(0, 10000);
        assertTrue(AppRun.waitFor(() -> all.recyclerView.getAdapter().getItemCount() == 11, 10000));

        // Tab 2 is the completed filter; only T1000 qualifies, because the other account's
        // completed order is excluded.
        AppRun.click(((TransactionFragment) main.transactionsFragment).smartTabLayout.getTabAt(2));
        ChildTransactionFragment completed = page(main, 2);
        assertTrue(AppRun.waitFor(() -> completed.recyclerView.getChildCount() == 1, 10000));
        View row = completed.recyclerView.getChildAt(0);
        // Tapping the id opens a dialog that shows it, and its positive button copies the id to
        // the clipboard.
        AppRun.click(row.findViewById(R.id.itemTransaction_textView_transactionId));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.describe(main).contains("T1000"));
        AppRun.click(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals("T1000", clipboard());
    }

    @Test
    public void withoutOrdersTheListShowsItsEmptyState() {
        MainActivity main = SignInJobTest.unlock(run);
        tab(main, R.id.activityMain_linearLayout_transactions);
        ChildTransactionFragment all = page(main, 0);
        // With no orders seeded, the empty container shows and the list itself is hidden.
        assertTrue(AppRun.waitFor(() -> all.emptyContainer.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, all.recyclerView.getVisibility());
    }

    @Test
    public void theSettingsShowTheProfileAndOpenTheirEntries() {
        // Both approvals are needed for the identity status to read as verified.
        jane.profile.isKycApproved = true;
        jane.profile.isSelfieApproved = true;
        MainActivity main = SignInJobTest.unlock(run);
        tab(main, R.id.activityMain_linearLayout_settings);
        SettingsFragment settings = (SettingsFragment) main.settingsFragment;
        assertTrue(AppRun.waitFor(() -> "jane@example.com".contentEquals(settings.textViewEmail.getText()), 10000));
        assertEquals(main.getString(R.string.ITS_VERIFIED), settings.textViewVerifyIdentityStatus.getText().toString());
        assertEquals("Version 1.2.8", settings.versionText.getText().toString());

        AppRun.click(main.findViewById(R.id.fragmentSettings_myCoinAddress));
        assertEquals(CoinAddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The token is stored only after the settings page has loaded, so the copy button must
        // read it when clicked.
        UserPrefUtil.putUserPushToken("push-token-1");
        AppRun.click(settings.buttonCopyToken);
        assertEquals("push-token-1", clipboard());
    }

    @Test
    public void beforeTheProfileLoadsTheEntriesBuiltOnItOpenNothing() {
        MainActivity main = SignInJobTest.unlock(run);
        // Stopping the server before the settings page opens keeps its profile from loading, so
        // these three entries must start no activity.
        run.server.stop();
        tab(main, R.id.activityMain_linearLayout_settings);
        AppRun.click(main.findViewById(R.id.fragmentSettings_2FaVerification));
        AppRun.click(main.findViewById(R.id.fragmentSettings_myReferences));
        AppRun.click(main.findViewById(R.id.fragmentSettings_verifyCreditCard));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theSupportEntryOpensTheSupportPage() {
        MainActivity main = SignInJobTest.unlock(run);
        tab(main, R.id.activityMain_linearLayout_settings);
        AppRun.click(main.findViewById(R.id.fragmentSettings_support));

        // The support entry starts a plain VIEW intent for the support_url string rather than an
        // app screen.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(main.getString(R.string.support_url), page.getDataString());
    }

    @Test
    public void logOutClearsTheSessionAndLeadsToLogin() {
        MainActivity main = SignInJobTest.unlock(run);
        tab(main, R.id.activityMain_linearLayout_settings);
        AppRun.click(main.findViewById(R.id.fragmentSettings_textView_logout));
        // Logging out asks first; only the dialog's positive button does it.
        AppRun.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK means the login screen replaces the whole task, so back cannot return to the
        // main screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserPrefUtil.isUserLogin() || UserPrefUtil.isUserRegister());
        // The stored passcode is reset to an empty string.
        assertEquals("", UserPrefUtil.getPasscode());
        assertNotNull(run.open(login));
    }
}
