package com.quabevel.android.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.quabevel.android.AppRun;
import com.quabevel.android.R;
import com.quabevel.android.SignInJobTest;
import com.quabevel.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;

import server.ServerState;

/** The settings jobs' start: a returning user with her details unlocks the app with the passcode, which logs in. */
abstract class SettingsJobTest {
    static final String EMAIL = "ann@example.com", PASSWORD = "Secret-pass1";

    AppRun run;
    MainActivity main;
    ServerState.Account account;

    @Before
    public void signIn() throws Exception {
        run = AppRun.start();
        account = run.returningUser(EMAIL, PASSWORD, "2468");
        ServerState.Profile p = account.profile;
        p.firstName = "Ann";
        p.lastName = "Lee";
        p.birthDate = "1990-04-02";
        p.phoneCode = "44";
        p.phoneNumber = "7700900123";
        p.country = "GB";
        p.city = "London";
        p.address = "1 High Street";
        p.postCode = "N1 9GU";
        main = SignInJobTest.unlock(run);
    }

    @After
    public void tearDown() {
        run.close();
    }

    /** Taps the settings tab, waits for it to show the profile, taps the entry and opens the screen it starts. */
    Activity fromSettings(int entry) {
        AppRun.click(main.findViewById(R.id.activityMain_linearLayout_settings));
        TextView email = main.findViewById(R.id.fragmentSettings_textView_email);
        if (!AppRun.waitFor(() -> EMAIL.equals(email.getText().toString()), 10000)) throw new AssertionError("no profile");
        AppRun.click(main.findViewById(entry));
        return run.open(shadowOf(main).getNextStartedActivity());
    }
}
