/*
 * Robolectric tests of the start sequence. Each launches the app with a fresh AppRun, sometimes
 * after changing server manifest fields or stored user preferences. It then checks which screen
 * follows, what the splash shows and what reached the server or CurrencyPrefUtil.
 */
package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.ui.login.PasscodeActivity;
import com.quabevel.android.ui.register.RegisterActivity;
import com.quabevel.android.util.pref.UserPrefUtil;
import com.quabevel.android.util.pref.CurrencyPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J1: the start: version manifest, client token, cryptocurrencies and countries, then the screen the code picks. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Fresh for each test, so every launch sees only what that test set up.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
    }

    @After
    public void tearDown() {
        run.close();
    }

    @Test
    public void aNewUserIsTakenToRegistrationWithTheStartDataStored() {
        Activity splash = run.launch();
        Activity next = run.next(splash, 10000);

        // With nothing stored, the start ends on registration, having asked the server for exactly
        // one client token and stored the cryptocurrency list with BTC first.
        assertTrue(next instanceof RegisterActivity);
        assertTrue(splash.isFinishing());
        assertEquals(1, run.server.state.clientTokens.size());
        assertTrue(AppRun.describe(next).contains("Register"));
        assertEquals("BTC", CurrencyPrefUtil.getCryptocurrencyList().get(0).getCode());
    }

    @Test
    public void aKnownUserWithAPasscodeIsAskedForIt() {
        // Written before launch because the splash reads them to choose the next screen: a
        // registered user with a profile and a passcode gets the passcode screen.
        UserPrefUtil.setUserRegisterState();
        UserPrefUtil.putProfileSummary(new ProfileSummary());
        UserPrefUtil.putUserPasscode("2468");

        assertTrue(run.next(run.launch(), 10000) instanceof PasscodeActivity);
    }

    @Test
    public void maintenanceShowsTheServerMessageAndStopsThere() {
        // With maintenance on, the splash shows the server's message and goes no further: no
        // screen within 500 ms and no client token requested.
        run.server.versionManifest().maintenaceMode = true;
        run.server.versionManifest().infoMessage = "We are upgrading our systems.";
        Activity splash = run.launch();

        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        assertTrue(AppRun.describe(splash).contains("We are upgrading our systems."));
        assertNull(run.next(splash, 500));
        assertTrue(run.server.state.clientTokens.isEmpty());
    }

    @Test
    public void anAppOlderThanTheAllowedVersionMustUpdate() {
        // The test expects 1.3.0 to be newer than the running build, so the force-update dialog
        // appears. Its positive button, found by the material-dialogs id, opens the manifest's
        // appUrl with ACTION_VIEW and finishes the splash.
        run.server.versionManifest().allowedVersion = "1.3.0";
        Activity splash = run.launch();

        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.describe(splash).contains(run.server.versionManifest().forceUpdateMessage));
        View update = dialog.findViewById(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive);
        assertNotNull(update);
        AppRun.click(update);

        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(run.server.versionManifest().appUrl, store.getDataString());
        assertTrue(splash.isFinishing());
    }
}
