/*
 * Robolectric tests that walk the log-in, password-reset and passcode screens by tapping views and
 * opening the activities each screen starts, then check the screens, the server state in
 * run.server.state and what UserPrefUtil stored. Each test gets its own AppRun from setUp and
 * closes it in tearDown. Accounts or a returning user are seeded before the first launch, because
 * the start picks its screen from them. The helpers type, unlock and ok are static and not
 * private, so other tests can reuse the keypad, unlock and dialog steps.
 */
package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.quabevel.android.ui.login.ForgotPasswordActivity;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.ui.login.PasscodeActivity;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.ui.passcode.CheckPasscodeActivity;
import com.quabevel.android.util.pref.UserPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/** J4-J8, J30, J48: log in, reset the password, the passcode's modes. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    /**
     * Reassigned before every test and closed after it, so no app or server state carries over
     * from one test to the next.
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

    /** Taps the passcode keys of the given digits. */
    public static void type(Activity screen, String digits) {
        // Each digit is matched to the key whose view tag is that digit as a string, so "2468"
        // taps the keys tagged "2", "4", "6" and "8" in order; a digit with no tagged key finds
        // null.
        for (char c : digits.toCharArray()) {
            AppRun.click(screen.getWindow().getDecorView().findViewWithTag(String.valueOf(c)));
        }
    }

    /** The returning user with the passcode "2468" unlocks the app and reaches the main screen. */
    public static MainActivity unlock(AppRun run) {
        // Needs run.returningUser with passcode 2468 first, so the launch leads to the passcode
        // screen; the cast fails if the unlock opens anything other than MainActivity.
        Activity passcode = run.next(run.launch(), 10000);
        type(passcode, "2468");
        return (MainActivity) run.next(passcode, 10000);
    }

    /** A new user goes from the start to the login screen through the register screen's login link. */
    private LoginActivity login() {
        // Works only with no stored user, where the start routes to registration; the login screen
        // is opened from the intent the register screen started.
        Activity register = run.next(run.launch(), 10000);
        AppRun.click(register.findViewById(R.id.activityRegister_loginAction));
        return (LoginActivity) run.open(shadowOf(register).getNextStartedActivity());
    }

    private static void submit(LoginActivity login, String email, String password) {
        login.editText_email.setText(email);
        login.editText_password.setText(password);
        AppRun.click(login.findViewById(R.id.activityLogin_button_login));
    }

    /** Taps the dialog's button and lets the main looper run what the tap posted. */
    static void ok() {
        // The cast requires the newest dialog to be an AndroidX AlertDialog.
        AppRun.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void logInWithRememberMeStoresTheSessionAndAsksForANewPasscode() {
        run.server.state.addAccount("jane@example.com", "Secret123");
        LoginActivity login = login();
        AppRun.click(login.checkBox_rememberMe);
        // Remember me is ticked before submitting, so the last check expects a later trip to the
        // login screen to show the email again.
        submit(login, "jane@example.com", "Secret123");

        PasscodeActivity passcode = (PasscodeActivity) run.next(login, 10000);
        assertTrue(login.isFinishing());
        // The login screen finishes and the passcode screen opens in its create mode.
        assertEquals(login.getString(R.string.CREATE_PASSCODE), passcode.textView_title.getText().toString());
        assertTrue(UserPrefUtil.isUserLogin() && UserPrefUtil.isRememberMe());
        assertTrue(run.server.state.userTokens.containsKey(UserPrefUtil.getUserToken()));
        assertEquals("jane@example.com", UserPrefUtil.getProfile().getEmail());
        assertEquals("jane@example.com", login().editText_email.getText().toString());
    }

    @Test
    public void aNewPasscodeIsEnteredTwiceThenTheMainScreenOpens() {
        run.server.state.addAccount("jane@example.com", "Secret123");
        LoginActivity login = login();
        submit(login, "jane@example.com", "Secret123");
        PasscodeActivity passcode = (PasscodeActivity) run.next(login, 10000);

        // The first four digits move to the confirm step. A mismatching second entry (1358)
        // returns to the create title and stores nothing, and only a matching pair (1357 twice)
        // saves the passcode and opens the main screen.
        type(passcode, "1357");
        assertEquals(login.getString(R.string.ENTER_PASSCODE_AGAIN), passcode.textView_title.getText().toString());
        type(passcode, "1358");
        assertEquals(login.getString(R.string.CREATE_PASSCODE), passcode.textView_title.getText().toString());
        assertEquals("", UserPrefUtil.getPasscode());
        type(passcode, "1357");
        type(passcode, "1357");

        assertTrue(run.next(passcode, 1000) instanceof MainActivity);
        assertEquals("1357", UserPrefUtil.getPasscode());
    }

    @Test
    public void theRightPasscodeLogsInAgainAndOpensTheMainScreen() {
        run.returningUser("jane@example.com", "Secret123", "2468");
        MainActivity main = unlock(run);

        assertNotNull(main);
        assertEquals(4, main.pagerAdapter.getCount());
        assertEquals("jane@example.com", UserPrefUtil.getProfile().getEmail());
        assertTrue(run.server.state.userTokens.containsKey(UserPrefUtil.getUserToken()));
    }

    @Test
    public void forgotPasswordSendsAResetLinkAndGoesBack() {
        ServerState.Account jane = run.server.state.addAccount("jane@example.com", "Secret123");
        LoginActivity login = login();
        AppRun.click(login.textViewForgotPassword);
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) run.open(shadowOf(login).getNextStartedActivity());
        shadowOf(forgot).setIsTaskRoot(false); // the login screen is below it
        forgot.editText_email.setText("jane@example.com");
        AppRun.click(forgot.findViewById(R.id.activityForgotPassword_button_submit));

        // The test waits for the success dialog before checking that the server set a reset token
        // on the account.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        assertNotNull(jane.passwordResetToken);
        assertTrue(AppRun.describe(forgot).contains(forgot.getString(R.string.Forgot_password_request_success_info_message)));
        // Confirming the success dialog finishes the reset screen, leaving the login screen below
        // it.
        ok();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void passcodeConfirmsAPaymentAndForgettingItLeadsToLogin() {
        run.returningUser("jane@example.com", "Secret123", "2468");
        // Opened straight from its intent, as a payment confirmation would be, with 2468 stored as
        // the passcode.
        CheckPasscodeActivity check = (CheckPasscodeActivity) run.open(
                CheckPasscodeActivity.createIntent(RuntimeEnvironment.getApplication()));
        // A wrong code clears the entered digits and keeps the screen open; the right code
        // finishes it with RESULT_OK for the caller.
        type(check, "1111");
        assertFalse(check.isFinishing());
        assertEquals("", check.passcode);
        type(check, "2468");
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());

        check = (CheckPasscodeActivity) run.open(CheckPasscodeActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Tapping forgot clears the stored passcode and starts the login screen, so the user must
        // sign in again.
        AppRun.click(check.textViewForgot);
        assertEquals("", UserPrefUtil.getPasscode());
        assertTrue(run.open(shadowOf(check).getNextStartedActivity()) instanceof LoginActivity);
    }

    @Test
    public void theSettingsChangeThePasscode() {
        run.returningUser("jane@example.com", "Secret123", "2468");
        MainActivity main = unlock(run);
        // Opens the settings tab, then its renew-passcode row, which starts the passcode screen in
        // create-new mode.
        AppRun.click(main.findViewById(R.id.activityMain_linearLayout_settings));
        AppRun.click(main.findViewById(R.id.fragmentSettings_renewPasscode));
        CheckPasscodeActivity update = (CheckPasscodeActivity) run.open(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.CREATE_NEW_PASSCODE), update.textView_title.getText().toString());

        // Entered twice to confirm; the new code is stored before the confirmation dialog, and
        // that dialog's button returns to the main screen.
        type(update, "9753");
        type(update, "9753");
        assertEquals("9753", UserPrefUtil.getPasscode());
        ok();
        assertTrue(run.open(shadowOf(update).getNextStartedActivity()) instanceof MainActivity);
    }

    @Test
    public void afterA401ThePasscodeLogsInAgainAndReturnsToTheScreen() {
        run.returningUser("jane@example.com", "Secret123", "2468");
        MainActivity main = unlock(run);
        // With every server token gone, the test expects the request behind the settings tap to be
        // refused with 401 and the passcode screen to open for a fresh login.
        run.server.state.userTokens.clear();
        AppRun.click(main.findViewById(R.id.activityMain_linearLayout_settings));

        PasscodeActivity passcode = (PasscodeActivity) run.next(main, 10000);
        // Back is ignored here: the screen must not close without a passcode.
        passcode.onBackPressed();
        assertFalse(passcode.isFinishing());
        type(passcode, "2468");
        // After the right passcode the screen logs in again and finishes with RESULT_OK, and the
        // newly stored token is one the server accepts.
        assertTrue(AppRun.waitFor(passcode::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(passcode).getResultCode());
        assertTrue(run.server.state.userTokens.containsKey(UserPrefUtil.getUserToken()));
    }

    @Test
    public void wrongCredentialsAndCodesShowTheirErrors() {
        run.server.state.addAccount("jane@example.com", "Secret123");
        LoginActivity login = login();
        // A malformed email and an empty password are caught on the screen, each shown on its own
        // field.
        submit(login, "jane@", "");
        assertEquals(login.getString(R.string.error_email_text), String.valueOf(login.textInputLayout_email.getError()));
        assertEquals(login.getString(R.string.error_password_text), String.valueOf(login.textInputLayout_password.getError()));

        // A wrong password for a known account shows the server's message as a toast and opens no
        // screen.
        submit(login, "jane@example.com", "Wrong1234");
        assertTrue(AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("The email or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        AppRun.click(login.textViewForgotPassword);
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) run.open(shadowOf(login).getNextStartedActivity());
        // An unknown email on the reset screen gets the generic error toast.
        forgot.editText_email.setText("nobody@example.com");
        AppRun.click(forgot.findViewById(R.id.activityForgotPassword_button_submit));
        assertTrue(AppRun.waitFor(() -> "Something went wrong. Please try again later".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // A second returning user: a wrong passcode (8642 against 2468) clears the entry, opens no
        // screen within 500 ms and gets no token from the server.
        run.returningUser("john@example.com", "Secret123", "2468");
        Activity passcode = run.next(run.launch(), 10000);
        type(passcode, "8642");
        assertEquals("", ((PasscodeActivity) passcode).enteredPasscode);
        assertNull(run.next(passcode, 500));
        assertTrue(run.server.state.userTokens.isEmpty());
    }
}
