package com.quabevel.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevel.android.AppRun;
import com.quabevel.android.R;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.ui.settings.activity.CoinAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ServerState;

/** J39, J40: the saved coin wallet addresses. */
@RunWith(RobolectricTestRunner.class)
public class CoinAddressJobsTest {

    private AppRun run;
    private MainActivity main;
    private ServerState.Account account;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        main = Session.signIn(run);
        account = run.server.state.account(Session.EMAIL);
    }

    @After
    public void tearDown() {
        run.close();
    }

    private ServerState.WalletAddress saved(String name, String coin, String address, boolean isDefault) {
        ServerState.WalletAddress saved = new ServerState.WalletAddress();
        saved.id = name;
        saved.name = name;
        saved.cryptoCurrency = coin;
        saved.walletAddress = address;
        saved.isDefault = isDefault;
        account.walletAddresses.add(saved);
        return saved;
    }

    /** The list's rows once laid out as on a phone screen. */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(index);
    }

    @Test
    public void savedAddressesAreListedAndOneIsMadeDefaultAnotherDeleted() {
        ServerState.WalletAddress hot = saved("Hot", "BTC", "bc1qhotaddress0000000000000000", true);
        ServerState.WalletAddress cold = saved("Cold", "BTC", "bc1qcoldaddress000000000000000", false);
        ServerState.WalletAddress ether = saved("Ether", "ETH", "0x" + "ab".repeat(20), true);
        CoinAddressActivity screen = (CoinAddressActivity) Session.fromSettings(run, main, R.id.fragmentSettings_myCoinAddress);
        RecyclerView list = screen.recyclerView;

        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 3, 10000));
        View coldRow = row(list, 1);
        assertTrue(AppRun.describe(screen).contains("Cold"));
        AppRun.click(coldRow.findViewById(R.id.textViewDefault));
        assertTrue(AppRun.waitFor(() -> cold.isDefault, 10000));
        assertFalse(hot.isDefault);
        assertTrue(ether.isDefault);

        AppRun.click(row(list, 0).findViewById(R.id.textViewDelete));
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000));
        assertEquals(List.of(cold, ether), account.walletAddresses);
    }
}
