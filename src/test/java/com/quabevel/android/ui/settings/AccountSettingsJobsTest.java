/*
 * Robolectric tests for the account settings screens, built on SettingsJobTest, which provides
 * run, the account held by the server, its PASSWORD and fromSettings to open a screen from a
 * settings row. Each test fills fields and taps buttons, then checks both the screen and the
 * server's account record. The helper dialog waits for the next showing AlertDialog, and type
 * fills an EditText by id.
 */
package com.quabevel.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.AppRun;
import com.quabevel.android.R;
import com.quabevel.android.model.marketingconsent.MarketingConsentStatus;
import com.quabevel.android.ui.login.LoginActivity;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.ui.settings.activity.myinfo.MyInformationActivity;
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationInfoActivity;
import com.quabevel.android.ui.settings.activity.twoFa.TwoFaVerificationSuccessActivity;
import com.quabevel.android.util.pref.UserPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Totp;

/** J47, J49, J50, J51: 2FA, password, my information and marketing preferences. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest extends SettingsJobTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Fails the test unless an AlertDialog exists and is showing within 10000 ms, so a dismissed
     * earlier dialog does not count.
     */
    private static AlertDialog dialog() {
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void twoFaIsTurnedOnWithTheGeneratedKeyAndACodeFromIt() {
        Activity info = fromSettings(R.id.fragmentSettings_2FaVerification);
        assertTrue(info instanceof TwoFaVerificationInfoActivity);
        AppRun.click(info.findViewById(R.id.buttonNext));
        // The info screen's next button starts the verification screen, which must show the key
        // the server generated for the account.
        Activity verify = run.next(info, 5000);
        TextView key = verify.findViewById(R.id.textViewManuelCode);
        assertTrue(AppRun.waitFor(() -> account.twoFaKey != null && key.getText().toString().equals(account.twoFaKey), 10000));

        // Picks a code that cannot match: 000000, unless that is the current valid code, in which
        // case 111111.
        type(verify, R.id.editText2FaCode, "000000".equals(Totp.code(account.twoFaKey, System.currentTimeMillis())) ? "111111" : "000000");
        AppRun.click(verify.findViewById(R.id.buttonVerify));
        TextView error = verify.findViewById(R.id.textView2FaError);
        assertTrue(AppRun.waitFor(() -> error.getText().toString().equals("The verification code is incorrect."), 10000));
        // A rejected code shows the error and leaves 2FA off on the server.
        assertFalse(account.profile.is2FaEnabled);

        // The code the key gives for the current time is accepted, which opens the success screen
        // and turns 2FA on.
        type(verify, R.id.editText2FaCode, Totp.code(account.twoFaKey, System.currentTimeMillis()));
        AppRun.click(verify.findViewById(R.id.buttonVerify));
        assertTrue(run.next(verify, 10000) instanceof TwoFaVerificationSuccessActivity);
        assertTrue(account.profile.is2FaEnabled);
    }

    @Test
    public void thePasswordIsChangedWhenTheCurrentOneIsRightThenTheUserLogsInAgain() {
        Activity screen = fromSettings(R.id.fragmentSettings_renewPassword);
        // The current password is still empty, and the mismatched new passwords (New-secret2 and
        // New-secret3) are caught on the retype field.
        type(screen, R.id.activityUpdatePassword_editText_newPassword, "New-secret2");
        type(screen, R.id.activityUpdatePassword_editText_newPasswordAgain, "New-secret3");
        AppRun.click(screen.findViewById(R.id.activityUpdatePassword_button_save));
        TextInputLayout again = screen.findViewById(R.id.activityUpdatePassword_textInputLayout_newPasswordAgain);
        assertEquals(screen.getString(R.string.error_passwordRetype_text), again.getError().toString());

        // A wrong current password is refused by the server, which keeps the old password.
        type(screen, R.id.activityUpdatePassword_editText_currentPassword, "Wrong-pass1");
        type(screen, R.id.activityUpdatePassword_editText_newPasswordAgain, "New-secret2");
        AppRun.click(screen.findViewById(R.id.activityUpdatePassword_button_save));
        assertTrue(AppRun.waitFor(() -> "Your current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(PASSWORD, account.password);

        // The right current password changes it and clears the stored token before the dialog
        // appears. Its OK button starts login with FLAG_ACTIVITY_CLEAR_TASK, which clears the task
        // below it.
        type(screen, R.id.activityUpdatePassword_editText_currentPassword, PASSWORD);
        AppRun.click(screen.findViewById(R.id.activityUpdatePassword_button_save));
        AlertDialog done = dialog();
        assertEquals("New-secret2", account.password);
        assertEquals("", UserPrefUtil.getUserToken());
        AppRun.click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void myInformationIsCheckedWarnsOfARestrictedCountryAndIsSaved() {
        MyInformationActivity screen = (MyInformationActivity) fromSettings(R.id.fragmentSettings_myInformation);
        assertEquals("United Kingdom", screen.editTextCountry.getText().toString());

        // An empty first name is rejected on its field even with the checkbox ticked.
        type(screen, R.id.editTextName, "");
        screen.checkBox.setChecked(true);
        AppRun.click(screen.updateButton);
        assertEquals(screen.getString(R.string.error_first_name), screen.inputLayoutName.getError().toString());

        type(screen, R.id.editTextName, "Anna");
        AppRun.click(screen.viewCountry);
        AlertDialog countries = dialog();
        android.widget.ListView list = countries.findViewById(R.id.list_view_dialog);
        // Row 4 of the country list is the entry the test later expects saved as US. Choosing it
        // shows the restricted-country notice, which is confirmed before saving.
        list.performItemClick(null, 4, 4);
        AlertDialog restricted = dialog();
        assertTrue(AppRun.describe(screen).contains(screen.getString(R.string.for_your_information_title)));
        AppRun.click(restricted.getButton(DialogInterface.BUTTON_POSITIVE));

        // The checkbox is ticked again before saving; on success the main screen opens and the
        // server profile holds the new name and country.
        screen.checkBox.setChecked(true);
        AppRun.click(screen.updateButton);
        assertTrue(run.next(screen, 10000) instanceof MainActivity);
        assertEquals("Anna", account.profile.firstName);
        assertEquals("US", account.profile.country);
        assertEquals("7700900123", account.profile.phoneNumber);
    }

    @Test
    public void aProfileCountryOutsideTheListLeavesTheCountryEmpty() {
        // A country code that is not in the list leaves the field empty.
        account.profile.country = "ZZ";
        MyInformationActivity screen = (MyInformationActivity) fromSettings(R.id.fragmentSettings_myInformation);
        assertEquals("", screen.editTextCountry.getText().toString());
    }

    @Test
    public void marketingMailIsSubscribedToAndTheStoredProfileFollows() {
        Activity screen = fromSettings(R.id.fragmentSettings_marketing_preferences);
        assertTrue(AppRun.describe(screen).contains(screen.getString(R.string.subscribe)));
        // Toggling the switch subscribes; both the server profile and the stored profile must read
        // ACCEPTED before the dialog's OK finishes the screen.
        AppRun.click(screen.findViewById(R.id.marketing_switch));
        AlertDialog done = dialog();
        assertEquals("ACCEPTED", account.profile.marketingConsentStatus);
        assertEquals(MarketingConsentStatus.ACCEPTED, UserPrefUtil.getProfile().getMarketingConsentStatus());
        AppRun.click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
    }
}
