/*
 * Robolectric tests for the saved wallet addresses, built on SettingsJobTest. saved seeds
 * addresses straight into the account's server list, and fromSettings opens the list screen. The
 * tests tap rows, coin pickers and buttons, then compare the server's list and fields. row lays
 * out the RecyclerView so that its rows exist, and pick taps an entry in the coin picker's dialog.
 */
package com.quabevel.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevel.android.AppRun;
import com.quabevel.android.R;
import com.quabevel.android.ui.qr.ScanQRActivity;
import com.quabevel.android.ui.settings.activity.CoinAddressActivity;
import com.quabevel.android.ui.settings.activity.UpdateCoinAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.ServerState;

/** J39, J40: the saved coin wallet addresses. */
@RunWith(RobolectricTestRunner.class)
public class CoinAddressJobsTest extends SettingsJobTest {

    /**
     * Uses the name as the id too and appends to the account's list, so the seeding order is the
     * order the rows are expected in.
     */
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
        // A RecyclerView creates child views only when laid out, so it is measured and laid out at
        // 720 by 1280 before a child is read; the index counts only rows placed on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(index);
    }

    @Test
    public void savedAddressesAreListedAndOneIsMadeDefaultAnotherDeleted() {
        // Two BTC addresses with Hot as the default, plus an ETH address that is also a default.
        ServerState.WalletAddress hot = saved("Hot", "BTC", "bc1qhotaddress0000000000000000", true);
        ServerState.WalletAddress cold = saved("Cold", "BTC", "bc1qcoldaddress000000000000000", false);
        ServerState.WalletAddress ether = saved("Ether", "ETH", "0x" + "ab".repeat(20), true);
        CoinAddressActivity screen = (CoinAddressActivity) fromSettings(R.id.fragmentSettings_myCoinAddress);
        RecyclerView list = screen.recyclerView;

        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 3, 10000));
        View coldRow = row(list, 1);
        assertTrue(AppRun.describe(screen).contains("Cold"));
        // Making Cold the default takes it from Hot but leaves the ETH default alone.
        AppRun.click(coldRow.findViewById(R.id.textViewDefault));
        assertTrue(AppRun.waitFor(() -> cold.isDefault, 10000));
        assertFalse(hot.isDefault);
        assertTrue(ether.isDefault);

        // Deleting row 0 removes Hot, leaving Cold and then Ether on the server.
        AppRun.click(row(list, 0).findViewById(R.id.textViewDelete));
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000));
        assertEquals(List.of(cold, ether), account.walletAddresses);

        AppRun.click(screen.coinSelectView.getChildAt(0)); // the tap lands on the picker's own layout
        // Choosing row 1 of the picker, ETH, is expected to cut the list to the one ETH address.
        pick(1);
        assertEquals("ETH", screen.coinSelectView.getSelectedCoin().getCode());
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertTrue(AppRun.describe(screen).contains("Ether"));
    }

    /** Taps a row of the list dialog on top, as the coin pickers show it. */
    private static void pick(int row) {
        // The wait comes before the cast, so the cast runs only once an AlertDialog is the latest
        // dialog.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
        AppRun.waitFor(() -> true, 0);
    }

    @Test
    public void anAddressIsAddedFromItsQrCodeOnceTheServerFindsItValidThenRenamed() {
        CoinAddressActivity list = (CoinAddressActivity) fromSettings(R.id.fragmentSettings_myCoinAddress);
        // With no addresses saved, the empty layout shows once loading is done.
        assertTrue(AppRun.waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE, 10000));
        AppRun.click(list.buttonAddNewCoinAddress);
        Intent add = shadowOf(list).getNextStartedActivity();
        UpdateCoinAddressActivity screen = (UpdateCoinAddressActivity) run.open(add);
        AppRun.click(screen.coinSelectView.getChildAt(0));
        pick(1);
        screen.editTextName.setText("Savings");
        // Camera permission is granted before the QR tap, so the tap starts ScanQRActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.click(screen.linearLayoutQRContainer);
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanQRActivity.class.getName(), scan.getComponent().getClassName());
        String address = "0x" + "cd".repeat(20);
        // The scan result is "0x" plus 41 hex digits, one more than the 40 in the address saved
        // later, and the test expects the server to reject it.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("EXTRA_WALLET_ADDRESS", address + "9"));

        // Ticking verify checks the address; an invalid one shows a dialog, unticks the box and
        // keeps save disabled.
        screen.checkBoxVerify.setChecked(true);
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        assertTrue(AppRun.describe(screen).contains(screen.getString(R.string.wallet_address_is_not_valid_message)));
        assertFalse(screen.checkBoxVerify.isChecked());
        assertFalse(screen.updateButton.isEnabled());

        // The 42-character address passes and enables save. The screen then finishes with
        // RESULT_OK after the server stored the name, the coin, the address and a default flag of
        // true.
        screen.editTextAddress.setText(address);
        screen.checkBoxVerify.setChecked(true);
        assertTrue(AppRun.waitFor(() -> screen.updateButton.isEnabled(), 10000));
        AppRun.click(screen.updateButton);
        assertTrue(AppRun.waitFor(screen::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ServerState.WalletAddress saved = account.walletAddresses.get(0);
        assertEquals(List.of("Savings", "ETH", address, true), List.of(saved.name, saved.cryptoCurrency, saved.walletAddress, saved.isDefault));

        // Handing the add result back to the list screen makes it load the list again and show one
        // row.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        assertTrue(AppRun.waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1, 10000));

        AppRun.click(row(list.recyclerView, 0).findViewById(R.id.textViewEditAddress));
        UpdateCoinAddressActivity edit = (UpdateCoinAddressActivity) run.open(shadowOf(list).getNextStartedActivity());
        assertEquals("Savings", edit.editTextName.getText().toString());
        // In edit mode the coin picker is disabled. The address is verified again before the new
        // name is saved, and the address itself stays the same.
        assertFalse(edit.coinSelectView.getChildAt(0).isEnabled());
        edit.editTextName.setText("Cold storage");
        edit.checkBoxVerify.setChecked(true);
        assertTrue(AppRun.waitFor(() -> edit.updateButton.isEnabled(), 10000));
        AppRun.click(edit.updateButton);
        assertTrue(AppRun.waitFor(() -> "Cold storage".equals(saved.name), 10000));
        assertEquals(address, saved.walletAddress);
    }
}
