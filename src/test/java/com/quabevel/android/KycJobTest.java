/*
 * Robolectric tests walk a returning user through identity verification against a local server
 * state. setUp fills the server profile, logs in with the passcode and drops the main screen this
 * starts. Each test then calls route(), which opens the main screen on the settings tab and taps
 * verify identity until a step starts. Helpers stand in for the outside world: pickCountry and
 * pickDate drive the dialogs, upload feeds a file back as a picker's result, and camera fakes the
 * photo and its crop. Screens pass the collected details forward through
 * VerificationRequestHolder.INSTANCE, and the tests check that holder and the submissions recorded
 * on the account.
 */
package com.quabevel.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.quabevel.android.model.MainPageTabs;
import com.quabevel.android.model.common.CountryInfo;
import com.quabevel.android.model.verifyidentity.IdentityType;
import com.quabevel.android.model.verifyidentity.UploadDocContent;
import com.quabevel.android.model.verifyidentity.VerificationRequestHolder;
import com.quabevel.android.model.verifyidentity.request.IdentityDetails;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycAddressDocumentSelectionActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycAddressDocumentUploadActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycAddressInformationActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycIDSelectionActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycSelfieUploadActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycSelfieUploadConfirmationActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadIdentityActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadIdentityConfirmActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUploadSuccessActivity;
import com.quabevel.android.ui.settings.activity.verifyidentity.KycUserInformationActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/** J54-J61: identity verification, from the profile's KYC state through the documents to the submitted application. */
@RunWith(RobolectricTestRunner.class)
public class KycJobTest {

