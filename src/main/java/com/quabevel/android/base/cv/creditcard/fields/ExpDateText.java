/*
 * Shapes typed digits into MM/YY and accepts the date while its month has not passed, reading
 * today's date from the device calendar.
 */
package com.quabevel.android.base.cv.creditcard.fields;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Expiry field in MM/YY form; valid for a real month that has not ended yet.
 */
public class ExpDateText extends CreditEntryFieldBase {

    public ExpDateText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String format(String text) {
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > 4) digits = digits.substring(0, 4);
        // The slash appears only after a third digit: 1225 becomes 12/25, and 123 becomes 12/3.
        return digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
    }

    @Override
    protected boolean isComplete() {
        return String.valueOf(getText()).length() == 5;
    }

    @Override
    public boolean isValid() {
        String text = String.valueOf(getText());
        if (!text.matches("\\d\\d/\\d\\d")) return false;
        int month = Integer.parseInt(text.substring(0, 2));
        // Two-digit years map into 2000 to 2099.
        int year = 2000 + Integer.parseInt(text.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return month >= 1 && month <= 12
                && (year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1));
    }

    @Override
    protected void onValid(String text) {
        delegate.onExpirationDateValid(text);
    }
}
