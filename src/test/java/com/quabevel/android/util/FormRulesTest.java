/*
 * Pins the static validators and number helpers with sample inputs, one test per group. The groups
 * are email and password checks, identity number, birth date and phone checks, price formatting,
 * and lenient parsing with decimal comparison.
 */
package com.quabevel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The form and number rules that the screens' checks rest on. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    @Test
    public void emailAndPasswordRulesOfTheForms() {
        // The NotValid methods return true for bad input, so a good address gives false.
        assertFalse(FormValidator.isMemberMailNotValid("jane@example.com"));
        assertTrue(FormValidator.isMemberMailNotValid("jane@"));
        assertTrue(FormValidator.isMemberMailNotValid(""));
        assertFalse(FormValidator.isMemberPasswordNotValid("Secret123"));
        // secret123 differs from Secret123 only by case, so the rule needs an upper-case letter;
        // Sec1 fails on its four-character length.
        assertTrue(FormValidator.isMemberPasswordNotValid("secret123"));
        assertTrue(FormValidator.isMemberPasswordNotValid("Sec1"));
        assertTrue(FormValidator.isMemberPasswordNotValid(null));
        assertTrue(FormValidator.isMemberUsernameNotValid(""));
    }

    @Test
    public void identityNumberBirthDayAndPhoneRules() {
        assertTrue(ValidationUtil.isValidTckn("10000000078"));
        assertTrue(ValidationUtil.isValidTckn("19090909018"));
        // Eleven digits where changing only the last one, 78 to 79, fails, so that digit works as
        // a check; a number starting with 0 fails too.
        assertFalse(ValidationUtil.isValidTckn("10000000079"));
        assertFalse(ValidationUtil.isValidTckn("01000000078"));
        assertTrue(ValidationUtil.isValidBirthDay("1990-01-31"));
        // The same day passes as 1990-01-31 but fails written as 31/01/1990.
        assertFalse(ValidationUtil.isValidBirthDay("31/01/1990"));
        // An empty phone counts as valid, while text that is not digits does not.
        assertTrue(ValidationUtil.isValidPhone(""));
        assertFalse(ValidationUtil.isValidPhone("phone"));
    }

    @Test
    public void pricesAreFormattedWithGroupingAndFixedDecimals() {
        // Comma grouping with the decimals padded to two, so 1234.5 becomes 1,234.50; the
        // WithoutZero form keeps 1,234.5.
        assertEquals("1,234.50", FNumber.getFormattedPrice("1234.5"));
        assertEquals("1,234.5", FNumber.getFormattedPriceWithoutZero(1234.5));
        assertEquals("0.1235", FNumber.getFormattedPrice(0.12345, 4));
        assertEquals(1234.5, FNumber.getDoubleValueFromFormattedNumber("1,234.50"), 0);
        // Text that is not a number formats as a dash rather than throwing.
        assertEquals("-", FNumber.getFormattedPrice("abc"));
    }

    @Test
    public void numberParsingFallsBackToZeroAndComparesDecimals() {
        assertEquals(12.5, NumberUtilities.doubleValueOf("12.5"), 0);
        // Unparsable text and null both come back as 0 instead of an exception.
        assertEquals(0, NumberUtilities.doubleValueOf("abc"), 0);
        assertEquals(0, NumberUtilities.integerValueOf(null));
        // The comparisons go by value, not scale: 2.10 is not greater than 2.1 but counts as equal
        // to it.
        assertFalse(NumberUtilities.greater(new BigDecimal("2.10"), new BigDecimal("2.1")));
        assertTrue(NumberUtilities.greaterOrEqual(new BigDecimal("2.10"), new BigDecimal("2.1")));
        assertTrue(NumberUtilities.lower(new BigDecimal("1"), new BigDecimal("2")));
        // Rounding 0.125 to two places gives 0.13, so the half goes up.
        assertEquals(0.13, NumberUtilities.round(0.125, 2), 0);
    }
}
