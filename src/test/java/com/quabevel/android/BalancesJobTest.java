/*
 * Drives the balances screens of the app against the server that AppRun starts, then checks the
 * shown texts, the activity each button starts, and the server's state afterwards. Each test
 * begins from setUp's returning user, who has KYC, 2FA and 500 EUR, and reaches its screen through
 * chained helpers: balancesTab unlocks and opens the tab, history opens a row, amount and
 * bankAccount go through the withdrawal, and twoFaScreen fills the bank form. Started activities
 * are read from Robolectric shadows and opened with run.open, while AppRun.waitFor spins the main
 * looper as replies arrive.
 */
package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.ui.balances.DepositBankDetailActivity;
import com.quabevel.android.ui.balances.DepositConditionsActivity;
import com.quabevel.android.ui.balances.VerifyTwoFaCodeActivity;
import com.quabevel.android.ui.balances.WithdrawBankAccountDetailActivity;
import com.quabevel.android.ui.balances.WithdrawMoneyInputActivity;
import com.quabevel.android.ui.balances.WithdrawSuccessActivity;
import com.quabevel.android.ui.buycoin.activity.SowActivity;
import com.quabevel.android.ui.main.MainActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;
import server.Totp;

/** J13-J21: the balances tab, a currency's history, an entry and its cancel, deposit conditions and bank details, the withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class BalancesJobTest {

    private AppRun run;
    private ServerState.Account account;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server has to exist before returningUser, because that call adds the account to
        // server.state.
        run = AppRun.start();
        account = run.returningUser("ann@example.com", "Secret123", "2468");
        account.profile.firstName = "Ann";
        account.profile.lastName = "Lee";
        // Deposit and withdraw are both unblocked by default; depositNeedsKyc… switches these
        // flags off again.
        account.profile.isKycApproved = account.profile.is2FaEnabled = true;
        // The withdrawal tests compute valid and invalid 2FA codes from this key with Totp.code.
        account.twoFaKey = Totp.newKey();
        // Every balance figure in the tests starts from this 500 EUR, credited to the account
        // through its deposit reference.
        run.server.state.receiveBankTransfer(account.depositReference(), "EUR", new BigDecimal("500"));
    }

    @After
    public void tearDown() {
        // Runs even after a failed test, so each test gets a new server and no leftover screens.
        run.close();
    }

    /** From the start: the passcode, then the main screen's balances tab with its three rows. */
    private MainActivity balancesTab() {
        MainActivity main = SignInJobTest.unlock(run);
        AppRun.click(main.findViewById(R.id.activityMain_linearLayout_balances));
        RecyclerView rows = main.findViewById(R.id.recyclerViewBalances);
        // Three rows means every currency's balance has been bound.
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() == 3, 10000));
        return main;
    }

    /** A row of the balances tab (0 EUR, 1 GBP, 2 USD) opens its history. */
    private Activity history(int row) {
        MainActivity main = balancesTab();
        AppRun.click(((RecyclerView) main.findViewById(R.id.recyclerViewBalances)).getChildAt(row));
        // getNextStartedActivity consumes the intent, so later started() calls see only activities
        // started after this one.
        Activity history = run.open(shadowOf(main).getNextStartedActivity());
        // The condition is never true, so this just runs the looper for about 300 ms while history
        // loads its first data.
        AppRun.waitFor(() -> false, 300);
        return history;
    }

    private Activity next(Activity from, int button) {
        click(from, button);
        // Consumes the started intent, as history does.
        return run.open(shadowOf(from).getNextStartedActivity());
    }

    private static void click(Activity activity, int id) {
        AppRun.click(activity.findViewById(id));
    }

    /** Deposit does nothing until the currency's deposit info has come, so the user taps again until it opens. */
    private static Intent deposit(Activity history) {
        // The click is inside the condition, so each poll taps Deposit again, roughly every 20 ms
        // for up to 10 s, until a start is recorded.
        AppRun.waitFor(() -> {
            click(history, R.id.buttonDeposit);
            return shadowOf(history).peekNextStartedActivity() != null;
        }, 10000);
        return shadowOf(history).getNextStartedActivity();
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Null when the click started nothing, so assertEquals reports a mismatch instead of
        // throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static boolean toast(String text) {
        return AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void theBalancesTabShowsEachBalanceWithItsDollarValue() {
        String shown = AppRun.describe(balancesTab());
        // The EUR row's amount is followed on the next line by its dollar value.
        assertTrue(shown, shown.contains("500 €\n  (540 $)") && shown.contains("0 £") && shown.contains("0 $"));
    }

    @Test
    public void theHistoryPagesThroughTheCurrencysEntriesAndLeadsToDepositAndWithdraw() {
        run.server.state.receiveBankTransfer(account.depositReference(), "GBP", new BigDecimal("80"));
        // EUR now has 11 entries, setUp's 500 plus ten of 20. The GBP transfer belongs to another
        // currency and must not appear in row 0's list.
        for (int i = 0; i < 10; i++) run.server.state.receiveBankTransfer(account.depositReference(), "EUR", new BigDecimal("20"));
        Activity history = history(0);
        RecyclerView list = history.findViewById(R.id.recyclerViewHistory);

        // The first page holds 10 entries.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 10, 10000));
        list.scrollToPosition(9);
        // Scrolling to the last loaded row has to fetch the next page, which holds the eleventh
        // entry.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 11, 10000));
        list.scrollToPosition(10);
        // The oldest entry, setUp's 500 deposit, comes into view only after the second page loads.
        assertTrue(AppRun.waitFor(() -> AppRun.describe(history).contains("+ 500 €"), 10000));
        assertEquals(DepositConditionsActivity.class.getName(), deposit(history).getComponent().getClassName());
        click(history, R.id.buttonWithdraw);
        assertEquals(WithdrawMoneyInputActivity.class.getName(), started(history));
    }

    @Test
    public void depositNeedsKycWithdrawNeeds2faAndAPendingSowComesFirst() {
        // With both flags off, each button shows a dialog on history instead of starting a screen.
        account.profile.isKycApproved = account.profile.is2FaEnabled = false;
        Activity history = history(0);
        click(history, R.id.buttonDeposit);
        assertTrue(AppRun.describe(history).contains(history.getString(R.string.balance_history_kyc_required_dialog_title)));
        click(history, R.id.buttonWithdraw);
        assertTrue(AppRun.describe(history).contains(history.getString(R.string.twofa_activation_dialog_title)));

        // A second history(0) opens new screens after the server's profile has changed.
        account.profile.is2FaEnabled = true;
        account.profile.sowStatus = "PENDING";
        history = history(0);
        click(history, R.id.buttonWithdraw);
        // With 2FA on and the SOW still pending, Withdraw starts SowActivity in place of the
        // amount input.
        assertEquals(SowActivity.class.getName(), started(history));
    }

    @Test
    public void anInProgressWithdrawalOpensFromTheHistoryAndCanBeCancelled() {
        // The balance already reflects the pending withdrawal: 500 − 101.50 = 398.50.
        account.balances.put("EUR", new BigDecimal("398.50"));
        ServerState.BalanceEntry entry = run.server.state.addBalanceEntry(account, "EUR", "WITHDRAW", "In progress",
                new BigDecimal("-101.50"), "Withdrawal to DE89370400440532013000");
        Activity history = history(0);
        RecyclerView list = history.findViewById(R.id.recyclerViewHistory);
        // The two rows are setUp's deposit and this withdrawal, and row 0 is the withdrawal.
        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 2, 10000));
        AppRun.click(list.getChildAt(0));
        // The detail is started for a result, and that result is what later lets history mark the
        // entry.
        Intent opened = shadowOf(history).peekNextStartedActivityForResult().intent;
        Activity detail = run.open(opened);
        assertTrue(AppRun.describe(detail).contains("In progress"));

        click(detail, R.id.buttonWithdraw);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitFor(detail::isFinishing, 10000));
        assertEquals("Rejected", entry.status);
        // The refund restores 398.50 + 101.50 = 500.00. BigDecimal.equals also compares scale, so
        // "500" would not match here.
        assertEquals(new BigDecimal("500.00"), account.balances.get("EUR"));
        // The detail's result code is delivered back to history as the answer to the intent that
        // opened it.
        shadowOf(history).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        assertTrue(AppRun.waitFor(() -> AppRun.describe(history).contains("(cancelled)"), 10000));
    }

    private Activity conditions() {
        Activity conditions = run.open(deposit(history(0)));
        // Next stays disabled until the conditions are approved.
        assertFalse(conditions.findViewById(R.id.buttonNext).isEnabled());
        ((CompoundButton) conditions.findViewById(R.id.checkboxApprove)).setChecked(true);
        return conditions;
    }

    @Test
    public void theDepositConditionsShowTheFeesAndTheAcceptedOnesLeadToTheBankDetails() {
        Activity conditions = conditions();
        assertTrue(AppRun.describe(conditions).contains("1.5 EUR"));
        click(conditions, R.id.buttonNext);
        assertEquals(DepositBankDetailActivity.class.getName(), started(conditions));
    }

    @Test
    public void theBankTransferDetailsCarryTheAccountsReferenceAndCopyIt() {
        Activity details = next(conditions(), R.id.buttonNext);

        assertTrue(AppRun.describe(details).contains("DE89370400440532013000"));
        click(details, R.id.textViewReferenceCopy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(account.depositReference(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Show my balances opens MainActivity on page 1, the balances tab.
        assertEquals(1, ((MainActivity) next(details, R.id.buttonShowMyBalances)).viewPager.getCurrentItem());
    }

    /**
     * Indexed by digit, so '7' - '0' = 7 selects the seven key.
     */
    private static final int[] KEYS = {R.id.textVieZero, R.id.textVieOne, R.id.textVieTwo, R.id.textVieThree, R.id.textVieFour,
            R.id.textVieFive, R.id.textVieSix, R.id.textVieSeven, R.id.textVieEight, R.id.textVieNine};

    /** The history's withdraw button, then the amount on the keypad, once the fee for it has come. */
    private Activity amount(int row, String digits) {
        Activity input = next(history(row), R.id.buttonWithdraw);
        // "100" taps the one key, then zero twice.
        for (char digit : digits.toCharArray()) click(input, KEYS[digit - '0']);
        // Continue enables only after the fee for the typed amount has arrived.
        assertTrue(AppRun.waitFor(() -> input.findViewById(R.id.buttonContinue).isEnabled(), 10000));
        return input;
    }

    @Test
    public void theKeypadAmountGetsItsFeeAndAnAmountOverTheBalanceIsRefused() {
        Activity input = amount(0, "100");
        assertEquals("1.5 EUR", ((TextView) input.findViewById(R.id.textViewFee)).getText().toString());
        click(input, R.id.buttonContinue);
        assertEquals(WithdrawBankAccountDetailActivity.class.getName(), started(input));

        // One more zero makes 1000, well over the 500 EUR balance.
        click(input, R.id.textVieZero);
        TextView error = input.findViewById(R.id.textViewError);
        assertTrue(AppRun.waitFor(() -> error.getText().toString().equals("The amount and the fee exceed your balance."), 10000));
        // While the error shows, Continue stays disabled.
        assertFalse(input.findViewById(R.id.buttonContinue).isEnabled());
    }

    private Activity bankAccount(int row) {
        Activity form = next(amount(row, "100"), R.id.buttonContinue);
        AppRun.waitFor(() -> false, 300);
        return form;
    }

    private static String error(Activity activity, int layout) {
        // TextInputLayout returns null when it has no error; that case becomes "", which no
        // expected message equals.
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? "" : error.toString();
    }

    @Test
    public void theBankAccountFormChecksIbanAndSortCode() {
        Activity form = bankAccount(0);
        // The EUR form offers no sort code option.
        assertFalse(form.findViewById(R.id.buttonUseSortCode).isShown());
        ((CompoundButton) form.findViewById(R.id.checkboxApprove)).setChecked(true);
        click(form, R.id.buttonWithdraw);
        assertEquals(form.getString(R.string.withdraw_bank_detail_empty_iban_error), error(form, R.id.inputLayoutIban));
        ((EditText) form.findViewById(R.id.editTextIban)).setText("DE89-3704");
        click(form, R.id.buttonWithdraw);
        assertEquals(form.getString(R.string.withdraw_bank_detail_iban_numeric_error), error(form, R.id.inputLayoutIban));

        // The GBP row needs enough balance for 100 plus its fee, or amount() would wait for a
        // Continue button that never enables.
        run.server.state.receiveBankTransfer(account.depositReference(), "GBP", new BigDecimal("300"));
        Activity gbp = bankAccount(1);
        ((CompoundButton) gbp.findViewById(R.id.checkboxApprove)).setChecked(true);
        EditText sortCode = gbp.findViewById(R.id.editTextSortCode);
        sortCode.setText("-");
        sortCode.getText().delete(0, 1);
        // After a dash is set and then deleted, the field must be fully empty, with nothing added
        // back by the field's handling.
        assertEquals("", sortCode.getText().toString());
        sortCode.setText("1234");
        click(gbp, R.id.buttonWithdraw);
        // A single Withdraw click reports both the four-digit sort code and the empty account
        // number.
        assertEquals(gbp.getString(R.string.withdraw_bank_detail_sort_code_numeric_error), error(gbp, R.id.inputLayoutSortCode));
        assertEquals(gbp.getString(R.string.withdraw_bank_detail_empty_account_number_error), error(gbp, R.id.inputLayoutAccountNumber));
    }

    @Test
    public void theSavedBankAccountIsShownReadOnly() {
        run.server.state.receiveBankTransfer(account.depositReference(), "GBP", new BigDecimal("300"));
        ServerState.BankAccount saved = new ServerState.BankAccount();
        saved.type = "SORT_CODE";
        saved.currency = "GBP";
        saved.bankName = "NatWest";
        saved.sortCode = "601613";
        saved.accountNumber = "31926819";
        account.withdrawAccounts.put("GBP", saved);
        Activity form = bankAccount(1);
        EditText sortCode = form.findViewById(R.id.editTextSortCode);
        // The saved six-digit sort code arrives from the server and is shown with dashes.
        assertTrue(AppRun.waitFor(() -> sortCode.getText().toString().equals("60-16-13"), 10000));
        assertFalse(sortCode.isEnabled());
        // With a saved account, neither the IBAN nor the sort code switch is offered.
        assertFalse(form.findViewById(R.id.buttonUseIban).isShown() || form.findViewById(R.id.buttonUseSortCode).isShown());
        click(form, R.id.buttonWithdraw);
        // The saved account goes straight to the 2FA screen without any form checks.
        assertEquals(VerifyTwoFaCodeActivity.class.getName(), started(form));
        click(form, R.id.buttonChangeAccount);
        AppRun.waitFor(() -> false, 100);
        // Change account brings the account type switch back.
        assertTrue(form.findViewById(R.id.buttonUseIban).isShown());
    }

    private Activity twoFaScreen(String iban) {
        Activity form = bankAccount(0);
        ((EditText) form.findViewById(R.id.editTextBankName)).setText("Commerzbank");
        ((EditText) form.findViewById(R.id.editTextIban)).setText(iban);
        ((EditText) form.findViewById(R.id.editTextSwiftCode)).setText("COBADEFFXXX");
        ((CompoundButton) form.findViewById(R.id.checkboxApprove)).setChecked(true);
        // Approval is ticked last, so the Withdraw click starts the 2FA screen.
        return next(form, R.id.buttonWithdraw);
    }

    private static void enterCode(Activity verify, String code) {
        ((EditText) ((ViewGroup) verify.findViewById(R.id.otp_view)).getChildAt(0)).setText(code);
        click(verify, R.id.buttonVerify);
    }

    @Test
    public void theWithdrawalIsConfirmedWithThe2faCodeAndItsSummaryShown() {
        Activity verify = twoFaScreen("DE89370400440532013000");
        // "000000" is used unless it happens to be the current code, in which case "111111" is
        // used, so the code is always wrong.
        enterCode(verify, "000000".equals(Totp.code(account.twoFaKey, System.currentTimeMillis())) ? "111111" : "000000");
        assertTrue(toast("The 2FA code is not correct."));

        enterCode(verify, Totp.code(account.twoFaKey, System.currentTimeMillis()));
        assertTrue(AppRun.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null, 10000));
        Activity summary = run.open(shadowOf(verify).getNextStartedActivity());
        assertTrue(summary instanceof WithdrawSuccessActivity);
        String shown = AppRun.describe(summary);
        // 500 − 100 − 1.5 = 398.5 is what remains after the withdrawal and its fee.
        assertTrue(shown, shown.contains("100 €") && shown.contains("1.5 €") && shown.contains("398.5 €"));
        assertEquals(new BigDecimal("398.50"), account.balances.get("EUR"));
        // The newest entry, this withdrawal, is history index 0.
        assertEquals("In progress", account.history.get(0).status);
        // The saved account's holder name is built from the profile's first and last name.
        assertEquals("Ann Lee", account.withdrawAccounts.get("EUR").holderName);
        MainActivity main = (MainActivity) next(summary, R.id.buttonViewMyBalances);
        assertTrue(AppRun.waitFor(() -> AppRun.describe(main).contains("398.5 €"), 10000));
    }

    @Test
    public void anIbanWithAWrongCheckSumIsRefusedByTheServer() {
        // Only the last IBAN digit differs from the accepted one, which breaks its checksum on the
        // server.
        enterCode(twoFaScreen("DE89370400440532013001"), Totp.code(account.twoFaKey, System.currentTimeMillis()));
        assertTrue(toast("The IBAN is not valid."));
        // The balance keeps the scale it was created with, so it still equals "500" and not
        // "500.00".
        assertEquals(new BigDecimal("500"), account.balances.get("EUR"));
    }
}
