/*
 * Form input checks: emptiness, digit presence, email pattern, birthday string shape, passwords
 * through a Kotlin extension, and an 11-digit checksum test.
 */
package com.quabevel.android.util;

import android.util.Patterns;

import androidx.annotation.NonNull;

import com.quabevel.android.util.extension.StringExtensionsKt;

public class ValidationUtil {
    public static boolean isNullOrEmpty(String text) {
        return StringUtil.isEmpty(text);
    }

    public static boolean isNotNullOrEmpty(String text) {
        return StringUtil.isNotEmpty(text);
    }

    public static boolean isNotValid(String text) {
        // String.matches must cover the whole text, hence the .* on both sides of \d+.
        return ValidationUtil.isNullOrEmpty(text) || !text.matches(".*\\d+.*");
    }

    public static boolean isValidPhone(String text) {
        return ValidationUtil.isNullOrEmpty(text) || text.matches(".*\\d+.*");
    }

    public static boolean isNotValidEmail(@NonNull String email) {
        return !ValidationUtil.isValidEmail(email);
    }

    public static boolean isValidEmail(@NonNull String email) {
        return StringUtil.isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidTckn(String tcknText) {
        // The regex admits exactly 11 digits with a non-zero first digit, so Long.valueOf cannot
        // overflow here.
        if (tcknText == null || !tcknText.matches("^([1-9]{1}[0-9]{10})$")) {
            return false;
        }

        return ValidationUtil.isValidTckn(Long.valueOf(tcknText));

    }

    public static boolean isValidPassword(String password) {
        return ValidationUtil.isNullOrEmpty(password) ? false : StringExtensionsKt.isValidPassword(password);
    }

    public static boolean isValidBirthDay(String birthDay) {
        return ValidationUtil.isNullOrEmpty(birthDay) ? false : birthDay.matches("([0-9]{4})-([0-9]{2})-([0-9]{2})");
    }

    public static boolean isValidTckn(long tckn) {
        try {
            String tcknText = String.valueOf(tckn);

            if (tcknText.length() != 11) {
                return false;
            }

            int oddNumberTotal = 0;
            int evenNumberTotal = 0;

            // Digits at indices 0, 2, 4, 6 and 8 go to oddNumberTotal, and those at 1, 3, 5 and 7
            // go to evenNumberTotal; for 10000000078 the totals are 1 and 0.
            for (int i = 0; i < 9; i++) {
                final int currentNumber = Integer.valueOf(tcknText.substring(i, i + 1));

                if (i % 2 == 0) {
                    oddNumberTotal += currentNumber;
                } else {
                    evenNumberTotal += currentNumber;
                }
            }

            // The last digit must equal the sum of the first ten digits mod 10: 1 + 0 + 7 = 8.
            final int totalAmount = oddNumberTotal + evenNumberTotal + Integer.valueOf(tcknText.substring(9, 10));
            final String c10 = String.valueOf(totalAmount % 10);

            if (!tcknText.substring(10).equals(c10)) {
                return false;
            }

            // Java's % keeps the sign, so adding 10 keeps the result in 0..9: 7 - 9 = -2 becomes
            // 8. In the example, 7 - 0 = 7 matches the tenth digit.
            final int check = ((((oddNumberTotal * 7) - evenNumberTotal) % 10) + 10) % 10;

            return tcknText.substring(9, 10).equals(String.valueOf(check));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
