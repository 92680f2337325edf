/*
 * Drives the confirmation screens from the settings tab, through taking a photo, to the waiting
 * status screen, then checks the server account that the base class signed in with. Both tests
 * share photoTaken. It writes a small image to the cache and plays back the picker's and the
 * cropper's results on the first screen. It then returns whichever screen opens next. The identity
 * test starts on the start screen with isVerified left unset. The card test sets isVerified and
 * adds an earlier card first, so the same settings entry opens the first step directly.
 */
package com.quabevel.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevel.android.AppRun;
import com.quabevel.android.R;
import com.quabevel.android.ui.common.StatusActivity;
import com.quabevel.android.ui.settings.activity.confirmation.ConfirmationStartActivity;
import com.quabevel.android.ui.settings.activity.confirmation.FirstConfirmationActivity;
import com.quabevel.android.ui.settings.activity.confirmation.SecondConfirmationActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.ServerState;

/** J41, J42, J43: confirming the identity and a card with a photo. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationJobsTest extends SettingsJobTest {

    /**
     * The test application, whose cache directory holds the image file that both the picker result
     * and the crop result point to.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The host's part: the camera (saving where it is told) or the gallery gives a photo, the cropper its copy; the next step opens. */
    private Activity photoTaken(Activity first, boolean camera) throws IOException {
        // The camera result carries no data, so the camera path depends on the file already being
        // where the app told the camera to save it. The gallery path instead names its file in the
        // result's Uri.
        File photo = new File(app.getCacheDir(), camera ? "camera_image.jpg" : "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 25 bitmap written as PNG under either name, so that a real image file exists
            // at the Uri handed on.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the tap, so the camera path can start its capture activity without a
        // permission request; on the gallery path it changes nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.click(first.findViewById(camera ? R.id.activityFirstConf_button_takePhoto : R.id.activityFirstConf_textView_uploadPhoto));
        // The camera or gallery intent that the tap started; it is needed only to address the
        // result back to the first screen.
        Intent picker = shadowOf(first).getNextStartedActivity();
        shadowOf(first).receiveResult(picker, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(first).getNextStartedActivity();
        // Both paths must give the cropper the same file Uri, which proves that the camera path
        // found the photo at the agreed location.
        assertEquals(Uri.fromFile(photo), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The crop output points at the same file; delivering it to the first screen is what makes
        // that screen open the second step.
        shadowOf(first).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        return run.next(first, 1000);
    }

    @Test
    public void theIdentityIsConfirmedWithAPhotoOfTheSignedLetter() throws IOException {
        // This account has no cards and no isVerified set, so the card entry opens the start
        // screen rather than the first step.
        Activity start = fromSettings(R.id.fragmentSettings_verifyCreditCard);
        assertTrue(start instanceof ConfirmationStartActivity);
        assertTrue(AppRun.describe(start).contains(start.getString(R.string.CARD_CONFIRMATION)));
        AppRun.click(start.findViewById(R.id.activityConfStart_button_enterMyInfo));
        Activity first = run.next(start, 1000);
        TextView name = first.findViewById(R.id.activityFirstConf_sample_request_letter_user_name);
        // The sample letter fills in the first and last names from the base class's profile only
        // after loading, so it is polled for up to 10000.
        assertTrue(AppRun.waitFor(() -> name.getText().toString().equals("Ann Lee"), 10000));

        // The gallery path; on this route the next screen must be the second step, and the cast
        // fails otherwise.
        SecondConfirmationActivity second = (SecondConfirmationActivity) photoTaken(first, false);
        assertTrue(second.isIdentity);
        // Send starts disabled; here it takes effect once the address box is ticked.
        assertTrue(!second.sendButton.isEnabled());
        ((CheckBox) second.findViewById(R.id.activitySecondConf_checkBox_verifyAddress)).setChecked(true);
        AppRun.click(second.sendButton);
        Activity status = run.next(second, 10000);
        assertTrue(status instanceof StatusActivity);
        assertTrue(AppRun.describe(status).contains(status.getString(R.string.identity_confirmation_waiting_message_title)));
        // Sending marks the profile as processing and stores the photo on the server account.
        assertTrue(account.profile.isVerificationProcessing);
        assertNotNull(account.identityPhoto);
    }

    @Test
    public void aCardIsSentWithItsDigitsAndJoinsTheUnconfirmedCards() throws IOException {
        // An earlier card with a confirmationDate, together with isVerified, makes the entry skip
        // the start screen and list exactly one confirmed card.
        ServerState.Card earlier = new ServerState.Card();
        earlier.cardNumber = "411111-1111";
        earlier.confirmationDate = "2026-01-05 10:00:00";
        account.cards.add(earlier);
        account.profile.isVerified = true;
        Activity first = fromSettings(R.id.fragmentSettings_verifyCreditCard);
        assertTrue(first instanceof FirstConfirmationActivity);
        RecyclerView cards = first.findViewById(R.id.activityFirstConf_recyclerView_confirmedCards);
        assertTrue(AppRun.waitFor(() -> cards.getAdapter().getItemCount() == 1, 10000));

        Activity second = photoTaken(first, true);
        ((CheckBox) second.findViewById(R.id.activitySecondConf_checkBox_verifyAddress)).setChecked(true);
        AppRun.click(second.findViewById(R.id.activitySecondConf_button_send));
        // Sending with the digit fields still empty adds no card, so the count stays at the
        // earlier card alone.
        assertEquals(1, account.cards.size());
        ((EditText) second.findViewById(R.id.activitySecondConf_editText_first4)).setText("5412");
        ((EditText) second.findViewById(R.id.activitySecondConf_editText_second2)).setText("75");
        ((EditText) second.findViewById(R.id.activitySecondConf_editText_last4)).setText("0042");
        AppRun.click(second.findViewById(R.id.activitySecondConf_button_send));
        Activity status = run.next(second, 10000);
        assertTrue(AppRun.describe(status).contains(status.getString(R.string.card_confirmation_waiting_message_title)));
        assertEquals(2, account.cards.size());
        // The new card is appended after the earlier one. Its number is the first four digits and
        // the second two, a dash, then the last four: 5412, 75, 0042 gives 541275-0042.
        assertEquals("541275-0042", account.cards.get(1).cardNumber);
    }
}
