/*
 * Stores the user's session state in the shared preference file: sign-up and sign-in flags,
 * access, push and recaptcha tokens, a remember-me flag, the cached profile, and the last
 * processed order reference and wallet address. Objects are kept as Gson JSON. Login info and the
 * passcode are written Base64-encoded and read back through StringUtil.getBase64Date. logout
 * removes the session keys, calls TrackingManager and QuabevelSupport, and leaves the push token,
 * the processed order and wallet entries and the deposit bank-info flag in place.
 */
package com.quabevel.android.util.pref;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.quabevel.android.model.AuthenticationRequest;
import com.quabevel.android.model.buycoin.response.WalletAddress;
import com.quabevel.android.model.login.ProfileSummary;
import com.quabevel.android.util.QuabevelSupport;
import com.quabevel.android.util.StringUtil;
import com.quabevel.android.util.tracking.TrackingManager;

public class UserPrefUtil extends PrefUtil {

    private static final String SP_USER_SIGUP = "SP_USER_SIGUP";
    private static final String SP_USER_SIGNIN = "SP_USER_SIGNIN";
    private static final String SP_ACCESS_TOKEN = "SP_ACCESS_TOKEN";
    public static final String SP_PROFILE_SUMMARY = "SP_PROFILE_SUMMARY";
    public static final String PREF_PROCESSED_ORDER_REF_NUM = "PREF_PROCESSED_ORDER_REF_NUM";
    public static final String PREF_PROCESSED_WALLET_ADDRESS = "PREF_PROCESSED_WALLET_ADDRESS";
    public static final String PREF_FIRST_SESSION = "PREF_FIRST_SESSION";
    public static final String PREF_SHOW_DEPOSIT_BANK_INFO = "PREF_SHOW_DEPOSIT_BANK_INFO";
    private static final String SP_PUSH_TOKEN = "SP_PUSH_TOKEN";
    public static final String PREF_RECAPTCHA_TOKEN = "PREF_RECAPTCHA_TOKEN";
    private static final String SP_REMEMBER_ME = "SP_REMEMBER_ME";
    private static final String SP_LOGIN_INFO = "SP_LOGIN_INFO";
    private static final String SP_PASSCODE = "SP_PASSCODE";

    /**
     * Writes an empty string rather than removing the key, so the key stays present with an empty
     * value.
     */
    public static void clearPasscode() {
        putString(SP_PASSCODE, "");
    }

    @Nullable
    public static AuthenticationRequest getMemberLoginRequest() {
        Gson gson = new Gson();
        // putMemberLoginInfo stores this value Base64-encoded; the raw string goes through
        // StringUtil.getBase64Date before Gson parses it, and the result may be null.
        String authInfoStr = StringUtil.getBase64Date(getString(SP_LOGIN_INFO, ""));
        return gson.fromJson(authInfoStr, AuthenticationRequest.class);
    }

    public static String getPasscode() {
        return StringUtil.getBase64Date(getString(SP_PASSCODE, ""));
    }

    public static String getProcessedOrderRefNum() {
        return getString(PREF_PROCESSED_ORDER_REF_NUM, "");
    }

    public static WalletAddress getProcessedWalletAddress() {
        Gson gson = new Gson();
        String value = getString(PREF_PROCESSED_WALLET_ADDRESS, "");
        // An unset key reads as "" and maps straight to null instead of being handed to Gson.
        if (value.equals("")) {
            return null;
        }
        return gson.fromJson(value, WalletAddress.class);
    }

    public static ProfileSummary getProfile() {
        Gson gson = new Gson();
        String value = getString(SP_PROFILE_SUMMARY, "");
        // Same guard as for the wallet address; isProfileCacheEmpty depends on this null.
        if (value.equals("")) {
            return null;
        }
        return gson.fromJson(value, ProfileSummary.class);
    }

    public static String getPushToken() {
        return getString(SP_PUSH_TOKEN, "");
    }

    public static String getRecaptchaToken() {
        return getString(PREF_RECAPTCHA_TOKEN, "");
    }

    public static String getUserToken() {
        return getString(SP_ACCESS_TOKEN, "");
    }

    /**
     * Returns a boxed Boolean that is true only when StringUtil.isNotEmpty accepts the stored
     * token.
     */
    public static Boolean hasRecaptchaToken() {
        return StringUtil.isNotEmpty(getRecaptchaToken());
    }

