/*
 * Drives the registration form that a fresh start opens first, against the test server. Each test
 * fills the three fields through submit and then checks the per-field errors, the account the
 * server created, the stored registration flags, the message shown and the next screen. The terms
 * test calls the form's only link directly and checks the page it opens. Every test starts its own
 * run in setUp and closes it in tearDown.
 */
package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.appcompat.app.AlertDialog;

import com.quabevel.android.ui.common.WebViewActivity;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.ui.register.RegisterActivity;
import com.quabevel.android.util.pref.UserPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2: register with email and password; J3: the terms page it links to. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    private AppRun run;
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        // The first activity a fresh launch starts is the register screen; the cast fails the test
        // otherwise.
        register = (RegisterActivity) run.next(run.launch(), 10000);
    }

    @After
    public void tearDown() {
        run.close();
    }

    private void submit(String email, String password, String again) {
        register.editText_email.setText(email);
        register.editText_password.setText(password);
        register.editText_passwordRetype.setText(again);
        // All three fields are replaced before the tap, so each submit is judged on its own
        // values.
        AppRun.click(register.findViewById(R.id.activityRegister_button_register));
    }

    private static String error(com.google.android.material.textfield.TextInputLayout layout) {
        // An empty string stands for "no error", so a missing message is compared like any other.
        return layout.getError() == null ? "" : layout.getError().toString();
    }

    @Test
    public void theFormShowsEachFieldsError() {
        // Empty fields give the required errors for email and password.
        submit("", "", "");
        assertEquals(register.getString(R.string.error_email_text), error(register.textInputLayout_email));
        assertEquals(register.getString(R.string.error_password_text), error(register.textInputLayout_password));

        // A password without the required form and a retype that differs each set their own error;
        // no account is created in either case.
        submit("jane@", "secret", "secret2");
        assertEquals(register.getString(R.string.error_password_is_not_valid), error(register.textInputLayout_password));
        assertEquals(register.getString(R.string.error_passwordRetype_text), error(register.textInputLayout_passwordRetype));
        assertTrue(run.server.state.accounts.isEmpty());
    }

    @Test
    public void aValidFormCreatesTheAccountAndLeadsToLogin() {
        submit("jane@example.com", "Secret123", "Secret123");

        // Success shows an AlertDialog once the server has created the account with the typed
        // password and the app has stored the registered flag and the login email.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        assertEquals("Secret123", run.server.state.account("jane@example.com").password);
        assertTrue(UserPrefUtil.isUserRegister());
        assertEquals("jane@example.com", UserPrefUtil.getMemberLoginRequest().getEmail());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets pending work run for 100 ms; the result is ignored.
        AppRun.waitFor(() -> false, 100);
        Activity login = run.open(shadowOf(register).getNextStartedActivity());
        assertTrue(login instanceof LoginActivity);
        // Confirming opens the login screen and finishes registration, so back cannot return to
        // the form.
        assertTrue(register.isFinishing());
    }

    @Test
    public void anEmailThatIsTakenGetsTheServersMessage() {
        // The server already holds this email, so it refuses the request and its message is shown
        // as a toast; nothing is stored and no screen opens.
        run.server.state.addAccount("jane@example.com", "Other1234");
        submit("jane@example.com", "Secret123", "Secret123");

        assertTrue(AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("An account with this email address already exists.", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefUtil.isUserRegister());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void theTermsLinkOpensTheTermsPage() {
        Spanned terms = (Spanned) register.textViewTermCondition.getText();
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        // The terms text holds exactly one clickable span, and it is invoked directly.
        assertEquals(1, links.length);
        links[0].onClick(register.textViewTermCondition);

        Activity page = run.open(shadowOf(register).getNextStartedActivity());
        assertTrue(page instanceof WebViewActivity);
        // The terms page opens in the app's own web view, titled and loading
        // terms_of_condition_url.
        assertTrue(AppRun.describe(page).contains("Terms and Conditions"));
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertNotNull(web);
        assertEquals(register.getString(R.string.terms_of_condition_url), shadowOf(web).getLastLoadedUrl());
    }
}
