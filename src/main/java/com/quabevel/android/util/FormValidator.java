/*
 * Gives member form fields a uniform "not valid" answer on top of the ValidationUtil checks,
 * negating isValidPassword and using isNullOrEmpty for the username.
 */
package com.quabevel.android.util;

public class FormValidator extends ValidationUtil {

    public static boolean isMemberMailNotValid(String email) {
        return isNotValidEmail(email);
    }

    public static boolean isMemberPasswordNotValid(String password) {
        return !isValidPassword(password);
    }

    public static boolean isMemberUsernameNotValid(String username) {
        return isNullOrEmpty(username);
    }
}
