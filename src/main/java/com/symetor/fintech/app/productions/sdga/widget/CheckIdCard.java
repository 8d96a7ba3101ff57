package com.symetor.fintech.app.productions.sdga.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks a resident identity card number: 18 characters (17 digits and a check digit or X, its birth date a
 * real past date, the check digit per GB 11643) or the old 15 digits (with a real birth date).
 */
public class CheckIdCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final Pattern ID18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern ID15 = Pattern.compile("^\\d{15}$");

    private CheckIdCard() {
    }

    public static boolean check(String idCard) {
        if (idCard == null) {
            return false;
        }
        idCard = idCard.trim();
        if (ID18.matcher(idCard).matches()) {
            // Characters 7 to 14 are the birth date. It must parse strictly and must not be later
            // than now.
            if (!isDate(idCard.substring(6, 14), "yyyyMMdd")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // The regex guarantees that the first 17 characters are digits, so the character
                // minus '0' is 0 to 9.
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            // The sum mod 11 picks the expected check character. A remainder of 0 expects '1' and
            // a remainder of 2 expects 'X'. A lower-case x is accepted.
            return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
        }
        if (ID15.matcher(idCard).matches()) {
            // The old number holds a six-digit yyMMdd date at characters 7 to 12. It is read as
            // 19yyMMdd.
            return isDate("19" + idCard.substring(6, 12), "yyyyMMdd");
        }
        return false;
    }

    private static boolean isDate(String text, String pattern) {
        // A new format is made on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects dates that do not exist, such as 19990230, instead of rolling
        // them over.
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            // Today's date passes and any later date fails.
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