    /**
     * A fresh run per test, closed in tearDown.
     */
    private AppRun run;
    /**
     * Tests change its profile flags before calling route(), so the app reads them when the
     * settings tab loads the profile.
     */
    private ServerState.Account account;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        account = run.returningUser("kim@example.com", "Secret123", "1357");
        ServerState.Profile p = account.profile;
        // These values prefill the details and address forms, and the tests rely on them: the
        // profile's GB shows as United Kingdom, and 44 is kept as the phone code.
        p.firstName = "Kim";
        p.lastName = "Lee";
        p.birthDate = "1990-04-12";
        p.phoneCode = "44";
        p.phoneNumber = "7700900123";
        p.country = "GB";
        p.city = "London";
        p.address = "221B Baker Street";
        p.postCode = "NW1 6XE";
        Activity passcode = run.next(run.launch(), 10000); // the start caches the countries, then asks for the passcode
        SignInJobTest.type(passcode, "1357"); // which logs in again and caches the profile
        // The next screen starts only after the login, so it is awaited for up to ten seconds.
        assertTrue(AppRun.waitFor(() -> shadowOf(passcode).peekNextStartedActivity() != null, 10000));
        shadowOf(passcode).getNextStartedActivity(); // the main screen; route() opens it on its settings tab
        // Granted so that the gallery and file picks in upload() are not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.close();
    }

    /** J54 as the settings tab starts it: the tab loads the profile (user/self), then "verify identity" picks the first step. */
    private Intent route() {
        // Each call opens a new main screen directly on the settings tab, so route() can be called
        // again after a profile change and reads the fresh profile.
        Activity main = run.open(MainActivity.newIntentWithIndex(RuntimeEnvironment.getApplication(), MainPageTabs.SETTINGS.getIndex()));
        View verify = main.findViewById(R.id.fragmentSettings_verifyIdentity);
        // Clicking inside the poll repeats the tap until the profile has arrived and a screen is
        // started.
        assertTrue(AppRun.waitFor(() -> {
            AppRun.click(verify); // does nothing until the tab has the profile
            return shadowOf(main).peekNextStartedActivity() != null;
        }, 10000));
        // Taken off the queue, so a later route() call sees only its own intent; the intent is
        // returned, not opened.
        return shadowOf(main).getNextStartedActivity();
    }

    private static boolean opens(Intent intent, Class<?> screen) {
        // Compares the full class name, so only the exact screen matches.
        return intent.getComponent().getClassName().equals(screen.getName());
    }

    private Activity tapAndFollow(Activity screen, int view) {
        AppRun.click(screen.findViewById(view));
        return run.next(screen, 10000);
    }

    private static String error(Activity screen, int layout) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layout)).getError();
        // A missing error comes back as an empty string, so it can be compared directly with the
        // expected messages.
        return error == null ? "" : error.toString();
    }

    private static void itemClick(ListView list, int position) {
        // Builds the row view from the adapter, because a dialog's list has no laid-out children,
        // then runs the main looper so that work posted by the click finishes.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickCountry(View opener, String name) {
        AppRun.click(opener);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view_dialog);
        // Clicks each row whose country name equals the given one exactly; with no match, nothing
        // is picked and the dialog stays open.
        for (int i = 0; i < list.getCount(); i++) if (name.equals(((CountryInfo) list.getItemAtPosition(i)).getName())) itemClick(list, i);
    }

    private static void pickDate(Activity screen, int field, LocalDate date) {
        // Focusing the field opens the date picker, which is then the latest dialog.
        screen.findViewById(field).requestFocus();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so 12 April 1990 becomes updateDate(1990, 3,
        // 12).
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small image file, as the camera or gallery would hand it over. */
    private static Uri image(String name, int size) throws IOException {
        // Written into the cache directory under the given name, overwriting any earlier file of
        // that name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank square bitmap saved as PNG; different sizes give different bytes, which is
            // how the tests keep the front (8) and back (9) images apart.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static byte[] bytes(Uri file) throws IOException {
        // Reads the whole file, for a byte-by-byte comparison with what was sent.
        return Files.readAllBytes(new File(file.getPath()).toPath());
    }

    /** Taps the upload text, chooses "image" (0) or "PDF" (1) in the upload dialog, and hands the picker's result back. */
    private static void upload(Activity screen, View opener, int kind, Uri file) {
        AppRun.click(opener);
        // The upload text opens a dialog whose list picks image or PDF; the item is clicked by
        // position.
        itemClick(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), kind);
        // Consumes the picker intent that the choice started and returns the file as the result's
        // data with RESULT_OK.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The camera (the host's) once the user allows it: it saves the photo where EXTRA_OUTPUT points, in the file provider's
     * cache path. uCrop's crop screen needs its native library, so its result is handed back as it would give it.
     */
    private static void camera(Activity screen, View button, Uri photo) throws IOException {
        AppRun.click(button);
        // The permission is granted after the tap, and the grant is reported to the screen
        // directly with the request code the test expects, so that the screen goes on to start the
        // capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(2011, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(screen).getNextStartedActivity();
        // The capture intent names where the photo must go; the photo is copied under the same
        // last path segment into the screen's cache directory, where that output resolves.
        Uri saved = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(photo.getPath()).toPath(), new File(screen.getCacheDir(), saved.getLastPathSegment()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The camera returns no data, only RESULT_OK; the screen then uses the file it named and
        // starts the crop.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(screen).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop's input is copied unchanged to its output, so the sent bytes equal the photo's;
        // the copy has no REPLACE_EXISTING, so an existing output file makes it throw.
        Files.copy(new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath()).toPath(), new File(cropped.getPath()).toPath());
        // The result in uCrop's own shape: RESULT_OK with the output URI as an extra.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J54 then J55: the routing opens the ID type list; tapping a type opens its details. */
    private Activity details(IdentityType type) {
        Activity list = run.open(route());
        RecyclerView recycler = list.findViewById(R.id.fragmentVerifyIdentityStepOne_recycler_select);
        // The type list is laid out at 720 by 1280 so that its rows exist; the child at the enum's
        // ordinal is taken to be that type's row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        AppRun.click(recycler.getChildAt(type.ordinal()).findViewById(R.id.layout_root));
        return run.next(list, 10000);
    }

    /** J56 with the profile's prefilled values: the rest of a valid form, then Continue. */
    private Activity fillDetails(Activity details) {
        // Fills only what the profile leaves empty: gender, document number, issuing country and
        // an expiry date two years ahead, which is in range where 30 days is not.
        AppRun.click(details.findViewById(R.id.radio_woman));
        ((EditText) details.findViewById(R.id.editTextDocumentNumber)).setText("X1234567");
        pickCountry(details.findViewById(R.id.viewDocumentCountry), "Germany");
        pickDate(details, R.id.editTextDocumentExpiryDate, LocalDate.now().plusYears(2));
        return tapAndFollow(details, R.id.button_forward);
    }

    @Test
    public void theFirstStepFollowsTheProfilesKycAndSelfieState() {
        // With no flags set, the full verification starts.
        assertTrue(opens(route(), KycIDSelectionActivity.class));
        assertTrue(VerificationRequestHolder.INSTANCE.isVerifyStart());

        // Each route() reads the changed profile; an approved KYC leaves only the selfie.
        account.profile.isKycApproved = true;
        assertTrue(opens(route(), KycSelfieUploadActivity.class));
        assertTrue(VerificationRequestHolder.INSTANCE.isVerifyStartOnlySelfie());

        account.profile.isKycApproved = false;
        // An approved selfie with the KYC not approved leaves only the KYC steps.
        account.profile.isSelfieApproved = true;
        assertTrue(opens(route(), KycIDSelectionActivity.class));
        assertTrue(VerificationRequestHolder.INSTANCE.isVerifyStartOnlyKyc());

        // Processing outweighs the other flags: the selfie is still approved here, yet the
        // submitted screen opens.
        account.profile.isVerificationProcessing = true;
        assertTrue(opens(route(), KycUploadSuccessActivity.class));
    }

    @Test
    public void choosingAnIdTypeOpensTheDetailsForIt() {
        Activity details = details(IdentityType.DRIVER_LICENSE);

        assertTrue(details instanceof KycUserInformationActivity);
        // The chosen type travels to the details screen as a serializable extra.
        assertEquals(IdentityType.DRIVER_LICENSE, details.getIntent().getSerializableExtra("PARAM_IDENTITY_TYPE"));
        // The first name is prefilled from the server profile.
        assertEquals("Kim", ((TextView) details.findViewById(R.id.editTextName)).getText().toString());
    }

    @Test
    public void theDetailsAreCheckedThenKeptForTheRequest() {
        Activity details = details(IdentityType.IDENTITY);
        ((EditText) details.findViewById(R.id.editTextName)).setText("");
        ((EditText) details.findViewById(R.id.editTextLastName)).setText("Lee2");
        ((EditText) details.findViewById(R.id.editTextPhoneNumber)).setText("1234");
        // With the fields above (empty first name, a digit in the last name, a four-digit phone
        // number), a birth date 17 years back and an expiry 30 days ahead each fall outside their
        // ranges.
        pickDate(details, R.id.editTextDateOfBirth, LocalDate.now().minusYears(17));
        pickDate(details, R.id.editTextDocumentExpiryDate, LocalDate.now().plusDays(30));
        // No gender and no document number either; every error is shown at once, and no screen
        // starts.
        AppRun.click(details.findViewById(R.id.button_forward));

        assertEquals(details.getString(R.string.error_first_name), error(details, R.id.inputLayoutName));
        assertEquals(details.getString(R.string.error_must_use_english), error(details, R.id.inputLayoutLastName));
        assertEquals(details.getString(R.string.error_document_number), error(details, R.id.inputLayoutDocumentNumber));
        assertEquals(details.getString(R.string.error_phone_number_range), error(details, R.id.inputLayoutPhonrNumber));
        assertEquals(details.getString(R.string.error_birth_day_range), error(details, R.id.inputLayoutDatOfBirth));
        assertEquals(details.getString(R.string.error_document_expiry_date_range), error(details, R.id.inputLayoutDocumentExpiryDate));
        assertEquals(details.getString(R.string.error_gender), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        ((EditText) details.findViewById(R.id.editTextName)).setText("Kim");
        ((EditText) details.findViewById(R.id.editTextLastName)).setText("Lee");
        ((EditText) details.findViewById(R.id.editTextPhoneNumber)).setText("7700900123");
        // A valid birth date; fillDetails adds the remaining fields and moves on.
        pickDate(details, R.id.editTextDateOfBirth, LocalDate.of(1990, 4, 12));
        assertTrue(fillDetails(details) instanceof KycAddressInformationActivity);
        IdentityDetails kept = VerificationRequestHolder.INSTANCE.getIdentityDetails();
        // IDENTITY is kept as NATIONAL_ID_CARD, Germany as DE, the woman radio button as FEMALE,
        // and the date as yyyy/MM/dd, so 1990-04-12 becomes 1990/04/12.
        assertEquals("NATIONAL_ID_CARD", kept.getDocumentType());
        assertEquals("Kim", kept.getFirstName());
        assertEquals("DE", kept.getIssuingCountry());
        assertEquals("FEMALE", kept.getGender());
        assertEquals("44", kept.getPhoneCode());
        assertEquals("1990/04/12", kept.getDateOfBirth());
    }

    @Test
    public void theAddressIsCheckedAndARestrictedCountryExplainsItself() {
        Activity address = fillDetails(details(IdentityType.PASSPORT));
        // Prefilled from the profile's GB.
        assertEquals("United Kingdom", ((TextView) address.findViewById(R.id.editTextCountry)).getText().toString());
        ((EditText) address.findViewById(R.id.editTextAddressLine1)).setText("12 A");
        ((EditText) address.findViewById(R.id.editTextCity)).setText("");
        // A first line of "12 A" gets the length error, and an empty city is refused.
        AppRun.click(address.findViewById(R.id.button_forward));

        assertEquals(address.getString(R.string.error_address_line_1_for_length), error(address, R.id.inputLayoutAddressLine1));
        assertEquals(address.getString(R.string.error_city), error(address, R.id.inputLayoutCity));
        assertNull(shadowOf(address).getNextStartedActivity());

        // Picking the United States opens an information dialog whose message holds a link.
        pickCountry(address.findViewById(R.id.viewCountry), "United States");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(AppRun.describe(address).contains(address.getString(R.string.for_your_information_title)));
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        // The link's span opens the restricted-country URL from the resources.
        assertEquals(address.getString(R.string.restricted_country_information_url), shadowOf(address).getNextStartedActivity().getDataString());
        // Closing the dialog keeps the United States as the chosen country, as the kept address
        // shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ((EditText) address.findViewById(R.id.editTextAddressLine1)).setText("12 Apple Road");
        ((EditText) address.findViewById(R.id.editTextCity)).setText("Boston");
        assertTrue(tapAndFollow(address, R.id.button_forward) instanceof KycUploadIdentityActivity);
        assertEquals("US", VerificationRequestHolder.INSTANCE.getAddressDetails().getCountry());
        assertEquals("12 Apple Road", VerificationRequestHolder.INSTANCE.getAddressDetails().getAddressLine1());
    }

    @Test
    public void anIdCardNeedsItsBackSideAndTooLargeFilesAreRefused() throws IOException {
        // An ID card's upload screen asks for the front side first.
        Activity upload = tapAndFollow(fillDetails(details(IdentityType.IDENTITY)), R.id.button_forward);
        assertEquals(upload.getString(R.string.TAKE_FRONTSIDE_PHOTO), ((TextView) upload.findViewById(R.id.verify_identity_step_four_button_takePhoto)).getText().toString());

        File pdf = new File(upload.getCacheDir(), "scan.pdf");
        try (RandomAccessFile big = new RandomAccessFile(pdf, "rw")) {
            // A sparse 6 MiB file: setLength gives it the size without writing data, and the
            // screen refuses a file of that size.
            big.setLength(6L * 1024 * 1024);
        }
        View uploadText = upload.findViewById(R.id.activityFirstConf_textView_uploadPhoto);
        upload(upload, uploadText, 1, Uri.fromFile(pdf));
        assertEquals(upload.getString(R.string.error_kyc_upload_file_exceeded_message), ShadowToast.getTextOfLatestToast());
        // The refused file opens no confirmation screen.
        assertNull(shadowOf(upload).getNextStartedActivity());

        Uri front = image("front.png", 8);
        upload(upload, uploadText, 0, front);
        // With only the front uploaded, the confirmation asks for the back side, and its button
        // stays off until the checkbox is ticked.
        Activity confirm = run.next(upload, 10000);
        assertTrue(confirm instanceof KycUploadIdentityConfirmActivity);
        TextView send = confirm.findViewById(R.id.verify_identity_step_four_button_send);
        assertEquals(confirm.getString(R.string.TAKE_BACKSIDE_PHOTO), send.getText().toString());
        assertFalse(send.isEnabled());
        AppRun.click(confirm.findViewById(R.id.verify_identity_step_four_checkBox_verifyAddress));
        assertTrue(send.isEnabled());

        View again = confirm.findViewById(R.id.verify_identity_step_four_textView_uploadPhoto);
        // The front image offered again as the back is refused as identical.
        upload(confirm, again, 0, front);
        assertEquals(confirm.getString(R.string.error_front_and_back_image_is_same), ShadowToast.getTextOfLatestToast());
        Uri back = image("back.png", 9);
        // The button labelled for the back photo starts the camera; once the back is in, its label
        // becomes SEND.
        camera(confirm, send, back);
        assertEquals(confirm.getString(R.string.SEND), send.getText().toString());
        Activity selfie = tapAndFollow(confirm, R.id.verify_identity_step_four_button_send);
        assertTrue(selfie instanceof KycSelfieUploadActivity);
        // Both sides are passed to the selfie screen in order, front then back; the back is the
        // cropped copy of the photo.
        ArrayList<UploadDocContent> photos = selfie.getIntent().getParcelableArrayListExtra("EXTRA_PHOTO_URI");
        assertEquals(2, photos.size());
        assertArrayEquals(bytes(back), Files.readAllBytes(new File(photos.get(1).getFilePath()).toPath()));
    }

    @Test
    public void aSelfieAloneIsSubmittedWhenOnlyItIsMissing() throws IOException {
        // With the KYC approved, route() goes straight to the selfie step, and only the selfie is
        // submitted.
        account.profile.isKycApproved = true;
        Activity selfie = run.open(route());
        Uri photo = image("selfie.png", 10);
        upload(selfie, selfie.findViewById(R.id.activitySelfie_linearLayoutUpload), 0, photo);
        Activity confirm = run.next(selfie, 10000);
        assertTrue(confirm instanceof KycSelfieUploadConfirmationActivity);

        assertTrue(tapAndFollow(confirm, R.id.buttonSend) instanceof KycUploadSuccessActivity);
        // The server receives the selfie's bytes unchanged.
        assertArrayEquals(bytes(photo), account.kycSubmissions.get(0).selfie);
        assertTrue(opens(route(), KycUploadSuccessActivity.class)); // user/self now reports it processing

        // A second send from the still-open confirmation screen is refused by the server with the
        // message below and adds no submission.
        AppRun.click(confirm.findViewById(R.id.buttonSend));
        assertTrue(AppRun.waitFor(() -> "Your identity verification is already being processed.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(1, account.kycSubmissions.size());
    }

    /** J57-J60 with a passport: its photo page, a selfie, then a bank statement as the proof of address, both boxes ticked. */
    private Activity proofOfAddress(Uri passport, Uri face, Uri bill) throws IOException {
        // A passport needs one page: after the checkbox, the send button goes on to the selfie,
        // with no back photo.
        Activity upload = tapAndFollow(fillDetails(details(IdentityType.PASSPORT)), R.id.button_forward);
        upload(upload, upload.findViewById(R.id.activityFirstConf_textView_uploadPhoto), 0, passport);
        Activity confirm = run.next(upload, 10000);
        AppRun.click(confirm.findViewById(R.id.verify_identity_step_four_checkBox_verifyAddress));
        Activity selfie = tapAndFollow(confirm, R.id.verify_identity_step_four_button_send);
        upload(selfie, selfie.findViewById(R.id.activitySelfie_linearLayoutUpload), 0, face);
        // The selfie's confirmation screen sends on to the proof-of-address selection.
        Activity selection = tapAndFollow(run.next(selfie, 10000), R.id.buttonSend);
        assertTrue(selection instanceof KycAddressDocumentSelectionActivity);

        // Opens the document type list; the submissions show that item 1 is kept as
        // BANK_STATEMENT.
        AppRun.click(selection.findViewById(R.id.quabevel_step_five_select_document_type).findViewById(R.id.customInputLayoutDisableLayout));
        itemClick(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        Activity proof = tapAndFollow(selection, R.id.fragmentVerifyIdentityStepFive_button_forward);
        assertTrue(proof instanceof KycAddressDocumentUploadActivity);
        upload(proof, proof.findViewById(R.id.textViewUploadDocument), 0, bill);
        // Send stays off until both checkboxes are ticked.
        assertFalse(proof.findViewById(R.id.buttonSend).isEnabled());
        AppRun.click(proof.findViewById(R.id.verify_identity_step_five_checkBox1));
        AppRun.click(proof.findViewById(R.id.verify_identity_step_five_checkBox2));
        return proof;
    }

    @Test
    public void theProofOfAddressCompletesAndSubmitsTheApplication() throws IOException {
        Uri passport = image("passport.png", 8), face = image("face.png", 9), bill = image("bill.png", 10), statement = image("statement.png", 11);
        Activity proof = proofOfAddress(passport, face, bill);
        // Upload again lets the statement replace the first proof, and only the statement is sent.
        AppRun.click(proof.findViewById(R.id.textViewUploadAgain));
        upload(proof, proof.findViewById(R.id.textViewUploadDocument), 0, statement);

        assertTrue(tapAndFollow(proof, R.id.buttonSend) instanceof KycUploadSuccessActivity);
        ServerState.KycSubmission sent = account.kycSubmissions.get(0);
        assertEquals("INTERNATIONAL_PASSPORT", sent.documentType);
        assertEquals("BANK_STATEMENT", sent.addressType);
        assertArrayEquals(bytes(passport), sent.identityDocuments.get(0));
        assertEquals(1, sent.identityDocuments.size());
        assertArrayEquals(bytes(face), sent.selfie);
        assertArrayEquals(bytes(statement), sent.addressDocuments.get(0));
        assertEquals(1, sent.addressDocuments.size());
        assertTrue(opens(route(), KycUploadSuccessActivity.class)); // user/self now reports it processing
    }

    @Test
    public void onlyTheKycIsSubmittedWhenTheSelfieIsApproved() throws IOException {
        // With the selfie approved, the flow still asks for a selfie, but the submission carries
        // none.
        account.profile.isSelfieApproved = true;
        Uri passport = image("passport.png", 8), bill = image("bill.png", 10);
        Activity proof = proofOfAddress(passport, image("face.png", 9), bill);

        assertTrue(tapAndFollow(proof, R.id.buttonSend) instanceof KycUploadSuccessActivity);
        ServerState.KycSubmission sent = account.kycSubmissions.get(0);
        assertEquals("BANK_STATEMENT", sent.addressType);
        assertArrayEquals(bytes(passport), sent.identityDocuments.get(0));
        assertArrayEquals(bytes(bill), sent.addressDocuments.get(0));
        assertNull(sent.selfie);
        assertTrue(opens(route(), KycUploadSuccessActivity.class));
    }

    @Test
    public void theSubmittedScreenLeadsToCoinAddressesOrSettings() {
        // A verification in processing routes to the submitted screen.
        account.profile.isVerificationProcessing = true;
        Activity done = run.open(route());
        assertTrue(AppRun.describe(done).contains("two working days"));

        AppRun.click(done.findViewById(R.id.fragmentVerifyIdentityStepFive_button_add_coin));
        assertTrue(shadowOf(done).getNextStartedActivity().getComponent().getClassName().endsWith("CoinAddressActivity"));
        // Going back starts the main screen with EXTRA_INIT_INDEX set to 3.
        done.onBackPressed();
        Intent main = shadowOf(done).getNextStartedActivity();
        assertTrue(main.getComponent().getClassName().endsWith("MainActivity"));
        assertEquals(3, main.getIntExtra("EXTRA_INIT_INDEX", -1));
    }
}
