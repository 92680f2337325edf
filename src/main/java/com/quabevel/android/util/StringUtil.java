/*
 * Null-aware string checks, case conversion with a fixed locale, and a Base64-to-UTF-8 decoder.
 */
package com.quabevel.android.util;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;

/**
 * Common helpers for String operations.
 */
public class StringUtil {

    /**
     * Two nulls count as equal, and equals is never called on a null first argument.
     */
    public static boolean equals(Object object1, Object object2) {
        return object1 == null ? object2 == null : object1.equals(object2);
    }

    @NonNull
    public static String toLowercase(String str) {
        // Uses LocaleUtil.TURKISH_LOCALE instead of the device default, so the result does not
        // change with the phone's language; a null str throws NullPointerException.
        return str.toLowerCase(LocaleUtil.TURKISH_LOCALE);
    }

    @NonNull
    public static String toUppercase(String str) {
        return str.toUpperCase(LocaleUtil.TURKISH_LOCALE);
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * Blank means null, empty, or made only of characters that Character.isWhitespace accepts.
     */
    private static boolean isBlank(CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    public static boolean notEquals(final String expected, final String actual) {
        return !StringUtil.equals(expected, actual);
    }

    @NonNull
    public static String getBase64Date(String date) {
        try {
            // A bad Base64 input makes Base64.decode throw IllegalArgumentException, which is not
            // caught here; the empty string comes back only for the encoding exception.
            return new String(Base64.decode(date, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
