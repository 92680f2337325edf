/*
 * Checks the referral screens against two referrals added to the server state before each test,
 * with 5 of the prize already marked as used. openReferences reaches the references screen through
 * the base class's settings helper. Each test then does one thing: reads the summary and the bonus
 * list, opens buying with the referral balance, or stops the server to see the fallback values.
 */
package com.quabevel.android.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevel.android.AppRun;
import com.quabevel.android.R;
import com.quabevel.android.ui.settings.activity.references.BonusListActivity;
import com.quabevel.android.ui.settings.activity.references.BuyCoinWithReferenceActivity;
import com.quabevel.android.ui.settings.activity.references.ReferencesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.ServerState;

/** J44, J45, J46: the referral summary, the bonus list and buying with the referral balance. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceJobsTest extends SettingsJobTest {

    /**
     * Set by openReferences before every test; each test starts from this screen.
     */
    private Activity references;

    @Before
    public void openReferences() {
        ServerState state = run.server.state;
        state.addReferral(account, state.addAccount("bobby@example.com", "Secret-pass2"), new BigDecimal("200"), "2026-03-01 10:15:00");
        state.addReferral(account, state.addAccount("cydney@example.com", "Secret-pass3"), new BigDecimal("800"), "2026-03-02 04:30:00");
        // With the earned total shown as 35.00, the available balance is that total less this
        // amount: 35.00 - 5 = 30.00.
        account.referralPrizeUsed = new BigDecimal("5");
        references = fromSettings(R.id.fragmentSettings_myReferences);
        assertTrue(references instanceof ReferencesActivity);
    }

    @Test
    public void theSummaryShowsWhatTheReferralsEarnedThenTheBonusesAreListed() {
        TextView total = references.findViewById(R.id.ref_total_earning_text);
        // The total arrives asynchronously from the server, so it is polled rather than read once.
        assertTrue(AppRun.waitFor(() -> total.getText().toString().endsWith("35.00 USD"), 10000));
        String shown = AppRun.describe(references);
        // Passing the screen text as the message makes a failure print what was actually shown.
        assertTrue(shown, shown.contains("Available Balance\n30.00 USD") && shown.contains("References\n2 ") && shown.contains("Bonuses (2)"));

        AppRun.click(references.findViewById(R.id.open_bonus_list));
        Activity bonuses = run.next(references, 1000);
        assertTrue(bonuses instanceof BonusListActivity);
        RecyclerView list = bonuses.findViewById(R.id.bonus_recycler_view);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000));
        // The RecyclerView creates its row views only during a layout pass, so it is measured and
        // laid out at 720 by 1280 before its text is described.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        shown = AppRun.describe(bonuses);
        // Emails keep their first three letters and star the rest of the local part: bobby gives
        // bob** and cydney gives cyd***. Dates show as day and short month.
        assertTrue(shown, shown.contains("bob**@example.com") && shown.contains("cyd***@example.com") && shown.contains("01 Mar"));
    }

    @Test
    public void buyingWithTheReferralBalanceOpensWithTheContinueButtonOff() {
        AppRun.click(references.findViewById(R.id.activityCoinBuy_with_ref));
        Activity buy = run.next(references, 1000);
        assertTrue(buy instanceof BuyCoinWithReferenceActivity);
        // The buy screen shows 0 USD available, not the summary's 30.00, and its continue button,
        // which uses the same id as the entry tapped on the summary, starts disabled.
        assertTrue(AppRun.describe(buy).contains("Available Balance\n0 USD"));
        assertFalse(buy.findViewById(R.id.activityCoinBuy_with_ref).isEnabled());
    }

    @Test
    public void withoutTheServerTheSummaryShowsZeros() {
        run.server.stop();
        Activity offline = fromSettings(R.id.fragmentSettings_myReferences);
        TextView total = offline.findViewById(R.id.ref_total_earning_text);
        // With the server stopped the summary falls back to 0 with no decimals, unlike the 35.00
        // form of a real answer.
        assertTrue(AppRun.waitFor(() -> total.getText().toString().equals("Total Earnings\n0 USD"), 10000));
    }
}
