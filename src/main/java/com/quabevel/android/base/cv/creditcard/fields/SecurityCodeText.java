/*
 * Accepts a code of exactly the card type's code length; the type stays INVALID until setType is
 * called.
 */
package com.quabevel.android.base.cv.creditcard.fields;

import android.content.Context;
import android.util.AttributeSet;

import com.quabevel.android.base.cv.creditcard.library.CardType;

/**
 * Security code field; the card type sets how many digits it needs.
 */
public class SecurityCodeText extends CreditEntryFieldBase {

    private CardType type = CardType.INVALID;

    public SecurityCodeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(CardType type) {
        this.type = type;
    }

    @Override
    protected boolean isComplete() {
        // Reaching the length without passing isValid makes the base report bad input.
        return String.valueOf(getText()).length() >= type.cvvLength;
    }

    @Override
    public boolean isValid() {
        // For a length of 3 the pattern is \d{3}: 123 passes, while 12a and 1234 fail.
        return String.valueOf(getText()).matches("\\d{" + type.cvvLength + "}");
    }

    @Override
    protected void onValid(String text) {
        delegate.onSecurityCodeValid(text);
    }
}
