/*
 * Callbacks the card entry fields make as their text changes. The field base reports an emptied
 * field through focusOnPreviousField and a complete but invalid one through onBadInput.
 */
package com.quabevel.android.base.cv.creditcard.internal;

import android.widget.EditText;

import com.quabevel.android.base.cv.creditcard.fields.CreditEntryFieldBase;
import com.quabevel.android.base.cv.creditcard.library.CardType;

/**
 * Receives the card entry fields' validation results.
 */
public interface CreditCardFieldDelegate {
    void onCardTypeChange(CardType type);

    /**
     * Receives digits only, with the grouping spaces removed.
     */
    void onCreditCardNumberValid(String creditCardNumber);

    void onExpirationDateValid(String validExpirationDate);

    void onSecurityCodeValid(String securityCode);

    void onZipCodeValid();

    void onStartDateValid(String validStartDate);

    void onBadInput(EditText field);

    void focusOnField(CreditEntryFieldBase field, String initialValue);

    void focusOnPreviousField(CreditEntryFieldBase field);
}
