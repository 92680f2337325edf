/*
 * Formats the card number into four-digit groups and reports brand changes and a valid number to
 * the delegate. The base class drives the formatting and the checks after each edit. A masked
 * field skips formatting, brand tracking and the number check.
 */
package com.quabevel.android.base.cv.creditcard.fields;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.quabevel.android.base.cv.creditcard.internal.CreditCardUtil;
import com.quabevel.android.base.cv.creditcard.library.CardType;

/**
 * Card number field: groups the digits by four and reports brand changes. A masked field holds a
 * stored card's number as given and is neither formatted nor checked.
 */
public class CreditCardText extends CreditEntryFieldBase {

    private boolean masked;
    private CardType type = CardType.INVALID;

    public CreditCardText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isMasked() {
        return masked;
    }

    public void setMasked(boolean masked) {
        this.masked = masked;
    }

    public String getCreditCardText() {
        return CreditCardUtil.digitsOf(String.valueOf(getText()));
    }

    @Override
    public boolean isValid() {
        return masked || CreditCardUtil.isValidNumber(getCreditCardText());
    }

    @Override
    protected boolean isComplete() {
        // Complete once the digit count reaches the current brand's full length.
        return getCreditCardText().length() >= type.length;
    }

    @Override
    protected String format(String text) {
        if (masked) return null;
        String digits = CreditCardUtil.digitsOf(text);
        StringBuilder out = new StringBuilder();
        // Caps the number at 19 digits and puts a space before every fourth digit, so
        // 4111111111111111 becomes 4111 1111 1111 1111.
        for (int i = 0; i < digits.length() && i < 19; i++) {
            if (i > 0 && i % 4 == 0) out.append(' ');
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Brand detection runs before super reformats and validates, so the delegate hears of the
        // new type before any validity report for the same edit.
        CardType newType = CreditCardUtil.findCardType(s.toString());
        if (!masked && newType != type) {
            type = newType;
            if (delegate != null) delegate.onCardTypeChange(type);
        }
        super.afterTextChanged(s);
    }

    @Override
    protected void onValid(String text) {
        if (!masked) delegate.onCreditCardNumberValid(getCreditCardText());
    }
}
