package com.quabevel.android.base.cv.creditcard.library;

import com.quabevel.android.R;

import java.util.regex.Pattern;

/**
 * Card brands told apart by the number's leading digits, with their number and security code
 * lengths.
 */
public enum CardType {
    VISA("4", 16, 3),
    MASTERCARD("5[1-5]|2[2-7]", 16, 3),
    AMEX("3[47]", 15, 4),
    DISCOVER("6011|65", 16, 3),
    INVALID(null, 16, 3);

    public final Pattern prefix;
    public final int length;
    public final int cvvLength;
    public final int popupIconResource = R.drawable.ic_credit_card;
    public final int dropdownIconResource = R.drawable.ic_credit_card;

    CardType(String prefix, int length, int cvvLength) {
        this.prefix = prefix == null ? null : Pattern.compile("^(" + prefix + ")");
        this.length = length;
        this.cvvLength = cvvLength;
    }
}
