package com.quabevel.android.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quabevel.android.AppRun;
import com.quabevel.android.util.pref.UserPrefUtil;

import server.ServerState;

/** A returning user who starts the app and unlocks it with the passcode, which logs in as the app does. */
final class Session {
    static final String EMAIL = "ann@example.com", PASSWORD = "Secret-pass1";
    private static final String[] DIGITS = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};

    static ServerState.Account signIn(AppRun run) {
        ServerState.Account account = run.returningUser(EMAIL, PASSWORD, "2468");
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
        Activity passcode = run.next(run.launch(), 10000);
        for (char digit : "2468".toCharArray()) {
            AppRun.click(passcode.findViewById(passcode.getResources().getIdentifier(
                    "activityPasscode_textView_" + DIGITS[digit - '0'], "id", passcode.getPackageName())));
        }
        if (!AppRun.waitFor(() -> shadowOf(passcode).peekNextStartedActivity() != null
                && !UserPrefUtil.getUserToken().isEmpty(), 10000)) throw new AssertionError("no login");
        shadowOf(passcode).getNextStartedActivity(); // the main screen, which the tests don't open
        return account;
    }

    private Session() {
    }
}
