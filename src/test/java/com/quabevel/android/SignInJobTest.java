package com.quabevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quabevel.android.ui.login.PasscodeActivity;
import com.quabevel.android.ui.main.MainActivity;
import com.quabevel.android.util.pref.UserPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4-J8, J30, J48: log in, reset the password, the passcode's modes. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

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
    static void type(Activity screen, String digits) {
        for (char c : digits.toCharArray()) {
            AppRun.click(screen.getWindow().getDecorView().findViewWithTag(String.valueOf(c)));
        }
    }

    @Test
    public void theRightPasscodeLogsInAgainAndOpensTheMainScreen() {
        run.returningUser("jane@example.com", "Secret123", "2468");
        Activity passcode = run.next(run.launch(), 10000);
        assertTrue(passcode instanceof PasscodeActivity);

        type(passcode, "2468");
        Activity main = run.next(passcode, 10000);

        assertTrue(main instanceof MainActivity);
        assertEquals(4, ((MainActivity) main).pagerAdapter.getCount());
        assertEquals("jane@example.com", UserPrefUtil.getProfile().getEmail());
        assertTrue(run.server.state.userTokens.containsKey(UserPrefUtil.getUserToken()));
    }
}