    public static boolean isUserRegister() {
        return PrefUtil.getBoolean(SP_USER_SIGUP, false);
    }

    public static boolean isUserLogin() {
        return PrefUtil.getBoolean(SP_USER_SIGNIN, false);
    }

    public static boolean isProfileCacheEmpty() {
        return getProfile() == null;
    }

    public static boolean isRememberMe() {
        return getBoolean(SP_REMEMBER_ME, false);
    }

    public static boolean isShowDepositBankInfo() {
        return getBoolean(PREF_SHOW_DEPOSIT_BANK_INFO, false);
    }

    // Clear all saved preferences (user's information)
    public static void logout() {

        // The keys are removed first, then the recaptcha token and the tracking data.
        // clearPasscode then writes SP_PASSCODE back as an empty string, so after logout that key
        // exists holding "" while the other removed keys are absent.
        remove(SP_USER_SIGUP);
        remove(SP_USER_SIGNIN);
        remove(SP_ACCESS_TOKEN);
        remove(SP_LOGIN_INFO);
        remove(SP_PROFILE_SUMMARY);
        remove(SP_PASSCODE);
        remove(SP_REMEMBER_ME);
        removeRecaptchaToken();

        TrackingManager.deleteUserInfo();
        clearPasscode();

        //Support logout
        QuabevelSupport.logout();
        QuabevelSupport.registerUnidentifiedUser();
    }

    public static void puRecaptchaToken(String token) {
        putString(PREF_RECAPTCHA_TOKEN, token);
    }

    public static void putAccessToken(String accessToken) {
        putString(SP_ACCESS_TOKEN, accessToken);
    }

    public static void putMemberLoginInfo(AuthenticationRequest authenticationRequest) {
        Gson gson = new Gson();
        String message = gson.toJson(authenticationRequest);
        // getBytes uses the platform default charset, and Base64.DEFAULT wraps lines at 76
        // characters and ends with a newline, so the stored text can span several lines.
        String authInfo = Base64.encodeToString(message.getBytes(), Base64.DEFAULT);
        putString(SP_LOGIN_INFO, authInfo);
    }

    public static void putProcessedOrderRefNum(String orderRefNum) {
        putString(PREF_PROCESSED_ORDER_REF_NUM, orderRefNum);
    }

    public static void putProcessedWalletAddress(WalletAddress walletAddress) {
        Gson gson = new Gson();
        // A null walletAddress is stored by Gson as the text "null"; that text is not empty, so
        // getProcessedWalletAddress skips its guard and parses it back to null.
        putString(PREF_PROCESSED_WALLET_ADDRESS, gson.toJson(walletAddress));
    }

    public static void putProfileSummary(ProfileSummary profileSummary) {
        Gson gson = new Gson();
        putString(SP_PROFILE_SUMMARY, gson.toJson(profileSummary));
    }

    /**
     * Stores the passcode Base64-encoded.
     */
    public static void putUserPasscode(String passcode) {
        // Encoded the same way as the login info, so getPasscode reads it back through the same
        // getBase64Date call; passcode must be non-null.
        String encodedPasscode = Base64.encodeToString(passcode.getBytes(), Base64.DEFAULT);
        putString(SP_PASSCODE, encodedPasscode);
    }

    public static void putUserPushToken(String pushToken) {
        putString(SP_PUSH_TOKEN, pushToken);
    }

    /**
     * Removes only the token; the sign-in flag, profile and other session keys stay, unlike
     * logout.
     */
    public static void removeAccessToken() {
        remove(SP_ACCESS_TOKEN);
    }

    public static void removeRecaptchaToken() {
        remove(PREF_RECAPTCHA_TOKEN);
    }

    public static void setIsRememberMe(boolean isRememberMe) {
        putBoolean(SP_REMEMBER_ME, isRememberMe);
    }

    public static void setShowDepositBankInfo(boolean isShow) {
        putBoolean(PREF_SHOW_DEPOSIT_BANK_INFO, isShow);
    }

    public static void setUserLoginState() {
        // This only sets the flag to true; logout clears it by removing the key, which isUserLogin
        // then reads as false.
        putBoolean(SP_USER_SIGNIN, true);
    }

    public static void setUserRegisterState() {
        putBoolean(SP_USER_SIGUP, true);
    }
}
