/*
 * Writes login details and a passcode through UserPrefUtil, reads them back, and checks that the
 * raw SP_PASSCODE preference does not hold the passcode as plain text. A second test checks that
 * the login and register flags start false and that setting the register state turns it on.
 */
package com.quabevel.android.util.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quabevel.android.model.AuthenticationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored login and passcode, read back through the app's own preferences. */
@RunWith(RobolectricTestRunner.class)
public class UserPrefUtilTest {

    @Test
    public void loginInfoAndPasscodeAreStoredEncodedAndReadBack() {
        UserPrefUtil.putMemberLoginInfo(new AuthenticationRequest("jane@example.com", "Secret123", null));
        UserPrefUtil.putUserPasscode("2468");

        AuthenticationRequest stored = UserPrefUtil.getMemberLoginRequest();
        assertEquals("jane@example.com", stored.getEmail());
        assertEquals("Secret123", stored.getPassword());
        assertEquals("2468", UserPrefUtil.getPasscode());
        // Reads the raw value under its key: the stored form must not contain 2468 itself.
        assertFalse(PrefUtil.getString("SP_PASSCODE", "").contains("2468"));

        UserPrefUtil.clearPasscode();
        // A cleared passcode reads back as the empty string, not null.
        assertEquals("", UserPrefUtil.getPasscode());
    }

    @Test
    public void loginAndRegisterStatesStartUnset() {
        assertFalse(UserPrefUtil.isUserLogin());
        assertFalse(UserPrefUtil.isUserRegister());
        UserPrefUtil.setUserRegisterState();
        assertTrue(UserPrefUtil.isUserRegister());
    }
}
