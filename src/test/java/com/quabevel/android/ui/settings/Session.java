package com.quabevel.android.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.quabevel.android.AppRun;
import com.quabevel.android.R;
import com.quabevel.android.ui.main.MainActivity;

import server.ServerState;

/** A returning user who unlocks the app with the passcode and goes to the settings tab, as the app has it. */
final class Session {
    static final String EMAIL = "ann@example.com", PASSWORD = "Secret-pass1";

    /** Makes the user with her details, unlocks the app (which logs in) and returns the main screen. */
    static MainActivity signIn(AppRun run) {
        ServerState.Profile p = run.returningUser(EMAIL, PASSWORD, "2468").profile;
        p.firstName = "Ann";
        p.lastName = "Lee";
        p.birthDate = "1990-04-02";
        p.phoneCode = "44";
        p.phoneNumber = "7700900123";
        p.country = "GB";
        p.city = "London";
        p.address = "1 High Street";
        p.postCode = "N1 9GU";
        Activity passcode = run.next(run.launch(), 10000);
        for (char digit : "2468".toCharArray()) {
            AppRun.click(passcode.getWindow().getDecorView().findViewWithTag(String.valueOf(digit)));
        }
        return (MainActivity) run.next(passcode, 10000);
    }

    /** Taps the settings tab, waits for it to show the profile, taps the entry and opens the screen it starts. */
    static Activity fromSettings(AppRun run, MainActivity main, int entry) {
        AppRun.click(main.findViewById(R.id.activityMain_linearLayout_settings));
        TextView email = main.findViewById(R.id.fragmentSettings_textView_email);
        if (!AppRun.waitFor(() -> EMAIL.equals(email.getText().toString()), 10000)) throw new AssertionError("no profile");
        AppRun.click(main.findViewById(entry));
        return run.open(shadowOf(main).getNextStartedActivity());
    }

    private Session() {
    }
}
