/*
 * Strips non-digits, picks a card brand from leading-digit patterns, and checks a number's length
 * and Luhn checksum against that brand.
 */
package com.quabevel.android.base.cv.creditcard.internal;

import com.quabevel.android.base.cv.creditcard.library.CardType;

public final class CreditCardUtil {

    private CreditCardUtil() {
    }

    public static String digitsOf(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /**
     * INVALID when no brand matches the leading digits.
     */
    public static CardType findCardType(String number) {
        String digits = digitsOf(number);
        for (CardType type : CardType.values()) {
            // The first brand in declaration order wins; find matches anywhere, so each pattern
            // must anchor itself to the start.
            if (type.prefix != null && type.prefix.matcher(digits).find()) return type;
        }
        return CardType.INVALID;
    }

    /**
     * Full length for the brand and a passing Luhn checksum.
     */
    public static boolean isValidNumber(String number) {
        String digits = digitsOf(number);
        CardType type = findCardType(digits);
        if (type == CardType.INVALID || digits.length() != type.length) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            // Doubles every second digit from the right and subtracts 9 from results above 9, so a
            // 7 becomes 14, then 5.
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
