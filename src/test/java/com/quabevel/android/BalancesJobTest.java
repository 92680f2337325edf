package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.base.response.BaseResponse;
import com.quabevel.android.model.balances.response.BalanceItem;
import com.quabevel.android.ui.balances.BalancesHistoryActivity;
import com.quabevel.android.ui.balances.DepositBankDetailActivity;
import com.quabevel.android.ui.balances.DepositConditionsActivity;
import com.quabevel.android.ui.balances.VerifyTwoFaCodeActivity;
import com.quabevel.android.ui.balances.WithdrawBankAccountDetailActivity;
import com.quabevel.android.ui.balances.WithdrawMoneyInputActivity;
import com.quabevel.android.ui.balances.WithdrawSuccessActivity;
import com.quabevel.android.ui.buycoin.activity.SowActivity;
import com.quabevel.android.util.pref.UserPrefUtil;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import server.ServerState;
import server.Totp;

/** J14-J21: a currency's history, an entry and its cancel, deposit conditions and bank details, the withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class BalancesJobTest {

    private AppRun run;
    private ServerState.Account account;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        account = run.server.state.addAccount("ann@example.com", "Secret123");
        account.profile.firstName = "Ann";
        account.profile.lastName = "Lee";
        account.profile.isKycApproved = account.profile.is2FaEnabled = true;
        account.twoFaKey = Totp.newKey();
        run.server.state.receiveBankTransfer(account.depositReference(), "EUR", new BigDecimal("500"));
        // The session as a login leaves it: the user's token and the profile summary it fetched.
        UserPrefUtil.putAccessToken(run.server.state.newUserToken(account));
        signedInProfile();
    }

    @After
    public void tearDown() {
        run.close();
    }

    private void signedInProfile() {
        await(QuabevelApp.getAppComponent().profileSummaryRepository().fetchProfileSummary());
    }

    private static <T> T await(Observable<BaseResponse<T>> call) {
        AtomicReference<BaseResponse<T>> reply = new AtomicReference<>();
        call.subscribe(reply::set);
        assertTrue(AppRun.waitFor(() -> reply.get() != null, 10000));
        return reply.get().getData();
    }

    private BalanceItem balance(String currency) {
        return await(QuabevelApp.getAppComponent().balancesRepository().getBalances()).getBalanceMap().get(currency);
    }

    private Activity history() {
        return run.open(BalancesHistoryActivity.Companion.createIntent(context, balance("EUR")));
    }

    private static void click(Activity activity, int id) {
        AppRun.click(activity.findViewById(id));
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static boolean toast(String text) {
        return AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void theHistoryListsTheCurrencysEntriesAndLeadsToDepositAndWithdraw() {
        run.server.state.receiveBankTransfer(account.depositReference(), "GBP", new BigDecimal("80"));
        Activity history = history();
        RecyclerView list = history.findViewById(R.id.recyclerViewHistory);

        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 1, 10000));
        assertTrue(AppRun.describe(history).contains("+ 500 €"));
        click(history, R.id.buttonDeposit);
        assertEquals(DepositConditionsActivity.class.getName(), started(history));
        click(history, R.id.buttonWithdraw);
        assertEquals(WithdrawMoneyInputActivity.class.getName(), started(history));
    }

    @Test
    public void depositNeedsKycWithdrawNeeds2faAndAPendingSowComesFirst() {
        account.profile.isKycApproved = account.profile.is2FaEnabled = false;
        signedInProfile();
        Activity history = history();
        AppRun.waitFor(() -> false, 200);

        click(history, R.id.buttonDeposit);
        assertTrue(AppRun.describe(history).contains(history.getString(R.string.balance_history_kyc_required_dialog_title)));
        click(history, R.id.buttonWithdraw);
        assertTrue(AppRun.describe(history).contains(history.getString(R.string.twofa_activation_dialog_title)));

        account.profile.is2FaEnabled = true;
        account.profile.sowStatus = "PENDING";
        signedInProfile();
        history = history();
        click(history, R.id.buttonWithdraw);
        assertEquals(SowActivity.class.getName(), started(history));
    }

    @Test
    public void anInProgressWithdrawalOpensFromTheHistoryAndCanBeCancelled() {
        account.balances.put("EUR", new BigDecimal("398.50"));
        ServerState.BalanceEntry entry = run.server.state.addBalanceEntry(account, "EUR", "WITHDRAW", "In progress",
                new BigDecimal("-101.50"), "Withdrawal to DE89370400440532013000");
        Activity history = history();
        RecyclerView list = history.findViewById(R.id.recyclerViewHistory);
        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 2, 10000));
        AppRun.click(list.getChildAt(0));
        Intent opened = shadowOf(history).peekNextStartedActivityForResult().intent;
        Activity detail = run.open(opened);
        assertTrue(AppRun.describe(detail).contains("In progress"));

        click(detail, R.id.buttonWithdraw);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitFor(detail::isFinishing, 10000));
        assertEquals("Rejected", entry.status);
        assertEquals(new BigDecimal("500.00"), account.balances.get("EUR"));
        shadowOf(history).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        assertTrue(AppRun.waitFor(() -> AppRun.describe(history).contains("(cancelled)"), 10000));
    }

    @Test
    public void theDepositConditionsShowTheFeesAndTheAcceptedOnesLeadToTheBankDetails() {
        Activity history = history();
        AppRun.waitFor(() -> false, 300);
        click(history, R.id.buttonDeposit);
        Activity conditions = run.open(shadowOf(history).getNextStartedActivity());

        assertTrue(AppRun.describe(conditions).contains("1.5 EUR"));
        ((CompoundButton) conditions.findViewById(R.id.checkboxApprove)).setChecked(true);
        click(conditions, R.id.buttonNext);
        assertEquals(DepositBankDetailActivity.class.getName(), started(conditions));
    }

    @Test
    public void theBankTransferDetailsCarryTheAccountsReferenceAndCopyIt() {
        UserPrefUtil.setShowDepositBankInfo(true);
        Activity history = history();
        AppRun.waitFor(() -> false, 300);
        click(history, R.id.buttonDeposit);
        Activity conditions = run.open(shadowOf(history).getNextStartedActivity());
        ((CompoundButton) conditions.findViewById(R.id.checkboxApprove)).setChecked(true);
        click(conditions, R.id.buttonNext);
        Activity details = run.open(shadowOf(conditions).getNextStartedActivity());

        assertTrue(AppRun.describe(details).contains("DE89370400440532013000"));
        click(details, R.id.textViewReferenceCopy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(account.depositReference(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theKeypadAmountGetsItsFeeAndAnAmountOverTheBalanceIsRefused() {
        Activity input = run.open(WithdrawMoneyInputActivity.Companion.getIntentFactory().create(context, balance("EUR")));
        for (int key : new int[]{R.id.textVieOne, R.id.textVieZero, R.id.textVieZero}) click(input, key);
        TextView fee = input.findViewById(R.id.textViewFee);

        assertTrue(AppRun.waitFor(() -> input.findViewById(R.id.buttonContinue).isEnabled(), 10000));
        assertEquals("1.5 EUR", fee.getText().toString());
        click(input, R.id.buttonContinue);
        assertEquals(WithdrawBankAccountDetailActivity.class.getName(), started(input));

        click(input, R.id.textVieZero);
        TextView error = input.findViewById(R.id.textViewError);
        assertTrue(AppRun.waitFor(() -> error.getText().toString().equals("The amount and the fee exceed your balance."), 10000));
        assertFalse(input.findViewById(R.id.buttonContinue).isEnabled());
    }

    private Activity bankAccount(String currency) {
        return run.open(WithdrawBankAccountDetailActivity.Launcher.createIntent(context,
                new com.quabevel.android.model.balances.WithdrawBankAccountDetailExtras(100, currency)));
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? "" : error.toString();
    }

    @Test
    public void theBankAccountFormChecksIbanAndSortCode() {
        Activity form = bankAccount("EUR");
        ((CompoundButton) form.findViewById(R.id.checkboxApprove)).setChecked(true);
        click(form, R.id.buttonWithdraw);
        assertEquals(form.getString(R.string.withdraw_bank_detail_empty_iban_error), error(form, R.id.inputLayoutIban));

        ((EditText) form.findViewById(R.id.editTextIban)).setText("DE89-3704");
        click(form, R.id.buttonWithdraw);
        assertEquals(form.getString(R.string.withdraw_bank_detail_iban_numeric_error), error(form, R.id.inputLayoutIban));

        Activity gbp = bankAccount("GBP");
        ((CompoundButton) gbp.findViewById(R.id.checkboxApprove)).setChecked(true);
        ((EditText) gbp.findViewById(R.id.editTextSortCode)).setText("1234");
        click(gbp, R.id.buttonWithdraw);
        assertEquals(gbp.getString(R.string.withdraw_bank_detail_sort_code_numeric_error), error(gbp, R.id.inputLayoutSortCode));
        assertEquals(gbp.getString(R.string.withdraw_bank_detail_empty_account_number_error), error(gbp, R.id.inputLayoutAccountNumber));

        ServerState.BankAccount saved = new ServerState.BankAccount();
        saved.type = "SORT_CODE";
        saved.currency = "GBP";
        saved.bankName = "NatWest";
        saved.sortCode = "601613";
        saved.accountNumber = "31926819";
        account.withdrawAccounts.put("GBP", saved);
        Activity again = bankAccount("GBP");
        EditText sortCode = again.findViewById(R.id.editTextSortCode);
        assertTrue(AppRun.waitFor(() -> sortCode.getText().toString().equals("60-16-13"), 10000));
        assertFalse(sortCode.isEnabled());
        click(again, R.id.buttonWithdraw);
        assertEquals(VerifyTwoFaCodeActivity.class.getName(), started(again));
    }

    private Activity twoFaScreen(String iban) {
        Activity form = bankAccount("EUR");
        ((EditText) form.findViewById(R.id.editTextBankName)).setText("Commerzbank");
        ((EditText) form.findViewById(R.id.editTextIban)).setText(iban);
        ((EditText) form.findViewById(R.id.editTextSwiftCode)).setText("COBADEFFXXX");
        ((CompoundButton) form.findViewById(R.id.checkboxApprove)).setChecked(true);
        click(form, R.id.buttonWithdraw);
        return run.open(shadowOf(form).getNextStartedActivity());
    }

    private static void enterCode(Activity verify, String code) {
        ((EditText) ((ViewGroup) verify.findViewById(R.id.otp_view)).getChildAt(0)).setText(code);
        click(verify, R.id.buttonVerify);
    }

    @Test
    public void theWithdrawalIsConfirmedWithThe2faCodeAndItsSummaryShown() {
        Activity verify = twoFaScreen("DE89370400440532013000");
        assertTrue(verify instanceof VerifyTwoFaCodeActivity);
        enterCode(verify, "000000".equals(Totp.code(account.twoFaKey, System.currentTimeMillis())) ? "111111" : "000000");
        assertTrue(toast("The 2FA code is not correct."));

        enterCode(verify, Totp.code(account.twoFaKey, System.currentTimeMillis()));
        assertTrue(AppRun.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null, 10000));
        Activity summary = run.open(shadowOf(verify).getNextStartedActivity());
        assertTrue(summary instanceof WithdrawSuccessActivity);
        String shown = AppRun.describe(summary);
        assertTrue(shown, shown.contains("100 €") && shown.contains("1.5 €") && shown.contains("398.5 €"));
        assertEquals(new BigDecimal("398.50"), account.balances.get("EUR"));
        assertEquals("In progress", account.history.get(0).status);
        assertEquals("Ann Lee", account.withdrawAccounts.get("EUR").holderName);
    }

    @Test
    public void anIbanWithAWrongCheckSumIsRefusedByTheServer() {
        enterCode(twoFaScreen("DE89370400440532013001"), Totp.code(account.twoFaKey, System.currentTimeMillis()));
        assertTrue(toast("The IBAN is not valid."));
        assertEquals(new BigDecimal("500"), account.balances.get("EUR"));
    }
}
