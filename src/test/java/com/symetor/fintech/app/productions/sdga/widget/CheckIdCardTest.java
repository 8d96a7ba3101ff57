package com.symetor.fintech.app.productions.sdga.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The ID-number rule the real-name and legal-person password pages check before they send anything: the
 * 18-digit number's check digit and birth date, and the old 15-digit form.
 */
public class CheckIdCardTest {

    /**
     * The 18-digit number carries its birth date as yyyyMMdd in characters 7 to 14 (19900307
     * here), and its last character is the check digit.
     */
    @Test
    public void eighteenDigitsNeedTheRightCheckDigitAndARealPastBirthDate() {
        assertTrue(CheckIdCard.check("370202199003071233"));
        assertTrue(CheckIdCard.check("11010519491231002X"));
        // Surrounding spaces are trimmed and a lower-case x is taken as the X check digit.
        assertTrue(CheckIdCard.check(" 11010519491231002x "));

        assertFalse(CheckIdCard.check("370202199003071234"));   // check digit off by one
        assertFalse(CheckIdCard.check("110105199002300028"));   // 30 February, check digit right
        assertFalse(CheckIdCard.check("110105209912310029"));   // born in 2099, check digit right
    }

    @Test
    public void fifteenDigitsNeedARealBirthDateAndOtherFormsFail() {
        // The 15-digit form has a two-digit year (900307) and no check digit, so only the date is
        // checked.
        assertTrue(CheckIdCard.check("370202900307123"));
        assertFalse(CheckIdCard.check("370202901307123"));      // month 13

        assertFalse(CheckIdCard.check(null));
        assertFalse(CheckIdCard.check(""));
        assertFalse(CheckIdCard.check("37020219900307123"));    // 17 digits
        assertFalse(CheckIdCard.check("37020219900307123Y"));
        // X is refused in a 15-digit number.
        assertFalse(CheckIdCard.check("37020290030712X"));      // X only as the 18th character
    }
}
